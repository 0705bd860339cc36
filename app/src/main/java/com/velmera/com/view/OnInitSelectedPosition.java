/*
 * Callback answering, for one int position, whether that position is selected, as a boolean.
 */
package com.velmera.com.view;

public interface OnInitSelectedPosition {

    boolean isSelectedPosition(int position);

}
