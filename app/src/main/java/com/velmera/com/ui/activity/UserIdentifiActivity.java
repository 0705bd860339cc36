/*
 * Lets the user submit a real name and ID-card number for verification, or shows an already
 * verified pair read-only. initView creates the presenter and reads the token. The commit click
 * checks the two fields and passes a UserIdentifiBody to the presenter, whose result comes back
 * through addUserIdentifiInfo or requstFail.
 */
package com.velmera.com.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.body.UserIdentifiBody;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.UserIdentifi;
import com.velmera.com.presenter.presenterImpl.UserIdentifiImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.UserIdentifiView;

public class UserIdentifiActivity extends BaseCommonActivity implements UserIdentifiView {

    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.id_card)
    EditText id_card;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    private String token;
    private UserIdentifi userIdentifi;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_user_identifi);
    }

    @Override
    public void initView() {
        title_name.setText("用户认证");
        userIdentifi = new UserIdentifiImpl(this);
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        String id = getIntent().getStringExtra("idCard");
        String realName = getIntent().getStringExtra("realName");
        // The idCard extra chooses the mode. When it is present, both fields show the passed
        // values and cannot take focus, so they cannot be edited, and the submit button is hidden.
        if (id != null) {
            name.setText(realName);
            id_card.setText(id);
            name.setFocusable(false);
            name.setFocusableInTouchMode(false);
            id_card.setFocusable(false);
            id_card.setFocusableInTouchMode(false);
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            commit.setVisibility(View.INVISIBLE);
        } else {
            // Without an idCard extra both fields are editable; id_card requests focus last, so it
            // ends up holding the focus.
            name.setFocusableInTouchMode(true);
            name.setFocusable(true);
            name.requestFocus();
            id_card.setFocusableInTouchMode(true);
            id_card.setFocusable(true);
            id_card.requestFocus();
        }
    }

    @OnClick({R.id.rl_back, R.id.commit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.commit:
                String str_name = name.getText().toString().trim();
                String str_card = id_card.getText().toString().trim();
                // Checks run in order and stop at the first failure with an error toast: empty
                // name, then empty number, then a number whose trimmed length is not exactly 18.
                if (str_name.length() == 0) {
                    ToastUitl.showToastWithImg("姓名不能为空", R.mipmap.ic_error);
                } else if (str_card.length() == 0) {
                    ToastUitl.showToastWithImg("身份证号码不能为空", R.mipmap.ic_error);
                } else if (str_card.length() != 18) {
                    ToastUitl.showToastWithImg("身份证号码不合法", R.mipmap.ic_error);
                } else {
                    UserIdentifiBody body = new UserIdentifiBody();
                    body.setIdCard(str_card);
                    body.setRealName(str_name);
                    // Sent only when all three checks pass.
                    userIdentifi.loadUserIdentifiInfo(token, body);
                }
                break;
        }
    }

    /**
     * Both outcomes only show the server message, and the screen stays open even on success.
     */
    @Override
    public void addUserIdentifiInfo(CommonBean bean) {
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
