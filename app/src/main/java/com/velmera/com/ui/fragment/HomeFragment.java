/*
 * Runs the home screen: a header with a banner, a scrolling news marquee, recent orders and
 * followed shops sits above a two-column paged product grid. initRecyclerView builds the header,
 * creates the presenter and sends every section's first request. Each result comes back through
 * one of the HomeView callbacks, which fills the matching list or shows its empty placeholder. The
 * saved token, the grid's page counter upPullNum and the header views are shared by setup, paging,
 * pull-to-refresh and failure handling. The fragment registers with EventBus during setup and
 * unregisters in onDestroy.
 */
package com.velmera.com.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.FavoriteShopBean;
import com.velmera.com.app.model.bean.HomeOrderBean;
import com.velmera.com.app.model.bean.IndexBanderBean;
import com.velmera.com.app.model.bean.ReBuyBtnBean;
import com.velmera.com.app.model.bean.TopNewsBean;
import com.velmera.com.app.model.bean.YouLikeBean;
import com.velmera.com.app.model.body.ProductDetailsBody;
import com.velmera.com.app.model.body.ReBuyBtnBody;
import com.velmera.com.app.model.event.ZxingRetrunEvent;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.Home;
import com.velmera.com.presenter.presenterImpl.HomeImpl;
import com.velmera.com.ui.activity.ChatActivity;
import com.velmera.com.ui.activity.ContactSellerActivity;
import com.velmera.com.ui.activity.MoreNewsManageActivity;
import com.velmera.com.ui.activity.MyOrderManageActivity;
import com.velmera.com.ui.activity.OrderDetailsActivity;
import com.velmera.com.ui.activity.ProductDetailsActivity;
import com.velmera.com.ui.activity.PushActivity;
import com.velmera.com.ui.activity.SearchActivity;
import com.velmera.com.ui.activity.SellerShopActivity;
import com.velmera.com.ui.activity.ZxingStartActivity;
import com.velmera.com.ui.adapter.BannerAdapter;
import com.velmera.com.ui.adapter.FavoriteShopAdapter;
import com.velmera.com.ui.adapter.HomeOderAdapter;
import com.velmera.com.ui.adapter.YouLikeAdapter;
import com.velmera.com.ui.lazy.RxLazyFragment;
import com.velmera.com.ui.view.MarqueeView;
import com.velmera.com.ui.view.RollPagerView;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.HomeView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class HomeFragment extends RxLazyFragment implements HomeView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.imgZxing)
    ImageView imgZxing;


    @BindView(R.id.recyclerViewGuess)
    RecyclerView recyclerViewGuess;
    @BindView(R.id.etSearchKey)
    TextView etSearchKey;
    @BindView(R.id.img_push)
    ImageView img_push;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private TextView tc_favorite, tc_youlike;
    //message scroll
    private MarqueeView marquee_view;
    /**
     * Read once during setup and passed to every presenter request that needs a login.
     */
    private String token;
    private Home home;
    private RollPagerView banner;
    /**
     * News items from the latest response; views2 holds one inflated row per item, rebuilt by
     * setViewSingleLine and handed to the marquee.
     */
    List<TopNewsBean.TopNewsBeanData> data = new ArrayList<>();
    List<View> views2 = new ArrayList<>();

    //常用商户
    private LinearLayout linFavShop;
    private RecyclerView recyclerView;
    private FavoriteShopAdapter adapter;
    List<FavoriteShopBean.FavoriteShopData.ShopLogoVOList> listFavorite = new ArrayList<>();

    //猜您喜欢
    private YouLikeAdapter youLikeAdapter;
    List<YouLikeBean.YouLikeBeanData.YouLikeList> listYouLike = new ArrayList<>();
    //我的订单
    private HomeOderAdapter orderAdapter;
    List<HomeOrderBean.HomeOrderData> orderList = new ArrayList<>();

    /**
     * Page number of the product grid. Load-more raises it, refresh resets it to 1, and a failed
     * load-more lowers it again.
     */
    private int upPullNum = 1;
    private ImageView imgNews;
    private RecyclerView recyclerViewOrder;
    private LinearLayout favort_seller_null, linear_my_order, guess_null;
    /**
     * Runs the delayed refresh; onDestroy clears its pending callbacks.
     */
    private Handler handler = new Handler();

    /**
     * Empty arguments bundle; the fragment reads no arguments, so this only ensures the arguments
     * are set.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.frag_home;
    }

    @Override
    public void finishCreateView(Bundle state) {
        initRecyclerView();
    }


    @Override
    public void initRecyclerView() {
        //注册
        EventBus.getDefault().register(this);
        // Looks up the stored token, returning the literal "token" when none has been saved.
        token = (String) SharedPreferencesUtils.getParam(getActivity().getApplicationContext(), "token", "token");
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color), Color.RED, Color.YELLOW, Color.GREEN);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The presenter reports results back to this fragment through the HomeView callbacks
        // below, so it must exist before any load call.
        home = new HomeImpl(this);
        /** 首页轮播信息 */
        home.loadIndexBanderInfo(token);
        /** 首页最新信息*/
        home.loadTopNewsInfo();
        //猜您喜欢
        youLikeAdapter = new YouLikeAdapter(listYouLike);
        // Two products per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerViewGuess.setLayoutManager(gridLayoutManager);
        recyclerViewGuess.setAdapter(youLikeAdapter);
        youLikeAdapter.setEnableLoadMore(true);
        youLikeAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        //加载猜您喜欢更多数据
        youLikeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //上拉加载更多
                upPullNum++;
                // The counter is raised before the request. After page 1, the first scroll to the
                // end asks for page 2 with 10 items. If that request fails, requstFail lowers the
                // counter so the next attempt asks for page 2 again.
                home.loadYouLikeInfo(token, upPullNum, 10, "down");

            }
        }, recyclerViewGuess);

        recyclerViewGuess.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                YouLikeBean.YouLikeBeanData.YouLikeList itemBean = (YouLikeBean.YouLikeBeanData.YouLikeList) baseQuickAdapter.getItem(i);
                ProductDetailsBody body = new ProductDetailsBody();
                body.setProductId(itemBean.getProductId());
                body.setSellerUserId(itemBean.getSellerUserId());
                // Posted as a sticky event before the activity starts, so the detail screen can
                // still receive the ids when it registers later.
                EventBus.getDefault().postSticky(body);
                startActivity(new Intent(getContext(), ProductDetailsActivity.class));


            }
        });


        //添加头部广告信息等
        View headerView = getHeaderView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                youLikeAdapter.addHeaderView(getHeaderView(getRemoveHeaderListener()), 0);
            }
        });
        youLikeAdapter.addHeaderView(headerView);

        //设置空白布局
        linear_my_order.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerViewGuess.setVisibility(View.VISIBLE);

        favort_seller_null.setVisibility(View.GONE);
        guess_null.setVisibility(View.GONE);
        linear_my_order.setVisibility(View.GONE);

        /** 首页订单信息*/
        home.loadHomeOrderInfo(token);
        /** 最近使用商户*/
        home.loadFavoriteShopInfo(token);
        /** 猜您喜欢*/
        home.loadYouLikeInfo(token, 1, 10, "up");


        orderAdapter = new HomeOderAdapter(orderList);
        LinearLayoutManager orderLayoutManager = new LinearLayoutManager(getContext());
        orderLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerViewOrder.setLayoutManager(orderLayoutManager);
        //首页列表优化
        recyclerViewOrder.setHasFixedSize(false);
        recyclerViewOrder.setNestedScrollingEnabled(false);
        recyclerViewOrder.setAdapter(orderAdapter);

        recyclerViewOrder.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                HomeOrderBean.HomeOrderData itemBean = (HomeOrderBean.HomeOrderData) baseQuickAdapter.getItem(i);
                Intent intent = new Intent();
                intent.setClass(getActivity(), OrderDetailsActivity.class);
                // Order details are found by the system order id passed as the "orderId" extra.
                intent.putExtra("orderId", itemBean.getSystemOrderId());
                startActivity(intent);

            }
        });
 /* 订单列表按钮的点击事件 */
        recyclerViewOrder.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Child-click handling for the order rows; the view id picks which button of the
                // row was tapped.
                final HomeOrderBean.HomeOrderData itemBean = (HomeOrderBean.HomeOrderData) baseQuickAdapter.getItem(i);
                switch (view.getId()) {
                    //店铺名称
                    case R.id.shop_name:
                        Intent shop = new Intent();
                        shop.setClass(getContext(), SellerShopActivity.class);
                        shop.putExtra("sellerId", itemBean.getSellerInfoVO().getSellerUserId());
                        startActivity(shop);

                        break;
                    //联系客服
                    case R.id.contact:


                        // Chat opens only when the seller has an app key, which becomes the
                        // "userId" of the chat partner; otherwise a toast is shown.
                        if (itemBean.getSellerInfoVO().getSellerAppkey() != null) {
                            Intent intent = new Intent(getContext(), ChatActivity.class);
                            Bundle bundle = new Bundle();
                            //此处填写对方用户 userid
                            bundle.putString("userId", itemBean.getSellerInfoVO().getSellerAppkey());
                            intent.putExtras(bundle);
                            intent.putExtra("objectUserName", itemBean.getSellerInfoVO().getShopTitle());
                            intent.putExtra("objectHeadImageUrl", itemBean.getSellerInfoVO().getShopLogo());
                            startActivity(intent);
                        } else {
                            ToastUitl.showLong("获取userId失败");
                        }


                        break;
                    //再次购买
                    case R.id.again_buy:

                        ReBuyBtnBody body = new ReBuyBtnBody();
                        body.setOrderId(itemBean.getSystemOrderId());
                        // Sends the order id to the presenter; the outcome arrives in
                        // addRebuyInfo.
                        home.loadReBuyBtnInfo(token, body);

                        break;
                    default:
                        break;

                }
            }
        });


    }

    /**
     * 添加首页顶部子控件
     */
    private View getHeaderView(View.OnClickListener listener) {
        // Inflated with the grid's parent for layout parameters but not attached; the adapter
        // attaches it as a header. Every call reassigns the header fields, so they always refer to
        // the most recently built header.
        View view = getActivity().getLayoutInflater().inflate(R.layout.frag_home_header, (ViewGroup) recyclerViewGuess.getParent(), false);
        banner = (RollPagerView) view.findViewById(R.id.banner);
        marquee_view = (MarqueeView) view.findViewById(R.id.marquee_view);
        recyclerViewOrder = (RecyclerView) view.findViewById(R.id.recyclerViewOrder);
        imgZxing = (ImageView) view.findViewById(R.id.imgZxing);
        favort_seller_null = (LinearLayout) view.findViewById(R.id.favort_seller_null);
        guess_null = (LinearLayout) view.findViewById(R.id.guess_null);
        linear_my_order = (LinearLayout) view.findViewById(R.id.linear_my_order);
        tc_favorite = (TextView) view.findViewById(R.id.tc_favorite);
        tc_youlike = (TextView) view.findViewById(R.id.tc_youlike);
        //常用商户
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        linFavShop = (LinearLayout) view.findViewById(R.id.linFavShop);
        imgNews = (ImageView) view.findViewById(R.id.ddd);

        // The news icon and each marquee row open the same news list screen.
        imgNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MoreNewsManageActivity.class));
            }
        });
        linear_my_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyOrderManageActivity.class));
            }
        });

        linFavShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ContactSellerActivity.class));
            }
        });
        return view;
    }


    private View.OnClickListener getRemoveHeaderListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                youLikeAdapter.removeHeaderView(v);
            }
        };
    }


    @OnClick({R.id.imgZxing, R.id.etSearchKey, R.id.img_push})
    public void OnClick(View view) {
        switch (view.getId()) {
            //二维码扫描
            case R.id.imgZxing:
                // Asks for the camera permission at runtime; the scanner opens only when it is
                // granted, otherwise a toast is shown.
                RxPermissions.getInstance(getActivity()).request("android.permission.CAMERA").subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent intent = new Intent(getActivity(), ZxingStartActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUitl.showShort("获取读取文件权限失败，需要自行开通对应权限！");
                        }

                    }
                });
                break;
            case R.id.etSearchKey:
                Intent search = new Intent(getActivity(), SearchActivity.class);
                startActivity(search);
                break;
            case R.id.img_push:
                //点击推送按钮
                startActivity(new Intent(getActivity(), PushActivity.class));
                break;

            default:
                break;
        }

    }

    //接受扫描后的条码号
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ZxingRetrunEvent event) {


        home.loadFavoriteShopInfo(token);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a refresh runnable that is still waiting, so it cannot call the presenter or touch
        // views after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        //反注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping runs only while the fragment is started and stops in onStop.
        marquee_view.startFlipping();

    }

    @Override
    public void onStop() {
        super.onStop();
        marquee_view.stopFlipping();
    }

    //热点信息
    private void setViewSingleLine() {
        // Cleared first so a new response replaces the old rows instead of adding to them.
        views2.clear();
        for (int i = 0; i < data.size(); i++) {
            // Inflated without a parent because the marquee takes ownership of these rows through
            // setViews.
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_view_single, null);
            TextView tv1 = (TextView) moreView.findViewById(R.id.tv1);
            TextView title_tv1 = (TextView) moreView.findViewById(R.id.title_tv1);
            moreView.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), MoreNewsManageActivity.class));
                }
            });
            // The row shows the title in one text view and the type name in the other.
            tv1.setText(data.get(i).getTitle());
            title_tv1.setText(data.get(i).getTypeName());
            views2.add(moreView);
        }
    }


    @Override
    public void addIndexBanderInfo(List<IndexBanderBean.IndexBanderData.BannerVOList> bannerVOList) {
        // Copies only the photo and jump URLs into new beans, which become the banner adapter's
        // data.
        List<IndexBanderBean.IndexBanderData.BannerVOList> list = new ArrayList<>();
        for (int i = 0; i < bannerVOList.size(); i++) {
            IndexBanderBean.IndexBanderData.BannerVOList beans = new IndexBanderBean.IndexBanderData.BannerVOList();
            beans.setPhotoUrl(bannerVOList.get(i).getPhotoUrl());
            beans.setJumpUrl(bannerVOList.get(i).getJumpUrl());
            list.add(beans);
        }
        // A new adapter is set on every response, replacing the previous banner pages.
        banner.setAdapter(new BannerAdapter(getContext(), list));

    }


    @Override
    public void addTopNewsInfo(TopNewsBean bean) {
        //首页热点
        data = new ArrayList<>();
        data.addAll(bean.getData());
        setViewSingleLine();
        marquee_view.setViews(views2);
    }


    @Override
    public void addHomeOrderInfo(HomeOrderBean bean) {
        //设置请登录的显示切换  订单列表
        if (bean.isSuccess()) {
            linear_my_order.setVisibility(View.VISIBLE);
            // Each successful response adds one more entry to the shared list before it is handed
            // to the adapter, so repeated calls make the list longer.
            orderList.add(bean.getData());
            orderAdapter.setNewData(orderList);
        } else {
            // A failed response hides the whole order section rather than showing an empty list.
            linear_my_order.setVisibility(View.GONE);
        }
    }

    @Override
    public void addRebuyInfo(ReBuyBtnBean bean) {
        //再次购买
        if (bean.getSuccess()) {
            ToastUitl.showLong("再次购买成功，请到一键重购中查看。");
        } else {
            ToastUitl.showLong(bean.getMessage());
        }
    }

    @Override
    public void addFavoriteShopInfo(final FavoriteShopBean bean) {
        //设置请登录的显示切换  关注商家
        if (bean.isSuccess()) {
            favort_seller_null.setVisibility(View.GONE);

            // Each successful response gets a new adapter and layout manager, so earlier shop data
            // is dropped.
            adapter = new FavoriteShopAdapter(getContext(), bean.getData().getShopLogoVOList());

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new FavoriteShopAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent shop = new Intent();
                    shop.setClass(getContext(), SellerShopActivity.class);
                    // Reads from the captured bean, the same list given to this adapter, so
                    // positions match the rows shown.
                    shop.putExtra("sellerId", bean.getData().getShopLogoVOList().get(position).getSellerUserId());
                    startActivity(shop);

                }
            });
        } else {
            // On failure, placeholder text is set and the empty-shop layout is shown in place of
            // the list.
            tc_favorite.setText("请先再扫码关注商户哦～");
            favort_seller_null.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addYouLikeInfo(YouLikeBean bean) {
        //猜您喜欢
        if (bean.isSuccess()) {
            // Replaces all grid data, used for the first load and for refresh, both of which
            // request page 1.
            youLikeAdapter.setNewData(bean.getData().getList());
            guess_null.setVisibility(View.GONE);
            tc_youlike.setVisibility(View.VISIBLE);
        } else {
            guess_null.setVisibility(View.VISIBLE);
            tc_youlike.setVisibility(View.GONE);
        }

    }

    @Override
    public void addLoadMoreYouLikeInfo(YouLikeBean bean) {
        //猜您喜欢加载更多
        if (bean.getData() == null) {
            youLikeAdapter.loadMoreEnd();
        } else {
            youLikeAdapter.addData(bean.getData().getList());
            youLikeAdapter.loadMoreComplete();
        }

    }

    @Override
    public void onRefresh() {
        //下拉刷新
        upPullNum = 1;
        // Waits 2000 ms before reloading page 1 and hiding the spinner. Load-more is then enabled
        // again in case loadMoreEnd had disabled it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                home.loadYouLikeInfo(token, upPullNum, 10, "up");
                swipeRefreshLayout.setRefreshing(false);
                youLikeAdapter.setEnableLoadMore(true);
            }
        }, 2000);
    }


    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);
        // The page counter is rolled back only when a load-more request is in progress. For
        // example, if page 3 fails the counter goes from 3 to 2, and the next load-more asks for
        // page 3 again. Failures of other requests only show the toast.
        if (youLikeAdapter != null && youLikeAdapter.isLoading()) {
            upPullNum--;
            youLikeAdapter.loadMoreFail();
        }
    }


}
