/*
 * Shows help-center entries in a paged list with pull-to-refresh and load-more. The HelpCenter
 * presenter is asked for pages of 10 entries, using the stored token. Results come back through
 * the HelpCenterView callbacks: addHelpCenterInfo replaces the adapter's list and
 * addLoadMoreHelpCenterInfo appends to it. upPullNum is the shared page counter. Refresh resets it
 * to 1, each load-more raises it by one, and requstFail lowers it again so that the failed page is
 * asked for once more.
 */
package com.velmera.com.ui.activity;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.HelpCenterBean;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.HelpCenter;
import com.velmera.com.presenter.presenterImpl.HelpCenterImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.adapter.HelpCenterAdapter;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.HelpCenterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心
 *
 */

public class HelpCenterActivity extends BaseCommonActivity implements HelpCenterView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Number of the last page requested. It starts at 1 to match the first request in initView.
     */
    private int upPullNum = 1;
    private HelpCenterAdapter adapter;
    /**
     * Delays refresh requests. onDestroy clears any runnable still waiting.
     */
    private Handler handler = new Handler();

    private String token;
    private HelpCenter helpCenter;

    /**
     * Starts empty and is given to the adapter. Later pages arrive through setNewData and addData.
     */
    private List<HelpCenterBean.HelpCenterData.HelpBaseInfoVO> beanList;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_help_center);
    }

    @Override
    public void initView() {

        title_name.setText("帮助中心");
        helpCenter = new HelpCenterImpl(this);

        //获取token
        token = (String) SharedPreferencesUtils.getParam(getApplicationContext(), "token", "token");

        //设置刷新颜色
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color),
                Color.RED, Color.YELLOW, Color.GREEN);
        //设置下拉监听
        swipeRefreshLayout.setOnRefreshListener(this);
        beanList = new ArrayList<>();

        //第一个参数 获取token
        //第二个参数 第几页
        //第三个参数 最大数量
        //第四个参数  初始化可传 up 上拉可传 down
        helpCenter.loadHelpCenterInfo(token, 1, 10, "up");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //初始化适配器
        mRecyclerView.setAdapter(adapter = new HelpCenterAdapter(beanList));
        adapter.setEnableLoadMore(true);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Each load-more asks for the next page with "down". For example, after page 1 the first
        // trigger requests page 2 and the next one requests page 3.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                upPullNum = upPullNum + 1;
                helpCenter.loadHelpCenterInfo(token, upPullNum, 10, "down");
            }
        }, mRecyclerView);

    }

    @OnClick({R.id.rl_back  })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void addHelpCenterInfo(HelpCenterBean bean) {
        // Unsuccessful responses leave the list unchanged. Only a successful bean replaces the
        // whole list.
        if (bean.isSuccess()) {
            Log.e("ddddd", "ddddddd");
            //一般刷新和上拉都用这两个方法(设置数据 , 添加更多数据)
            adapter.setNewData(bean.getData().getList());
        }
    }

    @Override
    public void addLoadMoreHelpCenterInfo(HelpCenterBean bean) {
        // A bean with no data means there are no more pages, so load-more is ended. Otherwise the
        // page is appended and the footer is reset so the next scroll can trigger another load.
        if (bean.getData() == null) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(bean.getData().getList());
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // The counter resets at once, but the request is sent only after 2000 ms. The spinner
        // stops right after the request is sent, not when the response arrives.
        upPullNum = 1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                helpCenter.loadHelpCenterInfo(token, upPullNum, 10, "up");
                //结束刷新效果
                swipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            }
        }, 2000);
    }

    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);
        // Only load-more failures roll the counter back. For example, if page 3 fails, upPullNum
        // goes back to 2 and the next load-more asks for page 3 again. A failure on page 1 only
        // shows the toast.
        if (upPullNum > 1) {
            upPullNum = upPullNum - 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes a refresh runnable that is still waiting, so it cannot call the presenter or
        // views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
