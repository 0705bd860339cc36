/*
 * Shows a popup listing the delivery methods for an order and returns the chosen one to the order
 * screen. The constructor stores the current choice, then asks a presenter for the methods,
 * sending code "02" when the pay mode equals "货到付款" (cash on delivery) and "01" otherwise. When
 * the list arrives, addDeliveryModeInfo marks the entry whose name matches the current choice and
 * wires item taps, which move the selection and overwrite delivery_name, delivery_code and
 * delivery_money. Commit hands those three values to orderView and closes the popup, so with no
 * tap it returns what the constructor received.
 */
package com.velmera.com.ui.view;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.DeliveryModeBean;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.DeliveryMode;
import com.velmera.com.presenter.presenterImpl.DeliveryModeImpl;
import com.velmera.com.ui.adapter.PopupDeliveryModeAdapter;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.DeliveryModeView;
import com.velmera.com.view.MakeSureOrderView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Acts as the presenter's view, receiving the method list in addDeliveryModeInfo or an error
 * message in requstFail.
 */
public class PopupDeliveryMode extends BasePopupWindow implements View.OnClickListener, DeliveryModeView {

    private View popupView;
    private TextView commit;
    private RecyclerView recyclerView;
    private PopupDeliveryModeAdapter adapter;

    private DeliveryMode deliveryMode;

    private String token;

    private MakeSureOrderView orderView;

    /**
     * Current choice; starts as the order screen's values and is replaced on each accepted tap.
     */
    private String delivery_name;
    private String delivery_code;
    private String delivery_money;

    private Activity activity;

    /**
     * Pay-mode text; null, or any text other than cash on delivery, allows every method.
     */
    private String  str_pay_mode;

    public PopupDeliveryMode(int sellerUserId ,MakeSureOrderView orderView, Activity context, String systemShoppingCartStr, String delivery_name, String delivery_code, String delivery_money, String str_pay_mode) {
        super(context);
        bindEvent();
        this.activity = context;
        this.orderView = orderView;

        this.delivery_name = delivery_name;
        this.delivery_code = delivery_code;
        this.delivery_money = delivery_money;

        this.str_pay_mode = str_pay_mode;
        token = (String) SharedPreferencesUtils.getParam(context, "token", "token");
        deliveryMode = new DeliveryModeImpl(this);
        if ("货到付款".equals(str_pay_mode)) {
            deliveryMode.loadDeliveryModeInfo(token, systemShoppingCartStr, "02",sellerUserId);
        } else {
            deliveryMode.loadDeliveryModeInfo(token, systemShoppingCartStr, "01",sellerUserId);
        }
    }


    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_delivery_mode, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    private void bindEvent() {
        if (popupView != null) {
            recyclerView = (RecyclerView) popupView.findViewById(R.id.recyclerView);
            commit = (TextView) popupView.findViewById(R.id.commit);
            commit.setOnClickListener(this);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                // Returns the values as they stand; if no item was tapped, these are the
                // constructor arguments.
                orderView.DeliveryModeReturn(delivery_name, delivery_code, delivery_money);
                dismiss();
                break;
        }
    }

    List<DeliveryModeBean.DeliveryModeData.DeliveryMethodVOList> list;

    @Override
    public void addDeliveryModeInfo(DeliveryModeBean bean) {
        list = bean.getData().getDeliveryMethodVOList();
        for (int i = 0; i < list.size(); i++) {
            // Each entry whose name equals delivery_name is marked, so duplicate names would all
            // be marked and a null delivery_name marks none; entry names must not be null.
            if (list.get(i).getDeliveryMethodName().equals(delivery_name)) {
                list.get(i).setSelect(true);
            }
        }
        adapter = new PopupDeliveryModeAdapter(activity, list);
        LinearLayoutManager orderLayoutManager = new LinearLayoutManager(getContext());
        orderLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(orderLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new PopupDeliveryModeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // All three branches run the same clear, mark and store steps; only the
                // cash-on-delivery branch can refuse a tap.
                if (str_pay_mode == null) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                    }

                    list.get(position).setSelect(true);
                    UpdateRecyclerView();
                    delivery_name = list.get(position).getDeliveryMethodName();
                    delivery_code = list.get(position).getDeliveryMethodCode();
                    // The amount is turned into text by string concatenation because
                    // delivery_money, which DeliveryModeReturn receives, is a String.
                    delivery_money = "" + list.get(position).getDeliveryMethodMoney();

                } else if (str_pay_mode.equals("货到付款")) {
                    // With cash on delivery, the "物流" (logistics) method is refused with a toast,
                    // and the previous selection and stored values stay as they were.
                    if (list.get(position).getDeliveryMethodName().equals("物流")) {
                        ToastUitl.showLong("货到付款不能选择该方式配送");
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                        }
                        list.get(position).setSelect(true);
                        UpdateRecyclerView();

                        delivery_name = list.get(position).getDeliveryMethodName();
                        delivery_code = list.get(position).getDeliveryMethodCode();
                        delivery_money = "" + list.get(position).getDeliveryMethodMoney();
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                    }
                    list.get(position).setSelect(true);
                    UpdateRecyclerView();
                    delivery_name = list.get(position).getDeliveryMethodName();
                    delivery_code = list.get(position).getDeliveryMethodCode();
                    delivery_money = "" + list.get(position).getDeliveryMethodMoney();
                }
            }
        });
    }

    /**
     * Posts the refresh to a Handler on the calling thread's looper, so the list redraws after the
     * current tap callback returns rather than inside it.
     */
    private void UpdateRecyclerView() {

        Handler handler = new Handler();
        Runnable r = new Runnable() {

            public void run() {
                adapter.notifyDataSetChanged();
            }
        };
        handler.post(r);
    }

    @Override
    public void requstFail(String fail) {
        // On failure only the message is shown; no list is set up, and commit still returns the
        // incoming values.
        ToastUitl.showLong(fail);
    }


}
