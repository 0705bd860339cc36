/*
 * Help center callbacks: the first page and load-more pages both arrive as HelpCenterBean through
 * separate methods.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.HelpCenterBean;
import com.velmera.com.base.BaseView;

public interface HelpCenterView extends BaseView {

    void addHelpCenterInfo(HelpCenterBean helpCenterBean);

    void addLoadMoreHelpCenterInfo(HelpCenterBean helpCenterBean);

}
