/*
 * Reports the selection in a FlowTagLayout as a List of Integer values.
 */
package com.velmera.com.view;

import com.velmera.com.ui.view.FlowTagLayout;

import java.util.List;

public interface OnTagSelectListener {

    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);

}
