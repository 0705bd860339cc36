/*
 * Shows one seller's shop page. initView reads the stored token and the "sellerId" intent extra,
 * then asks the SellerShop presenter to load the shop. The presenter answers through
 * addSellerShopInfo on success or requstFail on error. A successful answer is cached in beans,
 * fills the header views and builds three tab fragments, each keyed by the seller user id, which
 * are wired to the ViewPager and TabLayout. The logo and category taps do nothing and the contact
 * tap shows a toast until that answer has arrived.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.SellerShopBean;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.SellerShop;
import com.velmera.com.presenter.presenterImpl.SellerShopImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.adapter.SectionsPagerAdapter;
import com.velmera.com.ui.fragment.SellerHomeFragment;
import com.velmera.com.ui.fragment.SellerShopAllFragment;
import com.velmera.com.ui.fragment.SellerZoneFragment;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.SellerShopView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description：商铺界面
 */
public class SellerShopActivity extends BaseCommonActivity implements SellerShopView {
    @BindView(R.id.title_name)
    ColorTextView title_name;
    //返回
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    //商铺名称
    @BindView(R.id.shop_name)
    TextView shop_name;
    //vip等级名称
    @BindView(R.id.vip_name)
    TextView vip_name;
    //联系
    @BindView(R.id.contact)
    TextView contact;
    //VipImage
    @BindView(R.id.vip)
    ImageView vip;
    //分类
    @BindView(R.id.categoty)
    TextView categoty;
    //商铺图标
    @BindView(R.id.img_shop)
    ImageView img_shop;
    /**
     * Created in initView with this activity as its SellerShopView, so load results come back
     * through addSellerShopInfo or requstFail.
     */
    private SellerShop sellerShop;
    /**
     * Read from shared preferences; when nothing is stored the literal "token" is used.
     */
    private String token;
    /**
     * Holds 0 when the starting intent carries no "sellerId" extra.
     */
    private int sellerId;
    //Fragment数据源
    private List<Fragment> mFragmentList;
    //ViewPager适配器
    private SectionsPagerAdapter mSectionsPagerAdapter;
    //ViewPager标题集合
    private List<String> mTitleStrings;
    //Tablayt
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    //Viewpage
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Stays null until a successful load; the click handler checks it, so taps before data arrives
     * are ignored or answered with a toast.
     */
    private SellerShopBean.SellerShopData beans;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_seller_shop);
    }

    /**
     * One handler serves four views and branches on the clicked view's id.
     */
    @OnClick({R.id.categoty, R.id.contact, R.id.rl_back, R.id.img_shop})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.img_shop:
                //点击进入商铺信息界面
                if (beans == null) break;
                // The profile screen gets the seller user id from the loaded data, not the
                // sellerId extra this activity was started with.
                Intent seller = new Intent();
                seller.setClass(this, SellerProfileActivity.class);
                seller.putExtra("sellerUserId", beans.getSellerUserId());
                startActivity(seller);
                break;
            case R.id.categoty:
                //点击进入商品分类界面
                if (beans == null) break;
                // The loaded seller user id is passed under the key "sellerId".
                Intent intentCat = new Intent();
                intentCat.setClass(this, ProductCategotyActivity.class);
                intentCat.putExtra("sellerId", beans.getSellerUserId());
                startActivity(intentCat);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.contact:
                //进入聊天Activity环信
                if (beans != null && beans.getSellerAppKey() != null) {
                    // The seller app key becomes the chat "userId", and the shop title and logo
                    // URL are passed as the other party's name and avatar.
                    Intent intent = new Intent(SellerShopActivity.this, ChatActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", beans.getSellerAppKey());
                    intent.putExtras(bundle);
                    intent.putExtra("objectUserName", beans.getShopTitle() );
                    intent.putExtra("objectHeadImageUrl", beans.getLogoUrl());
                    startActivity(intent);
                } else
                    ToastUitl.showLong("获取userId失败");
                break;

        }
    }

    @Override
    public void initView() {
        // The title is fixed and does not wait for the shop data.
        title_name.setText("店铺首页");
        //加载数据
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        sellerId = getIntent().getIntExtra("sellerId", 0);
        sellerShop = new SellerShopImpl(this);
        // The load runs outside this call; until a callback arrives, the header and tabs stay
        // empty.
        sellerShop.loadSellerShopInfo(token, sellerId);
    }

    @Override
    public void addSellerShopInfo(SellerShopBean bean) {
        // A response that is not successful changes nothing here, leaves beans null and shows no
        // message.
        if (bean.isSuccess()) {
            beans = bean.getData();
            //认证等级
            if (bean.getData().getCertificationLevel() == null) {
                // With no certification level, the badge icon is hidden and the uncertified label
                // is shown.
                vip.setVisibility(View.GONE);
                vip_name.setText("尚未认证商户");
            } else if (bean.getData().getCertificationLevel().equals("0")) {
                // Level "0" gives gold and "1" gives platinum; any other non-null value, such as
                // "2", falls through to diamond.
                vip.setImageResource(R.mipmap.icon_glod_vip);
                vip_name.setText("黄金认证商户");
            } else if (bean.getData().getCertificationLevel().equals("1")) {
                vip.setImageResource(R.mipmap.icon_bojin_vip);
                vip_name.setText("铂金认证商户");
            } else {
                vip.setImageResource(R.mipmap.icon_diamos_vip);
                vip_name.setText("钻石认证商户");
            }
            shop_name.setText(bean.getData().getShopTitle());
            //商铺图标
            Glide.with(this)
                    .load(bean.getData().getLogoUrl()).crossFade()
                    .centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(img_shop);
            //设置Fragemn
            mFragmentList = new ArrayList<>();
            //设置标题
            mTitleStrings = Arrays.asList("店铺首页", "全部商品", "店铺动态");
            // Walking the titles in order keeps fragment i matched to title i for the adapter; a
            // title with no case would add no fragment and shift every later pairing.
            for (String fragmentname : mTitleStrings) {
                switch (fragmentname) {
                    case "店铺首页":
                        mFragmentList.add(SellerHomeFragment.newInstance(bean.getData().getSellerUserId()));
                        break;
                    case "全部商品":
                        mFragmentList.add(SellerShopAllFragment.newInstance(bean.getData().getSellerUserId()));
                        break;
                    case "店铺动态":
                        mFragmentList.add(SellerZoneFragment.newInstance(bean.getData().getSellerUserId()));
                        break;

                }
            }
            // A new adapter is built on every successful callback, replacing any earlier one.
            mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleStrings);
            viewPager.setAdapter(mSectionsPagerAdapter);
            // Fixed mode spreads the three tabs across the width, and setupWithViewPager makes one
            // tab per adapter page using its page title.
            tab_layout.setTabMode(TabLayout.MODE_FIXED);
            tab_layout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void requstFail(String fail) {
        // The presenter's failure text is shown unchanged as a long toast.
        ToastUitl.showLong(fail);
    }
}
