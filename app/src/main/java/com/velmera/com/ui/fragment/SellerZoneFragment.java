/*
 * Shows a seller's circle posts in a vertical list with pull-to-refresh, paged load-more of ten
 * posts, and comment and like buttons on each post. Requests go through the SellerZone presenter,
 * whose answers arrive in the CircleView callbacks. Paging uses upPullNum the same way as the
 * shop's product list: it is reset to 1 on refresh, raised on load-more and lowered when a
 * load-more fails. A like is split across two calls. The child-click handler stores the tapped row
 * in position and sends the request, and addCircleFavortInfo later updates that row in list, the
 * data kept from the latest first-page response.
 */
package com.velmera.com.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.CircleBean;
import com.velmera.com.app.model.bean.CircleComentBean;
import com.velmera.com.app.model.bean.CircleFavortBean;
import com.velmera.com.app.model.body.CircleFavortBody;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.SellerZone;
import com.velmera.com.presenter.presenterImpl.SellerZoneImpl;
import com.velmera.com.ui.activity.CommentCicleActivity;
import com.velmera.com.ui.adapter.CircleAdapterTwo;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.CircleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SellerZoneFragment extends BaseFragment implements CircleView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tc_about_me)
    View tc_about_me;
    private SellerZone circle;
    private CircleAdapterTwo adapter;
    /**
     * Rows of the latest successful first-page response; the like callback reads and changes posts
     * through it.
     */
    private List<CircleBean.CircleData.ListData> list;
    private List<CircleBean.CircleData.ListData> beanList;
    /**
     * Row of the most recent like tap, read when the like response arrives.
     */
    private int position;
    private String token;
    private int upPullNum = 1;
    private Handler handler = new Handler();
    private int sellerId;

    public static SellerZoneFragment newInstance(int sellerId) {

        Bundle args = new Bundle();

        SellerZoneFragment fragment = new SellerZoneFragment();
        args.putInt("sellerId", sellerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frag_circle;
    }

    @Override
    public void initView() {

        // 与我相关 belongs to the circle tab, not to a shop's page
        tc_about_me.setVisibility(View.GONE);
        sellerId = getArguments().getInt("sellerId");
        token = (String) SharedPreferencesUtils.getParam(getActivity().getApplicationContext(), "token", "token");
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color), Color.RED, Color.YELLOW, Color.GREEN);
        swipeRefreshLayout.setOnRefreshListener(this);//添加下拉刷新事件
        // 请求数据
        circle = new SellerZoneImpl(this);
        // Loads the first page, ten posts, with "up".
        circle.loadSellerZoneInfo(token, 1, 10, sellerId, "up");
        beanList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created inside the setAdapter call and shows the empty beanList until the
        // first response.
        mRecyclerView.setAdapter(adapter = new CircleAdapterTwo(getActivity(), beanList));

        adapter.setEnableLoadMore(true);//开启自动加载
        adapter.openLoadAnimation(1);//加载动画
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                upPullNum++;
                circle.loadSellerZoneInfo(token, upPullNum, 10, sellerId, "down");
            }
        }, mRecyclerView);
        // Only taps on child views reach this listener. They are told apart by view id, and
        // children other than the comment and like buttons do nothing.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CircleBean.CircleData.ListData itemBean = (CircleBean.CircleData.ListData) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btnComment:
                        // The post is wrapped in a one-element list and posted as a sticky event
                        // so CommentCicleActivity can read it after it starts.
                        List<CircleBean.CircleData.ListData> sendData = new ArrayList<>();
                        sendData.add(itemBean);
                        EventBus.getDefault().postSticky(sendData);
                        startActivity(new Intent(getContext(), CommentCicleActivity.class));
                        break;
                    case R.id.favortBtn:
                        // The qualifier is needed because the parameter named position hides the
                        // field.
                        SellerZoneFragment.this.position = position;
                        CircleFavortBody body = new CircleFavortBody();
                        body.setSellerFriendGroupId(itemBean.getId());
                        circle.loadCircleFavortInfo(token, body);
                        break;
                }
            }
        });
    }


    @Override
    protected void managerArguments() {

    }

    @Override
    public void addCircleInfo(CircleBean circleBean) {
        if (circleBean.isSuccess()) {
            // Keeps this list so addCircleFavortInfo can look up the liked post.
            list = circleBean.getData().getList();
            adapter.setNewData(list);
        }
    }

    @Override
    public void addLoadMoreCircleInfo(CircleBean circleBean) {
        // A null data block means there are no more pages: load-more stops and a no-more-data
        // toast is shown.
        if (circleBean.getData() == null) {
            adapter.loadMoreEnd();
            ToastUitl.showLong("没有更多数据了");
        } else {
            adapter.addData(circleBean.getData().getList());
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void addCircleFavortInfo(CircleFavortBean circleFavortBean) {
        if (circleFavortBean.getSuccess()) {
            // Flips the like flag locally and takes the new count from the response. Example: a
            // liked post with 5 likes becomes unliked, and its count is set to whatever value the
            // server returns.
            if (list.get(position).getLike()) {
                list.get(position).setLike(false);
            } else {
                list.get(position).setLike(true);
            }
            list.get(position).setLikeCount(circleFavortBean.getData().getLikeCount());
            // Redraws only the changed row.
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void addCircleCommentInfo(CircleComentBean circleComentBean) {

    }

    @Override
    public void onRefresh() {
        upPullNum = 1; //下拉刷新需重置page为1
        // Same delayed page-1 reload as the shop's product list, without a sort code.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                circle.loadSellerZoneInfo(token, upPullNum, 10, sellerId, "up");
                swipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);//开启自动加载
            }
        }, 2000);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void requstFail(String msg) {
        ToastUitl.showLong(msg);
        // Only a failed load-more rolls the page back and shows the adapter's retry state.
        if (adapter != null && adapter.isLoading()) {
            upPullNum--;
            adapter.loadMoreFail();
        }
    }
}
