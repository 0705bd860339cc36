/*
 * Shows one of two agreement texts under a fixed title and closes when the back row is tapped.
 * initView picks the text from the "userAgrees" Intent extra.
 */
package com.velmera.com.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.theme.ColorTextView;

public class UserAgreesActivity extends BaseCommonActivity {

    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.tc_agrees)
    TextView tc_agrees;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.agree_tittle)
    TextView agree_tittle;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_user_agrees);
    }

    @OnClick({R.id.rl_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        title_name.setText("用户协议");
        String from = getIntent().getStringExtra("userAgrees");
        // Only the exact value "seller" selects the merchant agreement title and string resource.
        // Every other value shows the general user agreement.
        if (from.equals("seller")) {
            agree_tittle.setText("示例商城商户服务协议");
            tc_agrees.setText(getResources().getString(R.string.seller_agreement));
        } else {
            agree_tittle.setText("示例商城服务协议");
            tc_agrees.setText(getResources().getString(R.string.user_agreement));
        }
    }

}
