package com.velmera.com.ui.activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.ApplyServiceGoodBean;
import com.velmera.com.app.model.bean.CancelOrderBean;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.OrderDetailsBean;
import com.velmera.com.app.model.bean.ReBuyBtnBean;
import com.velmera.com.app.model.bean.SureShouHuoBean;
import com.velmera.com.app.model.body.OrderDetailsShopCartBody;
import com.velmera.com.app.model.event.OrderAllEvent;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.presenter.presenter.OrderDetails;
import com.velmera.com.ui.view.PopupDetailsPayDelivery;
import com.velmera.com.ui.view.PopupOrderDetailsMareShouhuo;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.OrderDetailsView;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsActivity extends BaseCommonActivity implements OrderDetailsView {

    @BindView(R.id.select_tans)
    TextView select_tans;
    @BindView(R.id.tans_name)
    TextView tans_name;
    @BindView(R.id.yundan_number)
    TextView yundan_number;

    private int orderId;

    private OrderDetails orderDetails;
    private String token;
    private PopupOrderDetailsMareShouhuo mareShouhuo;
    private PopupDetailsPayDelivery payDelivery;

    //    订单详情的信息
    private OrderDetailsBean.OrderDetailsData data;

    @Override
    public void addOrderDetailsShopCartInfo(CancelOrderBean bean) {
        if (bean.getSuccess())
            ToastUitl.showToastWithImg("加入购物车成功", R.mipmap.ic_success);
        else
            ToastUitl.showToastWithImg("加入购物车失败", R.mipmap.ic_error);
    }

    //    再次购买结果
    @Override
    public void addReBuyInfo(ReBuyBtnBean bean) {
        if (bean.getSuccess())
            ToastUitl.showLong("再次购买成功，请到购物车中查看。");
        else
            ToastUitl.showLong(bean.getMessage());
    }

    @Override
    public void startApplyService(int position) {
        // Needs the loaded order details in data, and position must be a valid index into the
        // product list, or this throws.
        ApplyServiceGoodBean applyServiceGoodBean = new ApplyServiceGoodBean();
        applyServiceGoodBean.setShopTitle(data.getSellerInfoVO().getShopTitle());
        applyServiceGoodBean.setShopUrl(data.getOrderDetailsProductVOList().get(position).getProductItemPhoto());
        applyServiceGoodBean.setGoodImg(data.getOrderDetailsProductVOList().get(position).getProductItemPhoto());
        applyServiceGoodBean.setGoodName(data.getOrderDetailsProductVOList().get(position).getProductName());
        applyServiceGoodBean.setGoodCount(data.getOrderDetailsProductVOList().get(position).getProductItemCount() + "");
        applyServiceGoodBean.setGoodSort(data.getOrderDetailsProductVOList().get(position).getProductItemName());
        applyServiceGoodBean.setGoodPrice(data.getOrderDetailsProductVOList().get(position).getModifyAmount());
        applyServiceGoodBean.setGoodId(data.getOrderDetailsProductVOList().get(position).getProductId());
        applyServiceGoodBean.setGoodItemId(data.getOrderDetailsProductVOList().get(position).getProductItemId());
        applyServiceGoodBean.setSystemOrderId(data.getSystemOrderId());
        applyServiceGoodBean.setModifyAmount(data.getOrderDetailsProductVOList().get(position).getModifyAmount());
        // Sticky post so ApplyServiceActivity can still receive the bean if it registers after
        // this call; it must come before startActivity.
        EventBus.getDefault().postSticky(applyServiceGoodBean);
        startActivity(new Intent(this, ApplyServiceActivity.class));
    }


    @Override
    public void requstOrderShopCart(int productId, int productItemId, int productItemCount) {
        OrderDetailsShopCartBody orderDetailsShopCartBody = new OrderDetailsShopCartBody();
        orderDetailsShopCartBody.setProductId(productId);
        orderDetailsShopCartBody.setProductItemId(productItemId);
        orderDetailsShopCartBody.setProductItemCount(productItemCount);
        // The result comes back through addOrderDetailsShopCartInfo.
        orderDetails.loadOrderDetailsShopCartInfo(token, orderDetailsShopCartBody);
    }

    //    提醒发货  结果
    @Override
    public void addRemindFaHuuoInfo(CommonBean bean) {
        if (bean.getSuccess()) {
//            提醒发货成功
            EventBus.getDefault().post(new OrderAllEvent());
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    //    删除订单 结果
    @Override
    public void addDelOrderInfo(CommonBean bean) {
        if (bean.getSuccess()) {
            // Posted before finish() so order lists listening for OrderAllEvent refresh after this
            // screen closes.
            EventBus.getDefault().post(new OrderAllEvent());
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);
            finish();
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    //    确认收货 结果
    @Override
    public void addSureShouHuoInfo(SureShouHuoBean bean) {
        if (bean.getSuccess()) {
            // Both delivery branches act the same: a null or zero wait2PayMoney opens the receipt
            // popup, and any other amount opens the payment popup with the order number. A failed
            // response shows nothing.
            if (data.getDeliveryMethod().equals("01") | data.getDeliveryMethod().equals("02")) {
                if (bean.getData().getWait2PayMoney() == null || bean.getData().getWait2PayMoney().doubleValue() == 0) {
                    mareShouhuo = new PopupOrderDetailsMareShouhuo(this, orderId, this);
                    mareShouhuo.showPopupWindow();
                } else {
                    payDelivery = new PopupDetailsPayDelivery(this, orderId, bean, data.getOrderNumber(), this);
                    payDelivery.showPopupWindow();
                }
            } else {
                if (bean.getData().getWait2PayMoney() == null || bean.getData().getWait2PayMoney().doubleValue() == 0) {
                    mareShouhuo = new PopupOrderDetailsMareShouhuo(this, orderId, this);
                    mareShouhuo.showPopupWindow();
                } else {
                    payDelivery = new PopupDetailsPayDelivery(this, orderId, bean, data.getOrderNumber(), this);
                    payDelivery.showPopupWindow();
                }
            }

        }
    }

    //    重新加载订单详情
    @Override
    public void requstRefresh() {
        // Reloads the same orderId with the stored token.
        orderDetails.loadOrderDetailsInfo(token, orderId);
    }


    /**
     * Call only after data is set. getDeliveryMethod() must not be null.
     */
    public void isTansShow() {
        // Delivery methods "01" and "02" hide the logistics views. Any other method reads
        // getLogisticsVO(), so it must be non-null for those orders.
        if (data.getDeliveryMethod().equals("01") | data.getDeliveryMethod().equals("02")) {
            select_tans.setVisibility(View.GONE);
            tans_name.setVisibility(View.GONE);
            yundan_number.setVisibility(View.GONE);
        } else {
            select_tans.setVisibility(View.VISIBLE);
            tans_name.setVisibility(View.VISIBLE);
            yundan_number.setVisibility(View.VISIBLE);
            tans_name.setText("物流公司：" + data.getLogisticsVO().getLogisticsCompany());
            yundan_number.setText("运单编号：" + data.getLogisticsVO().getLogisticsNumber());
        }
    }


    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);
    }

}
