/*
 * Shows the review status of a shop application. After initView registers with the default
 * EventBus, the sticky EnterStep1Data event is delivered on the main thread. It fills in the shop
 * name and turns the status code into a label and an explanation. The code is kept so that tapping
 * the detail row can pass it to SelectEnterDetailsActivity as the "status" extra. onDestroy
 * unregisters from the bus. Because the subscription is sticky, a bean posted before this screen
 * opened is still delivered when it registers.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.EnterStep1Bean;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.theme.ColorTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterStatusActivity extends BaseCommonActivity {
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.shop_logo)
    ImageView shop_logo;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.linear_detail)
    LinearLayout linear_detail;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    /**
     * Last status code received. It stays null until the sticky event arrives, and in that case
     * the detail row sends a null "status" extra.
     */
    private String str_status;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_enter_status);
    }

    @Override
    public void initView() {
        // Registering triggers delivery of any pending sticky EnterStep1Data right away, on the
        // main thread, so the bound views are filled during initView.
        EventBus.getDefault().register(this);
        title_name.setText("审核状态");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusReceive(final EnterStep1Bean.EnterStep1Data bean) {
        str_status = bean.getStatus();

        shop_name.setText(bean.getShopTitle());


        // Codes are compared as exact strings, so "0" does not match "00". Any value outside "00"
        // to "05" falls through to the final exited-state branch.
        if (bean.getStatus().equals("00")) {
            status.setText("审核中");
            detail.setText("我们将2-3个工作日内完成审核，请耐心等待。");
        } else if (bean.getStatus().equals("01")) {
            status.setText("正常");
            detail.setText("您的店铺正常营业中，请在商户端查看营业情况！");
        } else if (bean.getStatus().equals("02")) {
            status.setText("暂停营业");
            detail.setText("该商户已暂停营业");
        } else if (bean.getStatus().equals("03")) {
            status.setText("审核通过");
            detail.setText("恭喜您，审核通过，请下载客户端完善店铺信息并开启店铺吧！");
        } else if (bean.getStatus().equals("04")) {
            status.setText("审核未通过");
            detail.setText("审核未通过");
        } else if (bean.getStatus().equals("05")) {
            status.setText("申请退出");
            detail.setText("申请退出");
        } else {
            status.setText("已退出");
            detail.setText("该商户已退出入驻");
        }
    }

    @OnClick({R.id.rl_back, R.id.linear_detail})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.linear_detail:
                // Only the stored status code travels with the intent; the shop title and other
                // bean fields are not forwarded.
                Intent intent = new Intent();
                intent.putExtra("status", str_status);
                intent.setClass(EnterStatusActivity.this, SelectEnterDetailsActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. The sticky event stays posted on the bus,
        // since nothing in this class removes it.
        EventBus.getDefault().unregister(this);
    }
}
