/*
 * Shows a paged list of return and exchange records for the stored login token, with
 * pull-to-refresh and load-more paging. initView asks the presenter for page 1 with mode "up".
 * addServiceListInfo replaces the adapter's data, while addLoadMoreServiceListInfo appends to it
 * and ends or completes paging. upPullNum is shared by refresh, load-more and requstFail, which
 * rolls it back when a load-more fails. A RefreshEvent on EventBus runs the same delayed refresh;
 * the activity registers in initView and unregisters in onDestroy.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.ServiceListBean;
import com.velmera.com.app.model.event.RefreshEvent;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.ServiceList;
import com.velmera.com.presenter.presenterImpl.ServiceListImpl;
import com.velmera.com.ui.adapter.ServiceListAdapter;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.ServiceListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceListActivity extends BaseCommonActivity implements ServiceListView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;


    private ServiceListAdapter adapter;
    private List<ServiceListBean.ServiceListData.ServiceListArray> beanList;
    /**
     * 1-based page number. Load-more increments it before requesting, refresh resets it to 1, and
     * a failed load-more decrements it. For example, after page 2 a load-more asks for 3; if that
     * fails it drops back to 2, so the next attempt asks for 3 again.
     */
    private int upPullNum = 1;
    /**
     * Runs the 2000 ms delayed refresh; onDestroy clears its queue so a pending refresh cannot
     * touch views after destruction.
     */
    private Handler handler = new Handler();
    private ServiceList serviceList;
    private String token;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_service_list);
    }

    @Override
    public void initView() {
        title_name.setText("退换货");
        EventBus.getDefault().register(this);
        // Falls back to the literal "token" when nothing is stored; the value is passed to the
        // presenter unchanged.
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        serviceList = new ServiceListImpl(this);
        // addServiceListInfo dereferences adapter, which is only created below, so this first
        // result must not be delivered before initView finishes.
        serviceList.loadServiceListInfo(token, 1, 10, "up");

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color), Color.RED, Color.YELLOW, Color.GREEN);
        swipeRefreshLayout.setOnRefreshListener(this);
        beanList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setAdapter(adapter = new ServiceListAdapter(beanList));
        adapter.setEnableLoadMore(true);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advance the page before the request; requstFail undoes this if the request fails
                // while the adapter is loading.
                upPullNum++;
                serviceList.loadServiceListInfo(token, upPullNum, 10, "down");
            }
        }, mRecyclerView);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceListBean.ServiceListData.ServiceListArray itemBean = (ServiceListBean.ServiceListData.ServiceListArray) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(ServiceListActivity.this, ServiceDetailsActivity.class);
                intent.putExtra("afterSaleId", itemBean.getId());
                startActivity(intent);
            }
        });

        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceListBean.ServiceListData.ServiceListArray itemBean = (ServiceListBean.ServiceListData.ServiceListArray) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.contact:
                        // The seller appkey becomes the chat userId; without it no chat can open,
                        // so a toast reporting the failure is shown instead.
                        if (itemBean.getSellerUserVO().getSellerAppkey() != null) {
                            Intent intentChat = new Intent(ServiceListActivity.this, ChatActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", itemBean.getSellerUserVO().getSellerAppkey());
                            intentChat.putExtras(bundle);
                            intentChat.putExtra("objectUserName", itemBean.getSellerUserVO().getShopTitle());
                            intentChat.putExtra("objectHeadImageUrl", itemBean.getSellerUserVO().getShopLogo());
                            startActivity(intentChat);
                        } else {
                            ToastUitl.showLong("获取userId失败");
                        }
                        break;
                    // Same navigation as tapping the row itself, keyed by the record id.
                    case R.id.look_details:
                        Intent intent = new Intent();
                        intent.setClass(ServiceListActivity.this, ServiceDetailsActivity.class);
                        intent.putExtra("afterSaleId", itemBean.getId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }


    @OnClick({R.id.rl_back})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

        }
    }

    @Override
    public void addServiceListInfo(ServiceListBean bean) {
        // A response that is not successful leaves the current list untouched.
        if (bean.isSuccess()) {
            adapter.setNewData(bean.getData().getList());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void addLoadMoreServiceListInfo(ServiceListBean bean) {
        // Null data is the only end-of-list signal and stops further load-more requests. Non-null
        // data is appended, even an empty list, and loadMoreComplete lets the next request fire.
        if (bean.getData() == null) {
            adapter.loadMoreEnd();
        } else {

            adapter.addData(bean.getData().getList());
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Reset before the delay so the delayed request always starts from the first page.
        upPullNum = 1;
        // After 2 s the task reloads in "up" mode, stops the spinner and re-enables load-more,
        // which loadMoreEnd may have turned off.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                serviceList.loadServiceListInfo(token, upPullNum, 10, "up");
                swipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            }
        }, 2000);

    }

    /**
     * Lets other screens trigger a reload; MAIN mode keeps the handler and view calls on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusReceive(RefreshEvent event) {
        onRefresh();

    }

    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);
        // isLoading separates a failed load-more from a failed first load or refresh; only the
        // load-more case rolls the page back and shows the adapter's failure state.
        if (adapter != null && adapter.isLoading()) {
            upPullNum--;
            adapter.loadMoreFail();
        }
    }
}
