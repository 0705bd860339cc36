/*
 * Reports a click on one child View of a FlowTagLayout together with its int position.
 */
package com.velmera.com.view;

import android.view.View;

import com.velmera.com.ui.view.FlowTagLayout;

public interface OnTagClickListener {

    void onItemClick(FlowTagLayout parent, View view, int position);

}
