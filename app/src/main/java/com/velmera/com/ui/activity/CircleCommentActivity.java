/*
 * Shows a paged list of comments that concern the user, with pull-to-refresh and load-more, plus
 * an input bar for replying. upPullNum is the page number: refresh resets it to 1 and requests
 * with "up", and load-more increments it and requests with "down". The presenter answers through
 * addCircleCommentInfo, which replaces the rows, or addOnMoreCircleCommentInfo, which appends
 * them. repley opens the input bar with a CommentConfig. A global-layout listener then measures
 * the keyboard and scrolls the chosen item above the bar. commentConfig is shared state: it is set
 * when the bar opens, set to null when it hides, and read by the send button.
 */
package com.velmera.com.ui.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.CircleComentBean;
import com.velmera.com.app.model.bean.CommentListBean;
import com.velmera.com.app.model.body.CircleComentIdBody;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.circle.CommentConfig;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.CircleComment;
import com.velmera.com.presenter.presenterImpl.CircleCommentImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.adapter.CircleCommentAdapter;
import com.velmera.com.ui.view.CommentListView;
import com.velmera.com.utils.SoftInputUtil;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.CircleCommentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子评论界面
 * */
public class CircleCommentActivity extends BaseCommonActivity implements CircleCommentView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Rows shown by the adapter; paging replaces or extends them through the adapter.
     */
    private List<CommentListBean.CommentListData.CommentListVO> beanList;
    private CircleCommentAdapter adapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sendIv)
    TextView sendIv;
    @BindView(R.id.circleEt)
    EditText editText;
    @BindView(R.id.editTextBodyLl)
    LinearLayout edittextbody;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    private  CircleComment circleComment;
    private String token;
    private  LinearLayoutManager layoutManager;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    private String content;
    private CommentConfig commentConfig;


    /**
     * Measurements saved by the layout listener and the measuring method, and combined in
     * getListviewOffset to compute the scroll offset.
     */
    private int currentKeyboardH;
    private int screenHeight;
    private int editTextBodyHeight;
    private int selectCircleItemH;
    private int selectCommentItemOffset;

    /**
     * Page currently loaded; it starts at 1 and is rolled back by requstFail when a load-more
     * fails.
     */
    private int upPullNum = 1;//上拉
    private Handler handler = new Handler();

    @Override
    public void initContentView() {
        setContentView(R.layout.at_circle_comment);
    }

    @Override
    public void initView() {

        token = (String) SharedPreferencesUtils.getParam(this,"token","token");

        title_name.setText("与我相关");
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color), Color.RED, Color.YELLOW, Color.GREEN);
        swipeRefreshLayout.setOnRefreshListener(this);
        circleComment = new CircleCommentImpl(this);
        // Initial load: page 1 with 10 items, marked "up".
        circleComment.loadCircleCommentInfo(token,1,10,"up");

        beanList = new ArrayList<>();

        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(adapter = new CircleCommentAdapter(this,this,beanList));
        adapter.setEnableLoadMore(true);//设置可加载更多
        adapter.openLoadAnimation(2);// 切换加载动画
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so a failure has to undo it in requstFail.
                upPullNum ++;

                circleComment.loadCircleCommentInfo(token,upPullNum,10,"down");
            }
        },mRecyclerView);

        // When the input bar is open, touching the list hides it and returns true, so that touch
        // is consumed; otherwise the list handles the event normally.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean isTouch =false;
                if (edittextbody.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, null);
                    isTouch = true;
                }
                return isTouch;
            }
        });
        setViewTreeObserver();
    }



    @Override
    public void addCircleCommentInfo(CommentListBean bean) {
        if (bean.isSuccess() && bean.getData() != null){
            // setNewData replaces all rows; a failed reply or null data leaves the list unchanged.
            adapter.setNewData(bean.getData().getList());

        }
    }
    @OnClick({R.id.rl_back,R.id.sendIv})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.sendIv:
                content = editText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(CircleCommentActivity.this, "评论内容不能为空...",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only "public" configs are sent; repley always builds that type, taking the group
                // and comment ids from the chosen row.
                if (commentConfig.getType().equals("public")) {
                    CircleComentIdBody body = new CircleComentIdBody();
                    body.setSellerFriendGroupId(commentConfig.getSellerFriendGroupId());
                    body.setContent(content);
                    body.setCommentId(commentConfig.getCommentId());
                    circleComment.loadCircleCommentIdInfo(token,body);
                }
                break;
        }
    }


    //加载更多
    @Override
    public void addOnMoreCircleCommentInfo(CommentListBean bean) {
        // Null data is treated as the last page, so loadMoreEnd stops further requests. Otherwise
        // the rows are appended and the load-more state is reset for the next page.
        if (bean.getData() == null){
            adapter.loadMoreEnd();

        }else {
            adapter.addData(bean.getData().getList());

            adapter.loadMoreComplete();//加载完成
        }

    }

    @Override
    public void addCommentInfo(CircleComentBean bean) {
        // On success the text is cleared and the bar hidden, which also sets commentConfig to
        // null.
        if (bean.isSuccess()){
            ToastUitl.showLong("评论成功");
            editText.setText("");
            updateEditTextBodyVisible(View.GONE, null);
        }else {
            ToastUitl.showLong(bean.getMessage());
        }
    }

    /**
     * Records the row position and ids, then opens the input bar for that row.
     */
    @Override
    public void repley(int position, int commentId, int circleId) {
        CommentConfig config = new CommentConfig();
        config.circlePosition = position;
        config.setType("public");
        config.setCommentId(commentId);
        config.setSellerFriendGroupId(circleId);
        updateEditTextBodyVisible(View.VISIBLE, config);
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 at once. The request runs 2000 ms later, and the spinner is stopped and
        // load-more re-enabled in the same Runnable.
        upPullNum = 1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                circleComment.loadCircleCommentInfo(token,upPullNum,10,"up");
                swipeRefreshLayout.setRefreshing(false);
                //重置adapter
                adapter.setEnableLoadMore(true);
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending delayed refresh so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        // Stored before measuring so the layout listener and the send button see the same config;
        // hiding passes null.
        this.commentConfig = commentConfig;
        edittextbody.setVisibility(visibility);

        measureCircleItemHighAndCommentItemOffset(commentConfig);

        if (View.VISIBLE == visibility) {
            editText.requestFocus();
            //弹出键盘
            SoftInputUtil.showSoftInput(editText.getContext(), editText);
        } else if (View.GONE == visibility) {
            //隐藏键盘
            SoftInputUtil.hideSoftInput(editText.getContext(), editText);
        }
    }
    /**
     * 测量偏移量
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {

        // Null means the bar is being hidden, so there is nothing to measure.
        if (commentConfig == null)
            return;

        // getChildAt indexes attached children, not adapter positions, so the first visible
        // position is subtracted. Example: position 12 with first visible 9 gives child 3. An
        // off-screen item gives null, and the previous height is kept.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        //只能返回当前可见区域（列表可滚动）的子项
        View selectCircleItem = layoutManager.getChildAt(commentConfig.circlePosition - firstPosition);

        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }
        //回复评论
        if (commentConfig.getType().equals("reply")) {
            CommentListView commentLv = (CommentListView) selectCircleItem.findViewById(R.id.commentList);
            if (commentLv != null) {
                //找到要回复的评论view
                View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
                if (selectCommentItem != null) {
                    //选择的commentItem 距选择的CircleItem底部的距离
                    selectCommentItemOffset = 0;
                    View parentView = selectCommentItem;
                    do {
                        int subItemBottom = parentView.getBottom();
                        parentView = (View) parentView.getParent();
                        if (parentView != null) {
                            selectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                        }
                    } while (parentView != null && parentView != selectCircleItem);
                }
            }
        }
    }

    private void setViewTreeObserver() {
        // Looked up again from the layout, and captured by the listener below.
        bodyLayout = (RelativeLayout) findViewById(R.id.bodyLayout);
        final ViewTreeObserver swipeRefreshLayoutVTO = bodyLayout.getViewTreeObserver();
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                bodyLayout.getWindowVisibleDisplayFrame(r);
                // When the frame's top differs from the status bar height, it is forced to that
                // height so the keyboard height is measured the same way with or without a
                // translucent status bar.
                int statusBarH =  getStatusBarHeight();//状态栏高度
                int screenH = bodyLayout.getRootView().getHeight();
                if(r.top != statusBarH ){
                    //r.top代表的是状态栏高度，在沉浸式状态栏时r.top＝0，通过getStatusBarHeight获取状态栏高度
                    r.top = statusBarH;
                }
                // Example: root height 1920, visible bottom 1100 and top 72 give 1920 - 1028 = 892
                // px of keyboard.
                int keyboardH = screenH - (r.bottom - r.top);

                // Scrolling triggers another layout pass, so acting only when the height changes
                // stops the listener from re-triggering itself endlessly.
                if (keyboardH == currentKeyboardH) {//有变化时才处理，否则会陷入死循环
                    return;
                }

                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                editTextBodyHeight = edittextbody.getHeight();

                // Less than 150 px is taken to mean the keyboard has closed, so the bar is hidden
                // and the config cleared.
                if (keyboardH < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE, null);
                    return;
                }

                //偏移listview
                if(layoutManager != null && commentConfig != null){
                    // Scrolls the selected item so that it ends just above the input bar.
                    layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition, getListviewOffset(commentConfig));
                }

            }
        });
    }
    /**
     * Reads the system "status_bar_height" dimension, or returns 0 when the resource is not found.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private int getListviewOffset(CommentConfig commentConfig) {
        if (commentConfig == null)
            return 0;
        // Space left above the keyboard and input bar after the item's height. Example: 1920 - 300
        // - 892 - 120 = 608, so the item's top is placed 608 px down.
        int listviewOffset = screenHeight
                - selectCircleItemH
                - currentKeyboardH
                - editTextBodyHeight;
        Log.e("screenHeight",screenHeight+"");
        Log.e("selectCircleItemH",selectCircleItemH+"");
        Log.e("currentKeyboardH",currentKeyboardH+"");
        Log.e("editTextBodyHeight",editTextBodyHeight+"");
        // For a reply, the comment's distance from the item bottom is added, so the comment row
        // sits above the bar instead of the item's bottom edge.
        if (commentConfig.getType().equals("reply")) {//回复评论的情况
            listviewOffset = listviewOffset + selectCommentItemOffset;
        }
        return listviewOffset;
    }


    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);
        // Only a failed load-more rolls the page back. Example: if page 3 fails, upPullNum returns
        // to 2 and the next load-more asks for page 3 again.
        if (adapter.isLoading()) {
            upPullNum--;
            adapter.loadMoreFail();
        }
    }
}
