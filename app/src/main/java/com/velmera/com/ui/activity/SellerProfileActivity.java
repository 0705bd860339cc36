/*
 * Shows a seller's profile. On setup it reads the saved token and the seller id from the launching
 * intent, then asks SellerProfileImpl to load the profile. The activity implements the
 * SellerProfileView callbacks addSellerProfileInfo and requstFail for the result.
 * addSellerProfileInfo fills the views and stores the result in bean, and the call and message
 * actions read from bean, so both do nothing useful until a load has succeeded. A tap on the
 * header opens the seller's shop screen, which needs only the id.
 */
package com.velmera.com.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.velmera.com.app.model.bean.SellerProfileBean;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.SellerProfile;
import com.velmera.com.presenter.presenterImpl.SellerProfileImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.SellerProfileView;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class SellerProfileActivity extends BaseCommonActivity implements SellerProfileView {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.img_logo)
    ImageView img_logo;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.range)
    TextView range;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.record)
    TextView record;
    @BindView(R.id.sort)
    TextView sort;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.send_msg)
    TextView send_msg;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.call)
    LinearLayout call;
    @BindView(R.id.linear_header)
    LinearLayout linear_header;
    @BindView(R.id.vip)
    ImageView vip;
    @BindView(R.id.vip_name)
    TextView vip_name;
    /**
     * Read from shared preferences under the key "token"; if no value is stored, the default is
     * the literal string "token".
     */
    private String token;
    private SellerProfile profile;
    /**
     * Comes from the intent extra sellerUserId and is 0 when that extra is absent.
     */
    private int sellerUserId;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_seller_profile);
    }

    @Override
    public void initView() {
        title_name.setText("详细信息");
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        profile = new SellerProfileImpl(this);
        sellerUserId = getIntent().getIntExtra("sellerUserId", 0);
        // Starts the load as soon as the view is set up; bean stays null until the result arrives.
        profile.loadSellerProfileInfo(token, sellerUserId);
    }

    @OnClick({R.id.rl_back, R.id.call, R.id.send_msg, R.id.linear_header})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.linear_header:
                Intent shop = new Intent();
                shop.setClass(this, SellerShopActivity.class);
                // Passed under the key sellerId, which differs from the sellerUserId extra this
                // screen reads.
                shop.putExtra("sellerId", sellerUserId);
                startActivity(shop);
                break;
            case R.id.call:
                // With no loaded profile there is no number to dial, so the click is silently
                // ignored.
                if (bean == null) {
                    break;
                }
                // CALL_PHONE is requested at run time. The callback reads bean when the answer
                // comes back, and ACTION_CALL dials the profile's cellphone number directly.
                RxPermissions.getInstance(this)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + bean.getData().getCellphoneNumber());
                                    intent.setData(data);
                                    startActivity(intent);
                                } else {
                                    ToastUitl.showShort("获取读取文件权限失败，" + "需要自行开通对应权限！");

                                }
                            }
                        });
                break;
            case R.id.send_msg:
                // Chat needs the seller's app key as the user id; if the profile has not loaded or
                // has no key, a toast is shown instead.
                if (bean != null && bean.getData().getSellerAppkey() != null) {
                    String chatId = bean.getData().getSellerAppkey();
                    String name = bean.getData().getShopTitle();
                    String headerURL = bean.getData().getShopLogo();
                    // The chat id goes into a Bundle under userId, while the name and logo URL are
                    // added as plain extras on the same intent.
                    Intent intent = new Intent(this, ChatActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", chatId);
                    intent.putExtras(bundle);
                    intent.putExtra("objectUserName", name);
                    intent.putExtra("objectHeadImageUrl", headerURL);
                    startActivity(intent);
                } else {
                    ToastUitl.showLong("获取userId失败");
                }

                break;
        }
    }

    /**
     * Null until addSellerProfileInfo runs; the click handlers above check it before use.
     */
    private SellerProfileBean bean;
    @Override
    public void addSellerProfileInfo(SellerProfileBean bean) {
        this.bean = bean;
        // Certification level picks the badge: null hides it, "0" uses icon_glod_vip, "1" uses
        // icon_bojin_vip, and any other value uses icon_diamos_vip, each with its own label text.
        if (bean.getData().getCertificationLevel() == null) {
            vip.setVisibility(View.GONE);
            vip_name.setText("尚未认证商户");
        } else if (bean.getData().getCertificationLevel().equals("0")) {
            vip.setImageResource(R.mipmap.icon_glod_vip);
            vip_name.setText("黄金认证商户");
        } else if (bean.getData().getCertificationLevel().equals("1")) {
            vip.setImageResource(R.mipmap.icon_bojin_vip);
            vip_name.setText("铂金认证商户");
        } else {
            vip.setImageResource(R.mipmap.icon_diamos_vip);
            vip_name.setText("钻石认证商户");
        }
        // Glide loads the logo asynchronously, and with DiskCacheStrategy.ALL it keeps both the
        // original and the resized image on disk.
        Glide.with(this)
                .load(bean.getData().getShopLogo())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_logo);
        address.setText(bean.getData().getAddress());
        range.setText(bean.getData().getSystemCategoryName());
        name.setText(bean.getData().getPrincipal());
        number.setText(bean.getData().getCellphoneNumber());
        record.setText("成功交易" + bean.getData().getTransactionCount() + "单");
        // Each tag name is appended followed by a full-width comma; an empty list leaves sort
        // showing its layout text.
        if (!bean.getData().getSystemGrouppingVOS().isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; (i < bean.getData().getSystemGrouppingVOS().size()); i++) {
                builder.append(bean.getData().getSystemGrouppingVOS().get(i).getTagName() + "，");
            }
            sort.setText(builder.toString());
        }
        // A missing transaction amount is shown as 0.0, formatted the same way as a real amount.
        if(bean.getData().getTransactionAmount() != null){
            money.setText("¥ " + Utils.priceFormat(bean.getData().getTransactionAmount().doubleValue()));
        }else{
            money.setText("¥ " + Utils.priceFormat(0.0));
        }

        shop_name.setText(bean.getData().getShopTitle());
    }

    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);
    }
}
