package com.velmera.com.view;

import com.velmera.com.app.model.bean.MakeSureOrderBean;
import com.velmera.com.app.model.bean.SubmitOrderBean;
import com.velmera.com.base.BaseView;

public interface MakeSureOrderView extends BaseView {

    void addMakeSureOrderInfo(MakeSureOrderBean makeSureOrderBean);

    void addSubmitOrderInfo(SubmitOrderBean submitOrderBean);

    void addMessageInfo(String message, int msgCode);

    void startApplyAccountActivity(int position);

    void startInvoiceInfoActivity(int position);

    /**
     * The popup gets the seller position plus the current delivery fields, but DeliveryModeReturn
     * hands back only id, name and time, not the price.
     */
    void showPopupDeliveryMode(int msgCode, int sellerPos, String deliveryId, String deliveryName, String deliveryPriceNum, String deliveryTime);

    void DeliveryModeReturn(String id, String deliveryName, String deliveryTime);

    /**
     * The pay-mode counterpart: payId and payName go out here and come back through PayModeReturn.
     */
    void showPopupPayMode(int msgCode, int sellerPos, String payId, String payName);

    void PayModeReturn(String payId, String payName);

    void showPopupArrive(int position);

    void PopupArriveReturn(String time);

}
