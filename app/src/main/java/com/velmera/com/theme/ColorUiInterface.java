/*
 * Contract for a view that accepts a Resources.Theme and returns its own View.
 */
package com.velmera.com.theme;

import android.content.res.Resources;
import android.view.View;

public interface ColorUiInterface {

	/** 更换皮肤时调用 */
	void setTheme(Resources.Theme theme);

	/** 本控件的view */
	View getView();

}
