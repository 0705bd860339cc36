/*
 * Shows a paged list of news entries for the newsId passed to newInstance, loaded through a
 * MoreNewsImpl presenter that answers through the MoreNewsView callbacks. initView requests page 1
 * in "up" mode, and scrolling to the end asks for the next page in "down" mode while upPullNum
 * tracks the last page requested. addNewsInfo replaces the adapter contents, addMoreNewsInfo
 * appends to them, and requstFail rolls the page counter back when a load-more fails.
 * Pull-to-refresh waits two seconds on a Handler before reloading page 1, and pending posts are
 * dropped when the view is destroyed.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.MoreNewsBean;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.MoreNews;
import com.velmera.com.presenter.presenterImpl.MoreNewsImpl;
import com.velmera.com.ui.activity.HtmlActivity;
import com.velmera.com.ui.adapter.MoreNewsAdapter;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.MoreNewsView;

import java.util.ArrayList;
import java.util.List;

/**
 * The type More news fragment.
 */
public class MoreNewsFragment extends BaseFragment implements MoreNewsView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The M recycler view.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * The Swipe refresh layout.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private MoreNews moreNews;
    private List<MoreNewsBean.MoreNewsData.MoreNewsList> beanList;
    private MoreNewsAdapter adapter;
    private String token;
    private int newsId;
    /**
     * Last page number requested; starts at 1 because initView loads page 1, and each load-more
     * raises it before asking, so the first scroll to the end requests page 2.
     */
    private int upPullNum = 1;
    private Handler handler = new Handler();

    /**
     * New instance more news fragment.
     *
     * @param newsId the news id
     * @return the more news fragment
     */
    public static MoreNewsFragment newInstance(int newsId) {
        MoreNewsFragment fragment = new MoreNewsFragment();
        Bundle bundle = new Bundle();
        // Kept in the fragment arguments, which initView reads back, so the id survives the system
        // recreating the fragment.
        bundle.putInt("newsId", newsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frag_more_news;
    }

    @Override
    protected void managerArguments() {

    }

    @Override
    public void initView() {
        newsId = getArguments().getInt("newsId");
        // Passes the literal "token" as the fallback argument; MyFragment treats that same string
        // as guest mode.
        token = (String) SharedPreferencesUtils.getParam(getActivity(),"token","token");
        //顶部刷新的样式
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color),
                Color.RED,
                Color.YELLOW,
                Color.GREEN);
        swipeRefreshLayout.setOnRefreshListener(this);
        moreNews = new MoreNewsImpl(this);
        moreNews.loadMoreNewsInfo(token, 1, 10, newsId, "up");
        beanList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter = new MoreNewsAdapter(beanList));
        adapter.setEnableLoadMore(true);
        adapter.openLoadAnimation(1);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                upPullNum += 1;
                moreNews.loadMoreNewsInfo(token, upPullNum, 10, newsId, "down");


            }
        }, mRecyclerView);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked entry's title and id go to HtmlActivity inside a nested Bundle
                // stored under the "bundle" extra, so the receiver must unwrap that Bundle first.
                MoreNewsBean.MoreNewsData.MoreNewsList itemBean = (MoreNewsBean.MoreNewsData.MoreNewsList) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(getContext(), HtmlActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tittle", itemBean.getTitle());
                bundle.putInt("newsId", itemBean.getId());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reset at once, so the next load-more after this refresh requests page 2 again.
        upPullNum = 1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                moreNews.loadMoreNewsInfo(token, upPullNum, 10, newsId, "up");
                //关闭动画
                swipeRefreshLayout.setRefreshing(false);
                //开启加载更多
                adapter.setEnableLoadMore(true);
            }
        }, 2000);
    }

    @Override
    public void onDestroyView() {
        // Drops a refresh still waiting out its two-second delay, which would otherwise touch
        // swipeRefreshLayout and the adapter after their views are gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void addNewsInfo(MoreNewsBean bean) {
        if (bean.isSuccess()) {
            adapter.setNewData(bean.getData().getList());
        }
    }

    @Override
    public void addMoreNewsInfo(MoreNewsBean bean) {
        // A null data object is taken as the end of the list, and loadMoreEnd stops further
        // requests; a non-null page is appended, and loadMoreComplete lets the adapter ask for the
        // next one.
        if (bean.getData() == null) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(bean.getData().getList());
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);
        // The adapter is created only after the first request in initView, so an early failure can
        // find it null. The page is rolled back only for a failed load-more: a failed request for
        // page 3 returns upPullNum to 2, so the retry asks for page 3 again.
        if (adapter != null && adapter.isLoading()) {
            upPullNum -= 1;
            adapter.loadMoreFail();
        }
    }
}
