/*
 * Lets the user pick a payment method for an order from a list loaded for one seller. The
 * constructor starts the load, and addPayModeInfo builds the list when the presenter calls back,
 * marking the entry that matches the current method name. Item clicks accept only entries flagged
 * as choosable, and they reject the 货到付款 entry when delivery_mode is 物流. An accepted click moves
 * the single selection and updates pay_name and pay_code. The commit button reports those two
 * values to MakeSureOrderView and closes the popup.
 */
package com.velmera.com.ui.view;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.PayModeBean;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.PayMode;
import com.velmera.com.presenter.presenterImpl.PayModeImpl;
import com.velmera.com.ui.adapter.PayModeAdapter;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.MakeSureOrderView;
import com.velmera.com.view.PayModeView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PopupPayMode extends BasePopupWindow implements View.OnClickListener, PayModeView {


    Activity activity;
    private RecyclerView recyclerView;
    MakeSureOrderView orderView;
    private PayModeAdapter adapter;
    List<PayModeBean.PayModeData> list;
    /**
     * pay_name and pay_code start as the caller's current choice and are overwritten by each
     * accepted item click; commit returns whatever they hold then.
     */
    private String pay_name;
    private String pay_code;
    private String delivery_mode;
    private String token;
    private PayMode mode;

    public PopupPayMode(MakeSureOrderView orderView, Activity context, int sellerUserId, String pay_name,
                        String pay_code, String delivery_mode) {
        super(context);
        // Runs before the fields below are assigned; it needs only popupView.
        bindEvent();
        this.activity = context;
        this.orderView = orderView;
        this.pay_name = pay_name;
        this.pay_code = pay_code;
        this.delivery_mode = delivery_mode;
        token = (String) SharedPreferencesUtils.getParam(context, "token", "token");
        mode = new PayModeImpl(this);
        // Until addPayModeInfo is called back, the list is empty, and commit returns the values
        // passed to the constructor.
        mode.loadPayModeInfo(token, sellerUserId);
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    private View popupView;

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_pay_mode, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    private void bindEvent() {
        if (popupView != null) {
            popupView.findViewById(R.id.commit).setOnClickListener(this);
            recyclerView = popupView.findViewById(R.id.recyclerView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                // Reports the last accepted choice; closing the popup any other way reports
                // nothing.
                orderView.PayModeReturn(pay_name, pay_code);
                dismiss();
                break;

        }
    }

    @Override
    public void addPayModeInfo(PayModeBean bean) {
        // Every entry whose method name equals the current pay_name is marked selected, so the
        // list opens showing the caller's choice.
        list = bean.getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMethodName().equals(pay_name)) {
                list.get(i).setSelect(true);
            }
        }
        adapter = new PayModeAdapter(activity, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PayModeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // isChoose decides whether an entry can be picked at all. Others only show a toast
                // and leave the selection unchanged.
                if (list.get(position).isChoose()) {
                    if (list.get(position).getMethodName().equals("货到付款")) {
                        // For example, with delivery_mode 物流, tapping 货到付款 shows a toast and
                        // pay_name keeps its earlier value.
                        if (delivery_mode.equals("物流")) {
                            ToastUitl.showLong("物流不能选择该方式支付");
                        } else {
                            // Clearing every flag before setting this one keeps at most one entry
                            // selected.
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setSelect(false);
                            }
                            list.get(position).setSelect(true);
                            UpdateRecyclerView();
                            pay_name = list.get(position).getMethodName();
                            pay_code = list.get(position).getMethodCode();
                        }
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                        }
                        list.get(position).setSelect(true);
                        UpdateRecyclerView();
                        pay_name = list.get(position).getMethodName();
                        pay_code = list.get(position).getMethodCode();
                    }
                } else {
                    ToastUitl.showLong("暂不支持该方式支付");
                }
            }
        });
    }

    private void UpdateRecyclerView() {
        // new Handler() binds to the calling thread's looper, so the refresh runs after the
        // current click handling returns rather than inside it.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        };
        handler.post(r);
    }

    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);

    }
}
