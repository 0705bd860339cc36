/*
 * Shows the About Us screen. initView sets the title and the installed version label, reads the
 * saved token, and asks an AboutUsImpl presenter to load the info. The presenter is created with
 * this activity as its view. It answers through addAboutUsInfo, which fills the logo, description
 * and contact rows on success, or through requstFail. The back row closes the screen.
 */
package com.velmera.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.AboutUsBean;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.AboutUs;
import com.velmera.com.presenter.presenterImpl.AboutUsImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.AboutUsView;

public class AboutUsActivity extends BaseCommonActivity implements AboutUsView {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.version_number)
    TextView version_number;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.wechat_id)
    TextView wechat_id;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;

    private AboutUs aboutUs;
    private String token;


    @Override
    public void initContentView() {
        setContentView(R.layout.at_about_us);
    }

    @Override
    public void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        title_name.setText("关于我们");
        version_number.setText("版本号:" + Utils.getVersionName(this));
        // The presenter holds this activity as its view and reports back only through requstFail
        // or addAboutUsInfo, so the request starts last, after the static labels are set.
        aboutUs = new AboutUsImpl(this);
        aboutUs.loadAboutUsInfo(token);
    }

    @OnClick({R.id.rl_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void requstFail(String fail) {
        // A failed request only raises a long toast; the screen stays open with the text fields as
        // the layout left them.
        ToastUitl.showLong(fail);
    }

    @Override
    public void addAboutUsInfo(AboutUsBean str) {
        if (str.isSuccess()) {
            // Glide loads the logo URL into imgLogo, and DiskCacheStrategy.ALL keeps both the
            // source and the resized image on disk for later visits.
            Glide.with(this).load(str.getData().getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgLogo);
            details.setText(str.getData().getDetails());
            wechat_id.setText("微信公众号：" + str.getData().getWechatId());
            phone.setText("电话：" + str.getData().getCellphoneNumber());
            email.setText("邮箱：" + str.getData().getEmail());
        }else {
            // An unsuccessful reply fills nothing; only the server's message is shown.
            ToastUitl.showShort(str.getMessage());
        }
    }
}
