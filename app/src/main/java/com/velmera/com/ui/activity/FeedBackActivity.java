/*
 * Collects a free-text suggestion and submits it for the buyer app. The commit button trims the
 * text and rejects empty input with a warning toast. Otherwise it hands a FeedBackBody tagged with
 * app code "buyer" and system type "android" to FeedBackImpl along with the stored token. The
 * result comes back through addFeedBackInfo, which shows the server's message with a success or
 * error icon. requstFail toasts the failure text.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.body.FeedBackBody;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.FeedBack;
import com.velmera.com.presenter.presenterImpl.FeedBackImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.FeedBackView;

public class FeedBackActivity extends BaseCommonActivity implements FeedBackView {
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.suggest_content)
    EditText suggest_content;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tc_help)
    TextView tc_help;
    private FeedBack feedBack;
    private String token;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_feedback);
    }

    @Override
    public void initView() {
        title_name.setText("投诉建议");
        feedBack = new FeedBackImpl(this);
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
    }

    @OnClick({R.id.rl_back, R.id.commit, R.id.tc_help})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.commit:
                String suggest = suggest_content.getText().toString().trim();
                // The text is trimmed first, so input made only of spaces counts as empty.
                if (suggest.length() != 0) {
                    FeedBackBody backBody = new FeedBackBody();
                    backBody.setAppCode("buyer");
                    backBody.setSuggest(suggest);
                    backBody.setSystemType("android");
                    feedBack.loadFeedBackInfo(token, backBody);
                } else {
                    ToastUitl.showToastWithImg("投诉建议不能为空", R.mipmap.ic_warm);
                }
                break;
            case R.id.tc_help:
                // finish only schedules the close, so the following startActivity still opens the
                // help center, and pressing back there skips this screen.
                finish();
                startActivity(new Intent(FeedBackActivity.this, HelpCenterActivity.class));
                break;
        }
    }

    @Override
    public void addFeedBackInfo(CommonBean bean) {
        // On success the screen stays open and the text box keeps its content.
        if (bean.getSuccess()) {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }


    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);
    }
}
