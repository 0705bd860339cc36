/*
 * Collects return-shipping details for an after-sale request and sends them through the
 * UploadTrans presenter, which answers through the UploadTransView callbacks. initView reads the
 * token and afterSaleId once. The delivery-mode popup writes the chosen option into tv_classify
 * and shows or hides the company and waybill rows. The commit click reads that text as the mode,
 * checks the inputs, fills an UploadTransBody and hands it to the presenter. A successful reply
 * posts a RefreshEvent, returns result code 2 and closes the screen.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.body.UploadTransBody;
import com.velmera.com.app.model.event.RefreshEvent;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.UploadTrans;
import com.velmera.com.presenter.presenterImpl.UploadTransImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.view.PopupWindowUT;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.UploadTransView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UploadTansInfoActivity extends BaseCommonActivity implements View.OnTouchListener, UploadTransView {

    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.tans_com)
    EditText tans_com;
    @BindView(R.id.delivery_num)
    EditText delivery_num;
    @BindView(R.id.delivery_details)
    EditText delivery_details;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.ll_classify)
    LinearLayout ll_classify;
    @BindView(R.id.tv_classify)
    TextView tv_classify;
    @BindView(R.id.linear_com)
    LinearLayout linear_com;
    @BindView(R.id.linear_num)
    LinearLayout linear_num;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    /**
     * Read once in initView and sent unchanged with every upload request.
     */
    private String token;
    private UploadTrans trans;
    /**
     * Comes from the launching Intent; getIntExtra gives 0 when the caller passed no afterSaleId,
     * and that 0 is sent as is.
     */
    private int afterSaleId;
    // 分类选择器
    private PopupWindow popupWindow;
    /**
     * Delivery-mode options in popup order. A popup row position indexes straight into this list.
     * The first entry's text is also matched literally in the popup handler and in the commit
     * branch, so it must stay the same in all three places.
     */
    private List<String> list;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_upload_tans_info);
    }

    @Override
    public void initView() {
        title_name.setText("填写物流信息");
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        afterSaleId = getIntent().getIntExtra("afterSaleId", 0);
        list = new ArrayList<String>();
        list.add("买家配送");
        list.add("物流/快递");
        tans_com.setOnTouchListener(this);
        delivery_num.setOnTouchListener(this);
        delivery_details.setOnTouchListener(this);
    }

    /**
     * Bound to the back row, the mode selector and the submit button.
     */
    @OnClick({R.id.tv_classify, R.id.commit, R.id.rl_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_classify:
                showPopup_type();
                break;
            case R.id.commit:
                trans = new UploadTransImpl(this);
                String com = tans_com.getText().toString().trim();
                // The mode is the selector's visible text, not a stored index. Before any pick it
                // is whatever text the layout shows, and any text other than the buyer-delivery
                // entry takes the courier branch.
                String mode = tv_classify.getText().toString().trim();
                String num = delivery_num.getText().toString().trim();
                String details = delivery_details.getText().toString().trim();
                UploadTransBody body = new UploadTransBody();
                // Buyer delivery needs no company or waybill number, so only the id, mode and memo
                // are set; the memo may be empty.
                if (mode.equals("买家配送")) {
                    body.setAfterSaleId(afterSaleId);
                    body.setDeliveryMethod(mode);
                    body.setMemo(details);
                } else {
                    // Courier delivery needs both company and waybill number non-empty after
                    // trimming. Each failure shows a toast, and the break leaves the switch before
                    // the request is sent. For example, an empty company gets the company toast
                    // even when a number is filled in.
                    if (com.length() == 0) {
                        ToastUitl.showShort("物流公司名称不能为空");
                        break;
                    } else if (num.length() == 0) {
                        ToastUitl.showShort("运单编号不能为空");
                        break;
                    } else {
                        body.setAfterSaleId(afterSaleId);
                        body.setDeliveryMethod(mode);
                        body.setLogisticsCompany(com);
                        body.setMemo(details);
                        body.setLogisticsNumber(num);
                    }
                }
                // The reply comes back through addUploadTransInfo or requstFail.
                trans.loadUploadTransInfo(token, body);
                break;
        }
    }

    // 分类的pop
    private void showPopup_type() {
        // 一个自定义的布局，作为显示的内容
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.drop_list, null);
        ListView listView = (ListView) layout.findViewById(R.id.list);
        listView.setAdapter(initPopAdapter(list));

        popupWindow = new PopupWindowUT(this, layout).getPopupWindow();
        // Using the classify row's width lines the dropdown up with the row it drops from.
        popupWindow.setWidth(ll_classify.getWidth());
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        // 显示在分类栏下方
        popupWindow.showAsDropDown(ll_classify, 0, 0);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter keeps list order, so position 0 is buyer delivery and 1 is courier.
                // Buyer delivery hides the company and number rows, and any other choice shows
                // them again.
                String string = list.get(position);
                if (string.equals("买家配送")) {
                    linear_com.setVisibility(View.GONE);
                    linear_num.setVisibility(View.GONE);
                } else {
                    linear_com.setVisibility(View.VISIBLE);
                    linear_num.setVisibility(View.VISIBLE);
                }
                // The commit branch later reads this text as the delivery mode.
                tv_classify.setText(string);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Wraps each string in a one-entry map under key "text", which SimpleAdapter binds to the tv
     * view of item_drop_list.
     */
    private ListAdapter initPopAdapter(List<String> beans) {
        ArrayList<HashMap<String, Object>> textlist = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < beans.size(); i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("text", beans.get(i));
            textlist.add(map);
        }
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, textlist, R.layout.item_drop_list, new String[]{"text"},
                new int[]{R.id.tv});
        return simpleAdapter;
    }

    /**
     * A touch on any of the three inputs makes all three focusable in touch mode. Returning false
     * leaves the event unconsumed, so the touched field still handles it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        tans_com.setFocusableInTouchMode(true);
        delivery_num.setFocusableInTouchMode(true);
        delivery_details.setFocusableInTouchMode(true);
        return false;
    }

    /**
     * On success, posts a RefreshEvent on the default EventBus, shows the server message, returns
     * result code 2 with an empty Intent and closes. On failure it only shows the message, and the
     * form stays open for another try.
     */
    @Override
    public void addUploadTransInfo(CommonBean bean) {
        if (bean.getSuccess()) {
            EventBus.getDefault().post(new RefreshEvent());
                ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);
                Intent intent = new Intent();
                setResult(2, intent);
                finish();
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    /**
     * Shows the presenter's failure text as a long toast and leaves the inputs as they are.
     */
    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);
    }
}
