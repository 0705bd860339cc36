/*
 * Shows a cancel-order form for an unpaid order and submits it through a presenter. The user picks
 * a reason from a drop-down popup, or keeps the default, and may type a detail message. Submit
 * packs the reason, the trimmed message and the order id from the intent into a body, then sends
 * it with the stored token. The presenter reports back through addWaitPayCancalOrderInfo or
 * requstFail. On success, an OrderAllEvent is posted on EventBus, a toast is shown and the screen
 * closes.
 */
package com.velmera.com.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.CancelOrderBean;
import com.velmera.com.app.model.body.WaitPayCancelOrderBody;
import com.velmera.com.app.model.event.OrderAllEvent;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.WaitPayCancelOrder;
import com.velmera.com.presenter.presenterImpl.WaitPayCancelOrderImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.view.PopupWindowUT;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.WaitPayCancelOrderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WaitPayCancelOrderActivity extends BaseCommonActivity implements WaitPayCancelOrderView {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.tv_classify)
    TextView tv_classify;
    @BindView(R.id.detail_msg)
    EditText detail_msg;
    @BindView(R.id.ll_classify)
    LinearLayout ll_classify;

    private PopupWindow popupWindow;
    private List<String> list;
    private String token;
    /**
     * Reason sent when the user never opens the picker. It matches the first entry of list, and
     * each choice made in the popup overwrites it.
     */
    private String content = "我不想买了";
    private int orderId;

    private WaitPayCancelOrder cancelOrder;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_wait_pay_cancel_order);
    }

    @Override
    public void initView() {
        // Created before any click can reach OnClick; the presenter answers through this activity
        // as its WaitPayCancelOrderView.
        cancelOrder = new WaitPayCancelOrderImpl(this);

        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        // A missing extra yields 0, which is still sent as the order id.
        orderId = getIntent().getIntExtra("orderId",0);

        title_name.setText("取消订单");

        // Rows appear in the popup in this order, and the clicked position indexes straight back
        // into this list.
        list = new ArrayList<String>();
        list.add("我不想买了");
        list.add("信息填写错误，重新拍");
        list.add("卖家缺货");
        list.add("同城见面交易");
        list.add("其他原因");
    }


    @OnClick({R.id.rl_back, R.id.submit, R.id.tv_classify})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // The detail text is trimmed, so input of only spaces goes out as an empty
                // message.
                String msg = detail_msg.getText().toString().trim();
                WaitPayCancelOrderBody body = new WaitPayCancelOrderBody();
                body.setContent(content);
                body.setMessage(msg);
                body.setOrderId(orderId);

                cancelOrder.loadWaitPayCancalOrderInfo(token, body);
                break;
            case R.id.tv_classify:
                showPopup_type();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }


    private void showPopup_type() {
        // A fresh layout, adapter and popup are built on every tap of tv_classify, and popupWindow
        // always points at the latest one so the item click can dismiss it.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.drop_list,
                null);
        ListView listView = (ListView) layout.findViewById(R.id.list);

        listView.setAdapter(initPopAdapter(list));
        popupWindow = new PopupWindowUT(this, layout).getPopupWindow();
        // The popup takes the width of the row it drops below; ll_classify must already be laid
        // out, or getWidth returns 0.
        popupWindow.setWidth(ll_classify.getWidth());
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        popupWindow.showAsDropDown(ll_classify, 0, 0);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String text = list.get(position);
                content = text;
                tv_classify.setText(text);
                popupWindow.dismiss();
            }
        });
    }

    private ListAdapter initPopAdapter(List<String> beans) {
        // Each reason becomes a one-entry map under the key "text", which SimpleAdapter copies
        // into R.id.tv of item_drop_list; the five reasons give five rows.
        ArrayList<HashMap<String, Object>> textlist = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < beans.size(); i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("text", beans.get(i));
            textlist.add(map);
        }
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, textlist, R.layout.item_drop_list,
                new String[] {"text"}, new int[] {R.id.tv});
        return simpleAdapter;
    }

    @Override
    public void addWaitPayCancalOrderInfo(CancelOrderBean bean) {
        // On success the event is posted before finish so subscribers can refresh their order
        // lists. On failure the screen stays open and shows the returned message.
        if(bean.getSuccess()){
            EventBus.getDefault().post(new OrderAllEvent());

            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);

            finish();
        }else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);
    }
}
