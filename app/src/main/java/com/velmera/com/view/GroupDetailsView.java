/*
 * Group details contract that mixes screen actions taking a list position (expand, QR code
 * request) and a return action with callbacks for the details, a generated QR URL and the
 * remove-group result.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.GenrerateUrlBean;
import com.velmera.com.app.model.bean.GroupDetailsBean;
import com.velmera.com.base.BaseView;

public interface GroupDetailsView extends BaseView {

    void selectGroupRetrun();

    void expandList(int toPosition);

    void requestQrcodeUrl(int toPosition);

    void addGroupDetailsInfo(GroupDetailsBean bean);

    void addGenrerateUrlInfo(GenrerateUrlBean bean);

    void addRemoveGroupInfo(CommonBean groupDetailsBean);


}
