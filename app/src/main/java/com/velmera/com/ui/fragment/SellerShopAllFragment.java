/*
 * Lists all of a seller's products in a two-column grid, ten per page, with four sort tabs,
 * pull-to-refresh and automatic load-more. Every request goes through the SellerShopAll presenter
 * as (token, page, 10, sellerId, sort code, direction), where "up" marks a first-page load and
 * "down" a further page. Two fields carry state between the handlers: upPullNum, the page last
 * asked for, and orderType, the current sort code. Sort tabs and refresh reset the page to 1,
 * load-more raises it, and a failed load-more lowers it again. Responses come back through
 * addSellerShopAllInfo, addLoadMoreSellerShopAllInfo or requstFail.
 */
package com.velmera.com.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.SellerShopAllBean;
import com.velmera.com.app.model.bean.SellerShopHomeBean;
import com.velmera.com.app.model.body.ProductDetailsBody;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.SellerShopAll;
import com.velmera.com.presenter.presenterImpl.SellerShopAllImpl;
import com.velmera.com.ui.activity.ProductDetailsActivity;
import com.velmera.com.ui.adapter.SellerShopHomeHotAdapter;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.SellerShopAllView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SellerShopAllFragment extends BaseFragment implements SellerShopAllView, SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.sort_mult)
    TextView sort_mult;
    @BindView(R.id.sort_count)
    TextView sort_count;
    @BindView(R.id.sort_new)
    TextView sort_new;
    @BindView(R.id.sort_price)
    TextView sort_price;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private String token;
    private SellerShopAll shopAll;
    /**
     * Page last requested. Example: pages 1 and 2 are shown and load-more asks for 3, which fails.
     * requstFail puts the counter back to 2, so the retry asks for 3 again.
     */
    private int upPullNum = 1;
    /** The sort of the chosen tab, which load-more and refresh keep. */
    private String orderType = "0";
    List<SellerShopHomeBean.SellerShopHomeData> data = new ArrayList<>();
    private SellerShopHomeHotAdapter adapter;
    private int sellerId;
    /**
     * Holds the delayed refresh work; onDestroyView clears it.
     */
    private Handler handler = new Handler();

    public static SellerShopAllFragment newInstance(int sellerId) {
        Bundle args = new Bundle();
        SellerShopAllFragment fragment = new SellerShopAllFragment();
        args.putInt("sellerId", sellerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frag_seller_shop_all;
    }

    @Override
    public void initView() {
        sellerId = getArguments().getInt("sellerId");
        token = (String) SharedPreferencesUtils.getParam(getActivity().getApplicationContext(), "token", "token");

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color), Color.RED, Color.YELLOW, Color.GREEN);
        swipeRefreshLayout.setOnRefreshListener(this);//添加下拉刷新事件
        shopAll = new SellerShopAllImpl(this);
        // The first load is page 1 in sort "0", the same default orderType holds, so a later
        // load-more continues in that sort.
        shopAll.loadSellerShopAllInfo(token, 1, 10, sellerId, "0", "up");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new SellerShopHomeHotAdapter(data);
        mRecyclerView.setAdapter(adapter);

        adapter.setEnableLoadMore(true);//开启自动加载
        adapter.openLoadAnimation(2);//加载动画
        // Passing mRecyclerView binds the load-more trigger to this list.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After page 1, the first load-more asks for page 2, then 3, and so on, in the
                // chosen sort.
                upPullNum ++;
                shopAll.loadSellerShopAllInfo(token, upPullNum, 10, sellerId, orderType, "down");
            }
        }, mRecyclerView);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same hand-off as the shop home grid: the product id and seller user id travel to
                // ProductDetailsActivity as a sticky EventBus event.
                SellerShopHomeBean.SellerShopHomeData itemBean = (SellerShopHomeBean.SellerShopHomeData) adapter.getItem(position);
                ProductDetailsBody body = new ProductDetailsBody();
                body.setProductId(itemBean.getId());
                body.setSellerUserId(itemBean.getSellerUserId());
                EventBus.getDefault().postSticky(body);
                startActivity(new Intent(getContext(), ProductDetailsActivity.class));

            }
        });
    }

    @OnClick({R.id.sort_mult, R.id.sort_count, R.id.sort_new, R.id.sort_price})
    public void OnClick(View view) {
        // Sort codes sent per tab: mult "0", count "1", new "3", price "2". Each tab reloads from
        // page 1 with "up". The chosen tab is set to main_color and the other three to main_black.
        upPullNum = 1;
        // Any id other than sort_count, sort_new or sort_price maps to "0", so sort_mult keeps the
        // default. Example: tapping sort_new stores "3", which load-more and refresh then reuse.
        orderType = view.getId() == R.id.sort_count ? "1" : view.getId() == R.id.sort_new ? "3" : view.getId() == R.id.sort_price ? "2" : "0";
        // The literal sort code each case sends equals the orderType just computed for that tab.
        switch (view.getId()) {
            case R.id.sort_mult:
                shopAll.loadSellerShopAllInfo(token, upPullNum, 10, sellerId, "0", "up");
                sort_mult.setTextColor(getResources().getColor(R.color.main_color));
                sort_count.setTextColor(getResources().getColor(R.color.main_black));
                sort_new.setTextColor(getResources().getColor(R.color.main_black));
                sort_price.setTextColor(getResources().getColor(R.color.main_black));
                break;
            case R.id.sort_count:
                shopAll.loadSellerShopAllInfo(token, upPullNum,10, sellerId, "1", "up");
                sort_mult.setTextColor(getResources().getColor(R.color.main_black));
                sort_count.setTextColor(getResources().getColor(R.color.main_color));
                sort_new.setTextColor(getResources().getColor(R.color.main_black));
                sort_price.setTextColor(getResources().getColor(R.color.main_black));
                break;
            case R.id.sort_new:
                shopAll.loadSellerShopAllInfo(token, upPullNum, 10, sellerId, "3", "up");
                sort_mult.setTextColor(getResources().getColor(R.color.main_black));
                sort_count.setTextColor(getResources().getColor(R.color.main_black));
                sort_new.setTextColor(getResources().getColor(R.color.main_color));
                sort_price.setTextColor(getResources().getColor(R.color.main_black));
                break;
            case R.id.sort_price:
                shopAll.loadSellerShopAllInfo(token, upPullNum, 10, sellerId, "2", "up");
                sort_mult.setTextColor(getResources().getColor(R.color.main_black));
                sort_count.setTextColor(getResources().getColor(R.color.main_black));
                sort_new.setTextColor(getResources().getColor(R.color.main_black));
                sort_price.setTextColor(getResources().getColor(R.color.main_color));
                break;
            default:
                break;
        }
    }


    @Override
    protected void managerArguments() {

    }


    @Override
    public void addSellerShopAllInfo(SellerShopAllBean sellerShopAllBean) {
        // A failed first-page response leaves the grid as it was.
        if(sellerShopAllBean.isSuccess()) {
            adapter.setNewData(sellerShopAllBean.getData().getList());
        }
    }

    @Override
    public void addLoadMoreSellerShopAllInfo(SellerShopAllBean sellerShopAllBean) {
        // A null data block is treated as the end of the list, and loadMoreEnd stops further page
        // requests. Otherwise the page is appended and loadMoreComplete lets the adapter ask for
        // the next one.
        if(sellerShopAllBean.getData() == null) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(sellerShopAllBean.getData().getList());
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        upPullNum = 1; //下拉刷新需重置page为1
        // Waits 2000 ms before reloading page 1 in the current sort. The spinner is stopped when
        // the request is sent, not when its answer arrives, and load-more is switched back on.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                shopAll.loadSellerShopAllInfo(token, upPullNum, 10, sellerId, orderType, "up");
                swipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);//开启自动加载
            }
        }, 2000);
    }

    @Override
    public void onDestroyView() {
        // Drops a refresh still waiting in the handler so its runnable cannot touch the views of a
        // destroyed layout.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void requstFail(String msg) {
        ToastUitl.showLong(msg);
        // isLoading is only true while a load-more is in flight, so a failed first-page or refresh
        // request leaves the page counter alone. During a load-more, the decrement undoes the
        // increment and loadMoreFail shows the adapter's retry state.
        if (adapter != null && adapter.isLoading()) {
            upPullNum--;
            adapter.loadMoreFail();
        }
    }
}
