/*
 * Shows the invoicing-notes screen that InvoiceInfoActivity opens; its one action is closing
 * itself from either the rl_back area or the back view.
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

/**
 * 开票须知
 *
 */

public class InvoiceInfoExplainActivity extends BaseCommonActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.back)
    TextView back;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_invoice_info_explain);
    }

    @Override
    public void initView() {
        title_name.setText("开票须知");
    }

    @OnClick({R.id.rl_back,R.id.back})
    public void OnClick(View view) {
        // Both ids finish the activity without setting a result, since InvoiceInfoActivity starts
        // it without expecting one.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
                case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
