/*
 * Shows a paged feed of circle posts in a pull-to-refresh list, loading pages through the Circle
 * presenter and receiving results back through the CircleView callbacks. initView reads the saved
 * token and either shows the no-data panel or wires the adapter, paging and per-item clicks. The
 * presenter answers into addCircleInfo, addLoadMoreCircleInfo, addCircleFavortInfo and requstFail,
 * which share upPullNum, beanList and the favortPositions queue with the click handlers. A
 * CircleRefrshEvent arriving on the EventBus triggers a refresh and scrolls back to the current
 * offset.
 */
package com.velmera.com.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.CircleBean;
import com.velmera.com.app.model.bean.CircleComentBean;
import com.velmera.com.app.model.bean.CircleFavortBean;
import com.velmera.com.app.model.body.CircleFavortBody;
import com.velmera.com.app.model.event.CircleRefrshEvent;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.Circle;
import com.velmera.com.presenter.presenterImpl.CircleImpl;
import com.velmera.com.ui.activity.CircleCommentActivity;
import com.velmera.com.ui.activity.CommentCicleActivity;
import com.velmera.com.ui.activity.SellerShopActivity;
import com.velmera.com.ui.adapter.CircleAdapterTwo;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.CircleView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleFragment extends BaseFragment implements CircleView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Reset to 1 on refresh, incremented before each load-more request and decremented again when
     * that request fails, so a retry asks for the same page.
     */
    private int upPullNum = 1;//上拉加载的页码
    private String token;
    private Circle circle;
    /**
     * The list addCircleFavortInfo indexes into; replaced by each first-page result.
     */
    private List<CircleBean.CircleData.ListData> beanList;
    private CircleAdapterTwo adapter;
    @BindView(R.id.no_data)
    LinearLayout no_data;
    /**
     * Position of the most recent like click, used only when the queue is empty as a response
     * arrives.
     */
    private int position;
    /**
     * Row positions of like requests still awaiting a response, oldest first; each response
     * consumes one, and any failure empties it.
     */
    private final ArrayDeque<Integer> favortPositions = new ArrayDeque<>();
    /**
     * Runs the delayed refresh; its pending callbacks are removed in onDestroy.
     */
    private Handler handler = new Handler();
    private LinearLayoutManager manager;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static CircleFragment newInstance() {
        Bundle args = new Bundle();

        CircleFragment fragment = new CircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void managerArguments() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.frag_circle;
    }

    @Override
    public void initView() {
        //注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        token = (String) SharedPreferencesUtils.getParam(getActivity().getApplicationContext(), "token", "token");
        // getParam is given "token" as its fallback, so reading back exactly that string means no
        // real value came back; the list is hidden, the no-data panel shown, and circle, adapter
        // and manager stay null.
        if (token.equals("token")) {
            swipeRefreshLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        } else {
            //swipeRefreshLayout
            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color),
                    Color.RED, Color.YELLOW, Color.GREEN);
            swipeRefreshLayout.setOnRefreshListener(this);
            circle = new CircleImpl(this);
            // Requests the first page, 10 items per page.
            circle.loadCircleInfo(token, 1, 10, "up");

            //beanList之前的数据
            beanList = new ArrayList<>();
            manager=new LinearLayoutManager(getActivity());
            //设置布局
            mRecyclerView.setLayoutManager(manager);
            //设置adapter
            mRecyclerView.setAdapter(adapter = new CircleAdapterTwo(getActivity(), beanList));
        /*
        * 加载更多
        * 设置adapter
        * */
            adapter.setEnableLoadMore(true);
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            adapter.setOnLoadMoreListener(new BaseQuickAdapter
                    .RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The page advances before the request: after the first page and two load-more
                    // scrolls it asks for page 3.
                    upPullNum++;
                    //加载更多数据
                    circle.loadCircleInfo(token, upPullNum, 10, "down");
                }
            }, mRecyclerView);

            mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    final CircleBean.CircleData.ListData itemBean = (CircleBean.CircleData.ListData) baseQuickAdapter.getItem(i);
                    switch (view.getId()) {
                        case R.id.imgLogo://进入店铺
                            //点击了商店
                            Intent intent = new Intent();
                            intent.setClass(getContext(), SellerShopActivity.class);
                            intent.putExtra("sellerId", itemBean.getSellerInfoVO().getSellerUserId());
                            startActivity(intent);
                            break;
                        case R.id.favortBtn://点赞
                            // Saved so addCircleFavortInfo can update this row when the like
                            // response arrives. Pending positions are queued in request order.
                            position = i;
                            favortPositions.add(i);
                            //加载点赞的数据
                            CircleFavortBody body = new CircleFavortBody();
                            body.setSellerFriendGroupId(itemBean.getId());
                            circle.loadCircleFavortInfo(token, body);

                            break;
                        case R.id.btnComment://评论
                            // The item goes out as a one-element sticky event, which EventBus
                            // keeps so the comment screen can still receive it after it registers.
                            List<CircleBean.CircleData.ListData> sendData = new ArrayList<>();
                            sendData.add(itemBean);
                            //此处用于发送评论的实体类
                            EventBus.getDefault().postSticky(sendData);
                            //需要加载评论的页面
                            startActivity(new Intent(getContext(), CommentCicleActivity.class));
                            break;
                    }
                }
            });
        }
    }

    @OnClick(R.id.tc_about_me)
    public void OnClick(View view) {
        startActivity(new Intent(getContext(), CircleCommentActivity.class));
    }

    @Override
    public void addCircleInfo(CircleBean bean) {
        if (bean.isSuccess()) {
            // Replaces the held list and the adapter's data with the first page.
            beanList = bean.getData().getList();
            adapter.setNewData(beanList);
        } else {
            // A failed first page hides the list in favour of the no-data panel, the same state as
            // with no token.
            swipeRefreshLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addLoadMoreCircleInfo(CircleBean bean) {
        // A response without data ends paging: the adapter stops requesting more and shows its end
        // state.
        if (bean.getData() == null) {
            adapter.loadMoreEnd();
            ToastUitl.showLong("没有更多数据了");
        } else {
            adapter.addData(bean.getData().getList());
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void addCircleFavortInfo(CircleFavortBean bean) {
        // Takes the oldest pending position, since responses are matched to clicks in request
        // order; falls back to the last clicked position if the queue is empty, as after
        // requstFail has cleared it.
        Integer pending = favortPositions.poll();
        int position = pending != null ? pending : this.position;
        // On success the like flag is flipped and the count is taken from the response, so the row
        // shows the server's total rather than a locally adjusted one.
        if (bean.getSuccess()) {
            if (beanList.get(position).getLike()) {
                beanList.get(position).setLike(false);
            } else {
                beanList.get(position).setLike(true);
            }
            beanList.get(position).setLikeCount(bean.getData().getLikeCount());
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void addCircleCommentInfo(CircleComentBean bean) {

    }

    @Override
    public void onRefresh() {
        // The page resets at once, but the reload, stopping the spinner and re-enabling load-more
        // run 2000 ms later through handler.
        upPullNum = 1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                circle.loadCircleInfo(token, upPullNum, 10, "up");
                swipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            }
        }, 2000);
    }

    @Override
    public void requstFail(String fail) {
        // Any failure drops every pending like position; later like responses then fall back to
        // the last clicked position.
        favortPositions.clear();
        ToastUitl.showLong(fail);
        // adapter is null when no token was found. Only a failed load-more rolls back the page: a
        // failed request for page 3 leaves upPullNum at 2, so the next scroll asks for page 3
        // again.
        if (adapter != null && adapter.isLoading()) {
            upPullNum--;
            adapter.loadMoreFail();
        }
    }

    /**
     * 获取列表视图的偏移量
     */
    private int[] getRecyclerViewLastPosition(LinearLayoutManager layoutManager) {
        // pos[0] is the adapter position of the first fully visible item; pos[1] is the top edge
        // in pixels of the first attached child lying fully inside the padding, or 0 when none
        // does.
        int[] pos = new int[2];
        pos[0] = layoutManager.findFirstCompletelyVisibleItemPosition();
        int first = 0;
        int end = mRecyclerView.getChildCount();


        OrientationHelper helper = OrientationHelper.createOrientationHelper(layoutManager, OrientationHelper.VERTICAL);
        int start = helper.getStartAfterPadding();
        int endAfterPadding = helper.getEndAfterPadding();

        int next = end > first ? 1 : -1;

        // Scans children in order and stops at the first one lying entirely inside the padded
        // area. With start 0 and end 1000, a child spanning 120..480 gives pos[1] = 120. With no
        // attached children the loop is skipped.
        for (int i = first; i != end; i += next) {
            View child = mRecyclerView.getChildAt(i);
            int childStart = helper.getDecoratedStart(child);
            int childEnd = helper.getDecoratedEnd(child);
            // 第一个完全可见的子视图
            if (childStart < endAfterPadding && childEnd > start
                    && childStart >= start && childEnd <= endAfterPadding) {
                pos[1] = childStart;
                break;
            }
        }
        return pos;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending callbacks keeps the delayed refresh from running after destruction;
        // unregistering stops further event delivery.
        handler.removeCallbacksAndMessages(null);
        //解除注册
        EventBus.getDefault().unregister(this);
    }

    /*
    * 刷新并保持目前的位置
    * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusReceive(CircleRefrshEvent event) {
        // The reload itself runs 2000 ms later, so the position captured below reflects the list
        // as it is now, and scrolling to it keeps the visible item at its current offset.
        this.onRefresh();
        getRecyclerViewLastPosition(manager);
        int[] position = getRecyclerViewLastPosition(manager);
        manager.scrollToPositionWithOffset(position[0], position[1]);
    }
}
