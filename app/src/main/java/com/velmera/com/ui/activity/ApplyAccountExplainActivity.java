/*
 * Shows a fixed credit-term explanation page whose title is set in initView and whose only action
 * is the back button, which finishes it.
 */
package com.velmera.com.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.theme.ColorTextView;

/**
 * 账期说明页面
 */

public class ApplyAccountExplainActivity extends BaseCommonActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @Override
    public void initContentView() {
        setContentView(R.layout.at_apply_account_explain);
    }

    @Override
    public void initView() {
        title_name.setText("账期说明");
    }
    /**
     * Only rl_back is wired here, so the switch has a single case.
     */
    @OnClick({R.id.rl_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
