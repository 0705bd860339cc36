/*
 * Callback that receives a Folder together with its position.
 */
package com.velmera.com.photopicker;

import com.velmera.com.photopicker.bean.Folder;

public interface OnFolderChangeListener {
	void onChange(int position, Folder folder);
}
