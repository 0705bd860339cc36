/*
 * One callback that delivers news details as a plain String rather than a bean.
 */
package com.velmera.com.view;

import com.velmera.com.base.BaseView;

public interface NewsDetailsView extends BaseView {

    void addNewsDetailsInfo(String newsDetailsBean);

}
