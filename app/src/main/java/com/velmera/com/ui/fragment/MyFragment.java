/*
 * Runs the personal-centre screen: initView reads the stored token and asks a MyImpl presenter for
 * the user's profile, which comes back through addMyInfo to fill the name and circular avatar and
 * to cache profile values in shared preferences. Most tapped rows check the token first, and a
 * token equal to the literal "token" opens LoginActivity and posts a Boolean true on the default
 * EventBus instead of the target screen. The seller-entry row asks the presenter for entry status,
 * and addEnterStep1Info chooses between the status screen and the application form.
 * Pull-to-refresh reloads the profile after a two-second Handler delay.
 */
package com.velmera.com.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.EnterStep1Bean;
import com.velmera.com.app.model.bean.UserInfoBean;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.My;
import com.velmera.com.presenter.presenterImpl.MyImpl;
import com.velmera.com.ui.activity.AddressListActivity;
import com.velmera.com.ui.activity.EnterStatusActivity;
import com.velmera.com.ui.activity.FavoriteActivity;
import com.velmera.com.ui.activity.LoginActivity;
import com.velmera.com.ui.activity.MyOrderManageActivity;
import com.velmera.com.ui.activity.SellerEnterActivity;
import com.velmera.com.ui.activity.ServiceListActivity;
import com.velmera.com.ui.activity.SettingActivity;
import com.velmera.com.ui.activity.UserInfoActivity;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.MyView;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的 首页  个人中心 Fragment
 */
