package com.velmera.com.view;

import com.velmera.com.app.model.bean.ContactSellerBean;
import com.velmera.com.app.model.bean.GenrerateUrlBean;
import com.velmera.com.base.BaseView;

/**
 * Contact list screen. The position passed to requestQrcodeUrl is then answered through
 * addGenrerateUrlInfo.
 */
public interface ContactSellerView extends BaseView {

    void startChatActivity(int position); //联系人

    void addGenrerateUrlInfo(GenrerateUrlBean bean); //卖家二维码

    void addContactSellerInfo(ContactSellerBean bean); //联系人列表

    void expandList(int position);//展开/收起

    void requestQrcodeUrl(int position);//获取二维码
}
