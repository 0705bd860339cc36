/*
 * Shows the details of a shop's entry application as read-only text fields and two images.
 * initView reads the token and the "status" extra; for "04" it shows the failure block and a
 * right-hand 修改 button. It then asks a SelectEnterDetailsImpl presenter for the data, which
 * arrives in addEnterInfo. That callback fills each view and keeps the bean. The right-hand button
 * posts that bean as a sticky EventBus event and then opens SellerEnterActivity. Presenter
 * failures appear as a long toast.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.EnterInfoBean;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.SelectEnterDetails;
import com.velmera.com.presenter.presenterImpl.SelectEnterDetailsImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.SelectEnterDetailsView;

import org.greenrobot.eventbus.EventBus;

public class SelectEnterDetailsActivity extends BaseCommonActivity implements SelectEnterDetailsView {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.sort)
    TextView sort;
    @BindView(R.id.details_sort)
    TextView details_sort;
    @BindView(R.id.scope)
    TextView scope;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.details_address)
    TextView details_address;
    @BindView(R.id.legal_person)
    TextView legal_person;
    @BindView(R.id.img_license)
    ImageView img_license;
    @BindView(R.id.license_number)
    TextView license_number;
    @BindView(R.id.shop_details)
    TextView shop_details;
    @BindView(R.id.intro_id)
    TextView intro_id;
    @BindView(R.id.img_door)
    ImageView img_door;
    @BindView(R.id.tc_status)
    TextView tc_status;
    @BindView(R.id.tc_reason)
    TextView tc_reason;
    @BindView(R.id.linear_fail)
    LinearLayout linear_fail;
    @BindView(R.id.rl_collect_clear)
    RelativeLayout rl_collect_clear;
    @BindView(R.id.right_name)
    TextView right_name;
    @BindView(R.id.linear_reason)
    LinearLayout linear_reason;
    @BindView(R.id.law_penson)
    TextView law_penson;
    @BindView(R.id.socialId)
    TextView socialId;

    private String token;
    private SelectEnterDetails details;
    /**
     * Null until addEnterInfo runs; the 修改 button does nothing before then.
     */
    private EnterInfoBean beans;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_select_enter_details);
    }

    @Override
    public void initView() {
        title_name.setText("入住详情");
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        // The launching intent must carry a "status" string extra, since equals is called on it
        // directly. Only "04" changes the layout; any other value keeps the layout's defaults.
        if (getIntent().getStringExtra("status").equals("04")) {
            linear_fail.setVisibility(View.VISIBLE);
            tc_status.setText("未审核通过");
            rl_collect_clear.setVisibility(View.VISIBLE);
            right_name.setText("修改");

        }
        details = new SelectEnterDetailsImpl(this);
        details.loadEnterInfo(token);
    }

    @OnClick({R.id.rl_back, R.id.rl_collect_clear})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_collect_clear:
                // Guards against a tap that comes before the details have loaded.
                if (beans == null) {
                    break;
                }
                Intent intent = new Intent();
                intent.setClass(this, SellerEnterActivity.class);
                // Posted before startActivity, so the event is already stored when the next screen
                // starts. A sticky event stays available to subscribers that register later, and a
                // newer event of the same type replaces it.
                EventBus.getDefault().postSticky(beans);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void addEnterInfo(EnterInfoBean bean) {
        // The reason row follows the server's failure reason alone, separate from the status check
        // in initView. A status of "04" with a null reason shows the failure block but hides the
        // reason row.
        if (bean.getData().getFailureReason() != null) {
            linear_reason.setVisibility(View.VISIBLE);
            tc_reason.setText(bean.getData().getFailureReason());
        } else {
            linear_reason.setVisibility(View.GONE);
        }
        beans = bean;
        // Appending "" turns the value into a String; a null value shows as the text null.
        shop_name.setText(bean.getData().getShopTitle() + "");
        sort.setText(bean.getData().getSystemCategoryName());
        details_sort.setText(bean.getData().getDefiniteSystemCategoryName() + "");
        scope.setText(bean.getData().getLineBusiness() + "");
        // The three parts are joined with no separator: province "A", city "B" and area "C" show
        // as "ABC".
        address.setText(bean.getData().getProvince() + bean.getData().getCity() + bean.getData().getArea());
        details_address.setText(bean.getData().getDetailedAddress() + "");
        legal_person.setText(bean.getData().getPrincipal() + "");
        // Glide loads the image asynchronously; DiskCacheStrategy.ALL keeps both the downloaded
        // and the resized image on disk for later opens.
        Glide.with(this)
                .load(bean.getData().getBusinessLicensePicUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_license);
        Glide.with(this)
                .load(bean.getData().getRealShopPhoto())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_door);
        license_number.setText(bean.getData().getLegalPersonIdCard() + "");
        shop_details.setText(bean.getData().getShopDescription() + "");
        intro_id.setText(bean.getData().getRecommendCode() + "");
        shop_details.setText(bean.getData().getShopDescription() + "");
        law_penson.setText(bean.getData().getLegalPersonName() + "");
        socialId.setText(bean.getData().getSocialCreditCode() + "");
    }

    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);
    }
}