public class MyFragment extends BaseFragment implements MyView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The Lin collect.
     */
    @BindView(R.id.lin_collect)
    LinearLayout lin_collect;
    /**
     * The Swipe refresh layout.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The Seller enter.
     */
    @BindView(R.id.seller_enter)
    LinearLayout seller_enter;
    /**
     * The Setting.
     */
    @BindView(R.id.setting)
    ImageView setting;
    /**
     * The Address.
     */
    @BindView(R.id.address)
    LinearLayout address;
    /**
     * The Img login.
     */
    @BindView(R.id.imgLogin)
    ImageView imgLogin;
    /**
     * The User name.
     */
    @BindView(R.id.user_name)
    TextView user_name;
    /**
     * The Look order all.
     */
    @BindView(R.id.look_order_all)
    TextView look_order_all;
    /**
     * The Wait pay.
     */
    @BindView(R.id.wait_pay)
    LinearLayout wait_pay;
    /**
     * The Wait fahuo.
     */
    @BindView(R.id.wait_fahuo)
    LinearLayout wait_fahuo;
    /**
     * The Wait shouhuo.
     */
    @BindView(R.id.wait_shouhuo)
    LinearLayout wait_shouhuo;
    /**
     * The Service list.
     */
    @BindView(R.id.service_list)
    LinearLayout service_list;

    /**
     * Created in initView; every request made from this fragment goes through it, and results
     * arrive on the MyView callbacks below.
     */
    private My my;
    /**
     * Read only in initView; onClick and onRefresh reuse this value, and the string "token" here
     * marks a guest.
     */
    private String token;
    private Handler handler = new Handler();
    /**
     * Set only when a profile load succeeds; imgLogin opens UserInfoActivity only once this is
     * non-null.
     */
    private UserInfoBean bean;


    /**
     * New instance my fragment.
     *
     * @return the my fragment
     */
    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // The fallback argument is the literal "token", the same value onClick compares against to
        // detect guest mode.
        token = (String) SharedPreferencesUtils.getParam(getActivity().getApplicationContext(), "token", "token");
        //顶部刷新的样式
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color),
                Color.RED,
                Color.YELLOW,
                Color.GREEN);
        swipeRefreshLayout.setOnRefreshListener(this);
        my = new MyImpl(this);
        my.loadMyInfo(token);

    }


    @Override
    protected void managerArguments() {
    }


    /**
     * Every id listed here routes to this single method, so a new clickable row needs both its id
     * in the annotation and a case in the switch.
     */
    @OnClick({R.id.address, R.id.setting, R.id.imgLogin, R.id.look_order_all, R.id.wait_pay, R.id.wait_fahuo, R.id.wait_shouhuo, R.id.service_list, R.id.lin_collect, R.id.seller_enter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address:
                // Guest check: the login screen opens and a Boolean true event is posted; each
                // guarded case below repeats this pattern.
                if (token.equals("token")) {
                    // 游客模式 跳转至登陆页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    EventBus.getDefault().post(true);
                } else {
                    //地址列表
                    startActivity(new Intent(getActivity(), AddressListActivity.class));
                }
                break;
            // Settings opens without the guest check, unlike the rows around it.
            case R.id.setting:
                //设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.imgLogin:
                if (token.equals("token")) {
                    // 游客模式 跳转至登陆页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    EventBus.getDefault().post(true);
                } else {
                    // For a logged-in user whose profile has not loaded yet, or whose load failed,
                    // the tap does nothing.
                    if (bean != null) {
                        //用户信息
                        startActivity(new Intent(getActivity(), UserInfoActivity.class));
                    }
                }
                break;
            case R.id.look_order_all:
                if (token.equals("token")) {
                    // 游客模式 跳转至登陆页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    EventBus.getDefault().post(true);
                } else {
                    //我的订单 全部订单
                    startActivity(new Intent(getActivity(), MyOrderManageActivity.class));
                }
                break;
            case R.id.wait_pay:
                //待付款
                if (token.equals("token")) {
                    // 游客模式 跳转至登陆页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    EventBus.getDefault().post(true);
                } else {
                    Intent payIntnet = new Intent();
                    payIntnet.setClass(getActivity(), MyOrderManageActivity.class);
                    // The tag extra is 1 here, 2 for wait_fahuo and 3 for wait_shouhuo, all
                    // opening the same MyOrderManageActivity; look_order_all passes no tag.
                    payIntnet.putExtra("tag", 1);
                    startActivity(payIntnet);
                }
                break;
            case R.id.wait_fahuo:
                //待发货
                if (token.equals("token")) {
                    // 游客模式 跳转至登陆页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    EventBus.getDefault().post(true);
                } else {
                    Intent fahuoIntent = new Intent();
                    fahuoIntent.setClass(getActivity(), MyOrderManageActivity.class);
                    fahuoIntent.putExtra("tag", 2);
                    startActivity(fahuoIntent);
                }
                break;
            case R.id.wait_shouhuo:
                //待收货
                if (token.equals("token")) {
                    // 游客模式 跳转至登陆页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    EventBus.getDefault().post(true);
                } else {
                    Intent shouhuoIntent = new Intent();
                    shouhuoIntent.setClass(getActivity(), MyOrderManageActivity.class);
                    shouhuoIntent.putExtra("tag", 3);
                    startActivity(shouhuoIntent);
                }
                break;
            case R.id.service_list:
                //客服列表
                if (token.equals("token")) {
                    // 游客模式 跳转至登陆页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    EventBus.getDefault().post(true);
                } else {
                    startActivity(new Intent(getActivity(), ServiceListActivity.class));
                }
                break;
            case R.id.lin_collect:
                //商品  店铺 收藏页
                if (token.equals("token")) {
                    // 游客模式 跳转至登陆页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    EventBus.getDefault().post(true);
                } else {
                    startActivity(new Intent(getActivity(), FavoriteActivity.class));
                }
                break;
            case R.id.seller_enter:
                // No guest check here: the request goes out with whatever token is held, and the
                // outcome arrives in addEnterStep1Info.
                my.loadEnterStep1Info(token);
                break;
            default:
                break;
        }
    }


    @Override
    public void addMyInfo(UserInfoBean bean) {
        // An unsuccessful response leaves the views and stored preferences unchanged and keeps any
        // earlier bean.
        if (bean.isSuccess()) {
            this.bean = bean;
            user_name.setText(bean.getData().getName());
            // A null face URL falls back to the bundled default avatar; both branches apply the
            // same circular crop and full disk caching.
            if (bean.getData().getFace() != null) {
                Glide.with(getContext())
                        .load(bean.getData().getFace())
                        .bitmapTransform(new CropCircleTransformation(getActivity()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imgLogin);
            } else {
                Glide.with(getContext())
                        .load(R.mipmap.ease_default_avatar)
                        .bitmapTransform(new CropCircleTransformation(getActivity()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imgLogin);
            }


            // Name and buyer app key are written on every successful load, while headImageUrl is
            // written only when a face URL exists, so an earlier stored URL stays otherwise.
            SharedPreferencesUtils.setParam(getContext(), "username", bean.getData().getName());
            if (bean.getData().getFace() != null) {
                SharedPreferencesUtils.setParam(getContext(), "headImageUrl", bean.getData().getFace());
            }

            SharedPreferencesUtils.setParam(getContext(), "userKey", bean.getData().getBuyerAppKey());

        }
    }

    @Override
    public void addEnterStep1Info(EnterStep1Bean bean) {
        if (bean.getSuccess()) {
            // Posted sticky so that EnterStatusActivity, which is started after the post, can
            // still receive the data when it registers.
            EventBus.getDefault().postSticky(bean.getData());
            startActivity(new Intent(getActivity(), EnterStatusActivity.class));
        } else {
            //填写入驻信息页面
            Intent intent = new Intent();
            // Any response not marked successful opens the seller entry form.
            intent.setClass(getActivity(), SellerEnterActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.frag_my;
    }

    @Override
    public void onRefresh() {
        // Nothing is reset here, unlike the news list; after two seconds the profile is requested
        // again and the spinner stops at once, not when the response arrives.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                my.loadMyInfo(token);
                //关闭动画
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any refresh still waiting on its two-second delay, so it does not run after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void requstFail(String fail) {
        // Failures only show a toast; onRefresh has already stopped the refresh spinner.
        ToastUitl.showLong(fail);
    }

}
