/*
 * Callback that receives an Image together with its position.
 */
package com.velmera.com.photopicker;

import com.velmera.com.photopicker.bean.Image;

public interface OnItemClickListener {
	void onClick(int position, Image image);
}
