package com.velmera.com.view;

import com.velmera.com.app.model.bean.MakeSureOrderBean;
import com.velmera.com.app.model.bean.SubmitOrderBean;
import com.velmera.com.base.BaseView;

public interface MakeSureOrderView extends BaseView {

    void addMakeSureOrderInfo(MakeSureOrderBean makeSureOrderBean);

    void addSubmitOrderInfo(SubmitOrderBean submitOrderBean);

    void addMessageInfo(String msg, int position);

    void startApplyAccountActivity(int position);

    void startInvoiceInfoActivity(int position);

    /**
     * The popup gets the seller, the row position, the cart string and the current delivery fields,
     * and DeliveryModeReturn hands back the chosen name, code and money.
     */
    void showPopupDeliveryMode(int sellerUserId, int position, String systemShoppingCartStr, String delivery_name, String delivery_code, String delivery_money);

    void DeliveryModeReturn(String delivery_name, String delivery_code, String delivery_money);

    /**
     * The pay-mode counterpart: pay_name and pay_code go out here and come back through PayModeReturn.
     */
    void showPopupPayMode(int position, int sellerUserId, String pay_name, String pay_code);

    void PayModeReturn(String pay_name, String pay_code);

    void showPopupArrive(int position);

    void PopupArriveReturn(String arriveMode);

}
