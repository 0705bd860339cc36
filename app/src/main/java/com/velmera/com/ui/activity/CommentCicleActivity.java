/*
 * An activity that shows circle posts and lets the user add public comments, reply to comments and
 * toggle likes, sending each action through commentCicle and applying the server result to the
 * shown list. The post list arrives as a sticky EventBus event, and that event also creates the
 * adapter and layout manager that every later callback uses. The adapter calls
 * updateEditTextBodyVisible with a CommentConfig to open the input bar, and the send click picks a
 * public or reply request from that config. A global layout listener measures the soft keyboard
 * and scrolls the chosen post above the input bar. Results come back through addCommentInfo and
 * addFavoriteInfo, and the view callbacks getPublicComment and getReplyComment append the new
 * comment to the first post.
 */
package com.velmera.com.ui.activity;

import android.content.SharedPreferences;
import android.graphics.Rect;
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

import com.velmera.com.R;
import com.velmera.com.app.model.bean.CircleBean;
import com.velmera.com.app.model.bean.CircleComentBean;
import com.velmera.com.app.model.bean.CircleFavortBean;
import com.velmera.com.app.model.body.CircleComentBody;
import com.velmera.com.app.model.body.CircleComentIdBody;
import com.velmera.com.app.model.body.CircleFavortBody;
import com.velmera.com.app.model.event.CircleRefrshEvent;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.circle.CircleTestAdapter;
import com.velmera.com.circle.CommentConfig;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.CommentCicle;
import com.velmera.com.presenter.presenterImpl.CirclePresenter;
import com.velmera.com.presenter.presenterImpl.CommentCicleImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.view.CommentListView;
import com.velmera.com.utils.SoftInputUtil;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.CommentCircleView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentCicleActivity extends BaseCommonActivity  implements CommentCircleView {

    /**
     * Keyboard height from the last handled layout pass; a pass whose height equals it is ignored,
     * and getListviewOffset subtracts it.
     */
    private int currentKeyboardH;
    private int screenHeight;
    private int editTextBodyHeight;
    private int selectCircleItemH;

    /**
     * Distance from the bottom of the replied-to comment view down to the bottom of its post;
     * added to the scroll offset only for replies.
     */
    private int selectCommentItemOffset;

    protected SharedPreferences.Editor editor;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.mRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.editTextBodyLl)
    LinearLayout edittextbody;
    @BindView(R.id.circleEt)
    EditText editText;
    @BindView(R.id.sendIv)
    TextView sendIv;

    @BindView(R.id.title_name)
    ColorTextView title_name;

    private CirclePresenter presenter;
    private CommentConfig commentConfig;
    /**
     * Copy of commentConfig taken at send time, because closing the input bar sets commentConfig
     * to null before addCommentInfo runs and still needs the type and target name.
     */
    private CommentConfig sentCommentConfig;
    /**
     * Positions of like requests still waiting for an answer, in request order; addFavoriteInfo
     * takes the oldest, so this relies on answers arriving in the order they were sent.
     */
    private final ArrayDeque<Integer> favoritePositions = new ArrayDeque<>();
    private CircleTestAdapter adapter;
    private List<CircleBean.CircleData.ListData> list;
    private CommentCicle commentCicle;
    /**
     * Trimmed text of the last sent comment; addCommentInfo passes it on to the presenter.
     */
    private String content;
    /**
     * Most recently liked position, used by addFavoriteInfo when the queue is empty.
     */
    private int position;
    private String token;
    private LinearLayoutManager layoutManager;

    @OnClick({R.id.sendIv, R.id.rl_back})
    public void OnClick(View view) {
    switch (view.getId()) {
        case R.id.rl_back:
            finish();
            break;
        case R.id.sendIv:
            // Trimming makes input that is only whitespace count as empty, so no request is sent
            // for it.
            content = editText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(this, "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                return;
            }
            sentCommentConfig = commentConfig;
            // The type "public" sends a top-level comment; any other type sends a reply that also
            // carries the target commentId.
            if (commentConfig.getType().equals("public")){
                Log.e("dddd","ddddd");
                CircleComentBody body = new CircleComentBody();
                body.setSellerFriendGroupId(commentConfig.getSellerFriendGroupId());
                body.setContent(content);
                commentCicle.loadCircleCommentInfo(token,body);
            }else {
                Log.e("qqqq","qqqqq");
                CircleComentIdBody body = new CircleComentIdBody();
                body.setSellerFriendGroupId(commentConfig.getSellerFriendGroupId());
                body.setContent(content);
                body.setCommentId(commentConfig.getCommentId());
                commentCicle.loadCircleCommentIdInfo(token,body);
            }
            break;
        default:
            break;
    }
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.at_comment_circle);
    }

    @Override
    public void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        commentCicle = new CommentCicleImpl(this);
        // Registering here delivers the sticky post list to eventBusReceive; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        presenter = new CirclePresenter(this);
        // While the input bar is open, a touch on the list closes it and returns true to consume
        // that touch; otherwise returning false lets the list scroll and click as usual.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                if (edittextbody.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, null);
                    return true;
                }
                return false;


            }
        });
        title_name.setText("评论详情");
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusReceive(List<CircleBean.CircleData.ListData> list) {
        this.list = list;
        adapter = new CircleTestAdapter(this,this,this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setDatas(list);
        setViewTreeObserver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Listens to layout passes of bodyLayout to find the keyboard height and, when a keyboard is
     * open with a selected post, scrolls that post just above the input bar.
     */
    private void setViewTreeObserver() {
        bodyLayout = (RelativeLayout) findViewById(R.id.bodyLayout);
        final ViewTreeObserver swipeRefreshLayoutVTO = bodyLayout.getViewTreeObserver();
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener
                (new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        bodyLayout.getWindowVisibleDisplayFrame(r);

                        int statusBarH = getStatusBarHeight();//状态栏高度
                        int screenH = bodyLayout.getRootView().getHeight();
                        // Fixing the top at the status bar height keeps the visible height
                        // consistent, so with no keyboard the result is about the status bar
                        // height.
                        if (r.top != statusBarH) {
                            r.top = statusBarH;
                        }
                        // For example, screenH 1920, status bar 72 and r.bottom 1100 give 1920 -
                        // 1028 = 892; with no keyboard and r.bottom 1920 the result is 72, below
                        // the 150 threshold.
                        int keyboardH = screenH - (r.bottom - r.top);

                        if (keyboardH == currentKeyboardH) {//有变化时才处理，否则会陷入死循环
                            return;
                        }

                        currentKeyboardH = keyboardH;
                        screenHeight = screenH;//应用屏幕的高度
                        // The bar height is read here, after layout, because getListviewOffset
                        // needs its measured size.
                        editTextBodyHeight = edittextbody.getHeight();

                        // Closing the bar also clears commentConfig and hides the keyboard.
                        if (keyboardH < 150) {//说明是隐藏键盘的情况
                            updateEditTextBodyVisible(View.GONE, null);
                            return;
                        }
                        //偏移listview
                        if (layoutManager != null && commentConfig != null) {
                            // Puts the post's top at the computed offset from the top of the list,
                            // so its bottom, or for a reply the comment's bottom, lands just above
                            // the input bar.
                            layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition, getListviewOffset(commentConfig));
                        }
                    }
                });
    }

    /**
     * Reads the platform status_bar_height dimension; returns 0 if the resource is not found.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        this.commentConfig = commentConfig;
        edittextbody.setVisibility(visibility);

        measureCircleItemHighAndCommentItemOffset(commentConfig);

        if (View.VISIBLE == visibility) {
            editText.requestFocus();
            //弹起键盘
            SoftInputUtil.showSoftInput(editText.getContext(), editText);

        } else if (View.GONE == visibility) {
            //隐藏键盘
            SoftInputUtil.hideSoftInput(editText.getContext(), editText);
        }
    }

    @Override
    public void requstCommentInfo(int position) {

    }

    @Override
    public void requstFavorite(int position) {
        // Remembered for addFavoriteInfo; pending positions are queued in request order.
        this.position=position;
        favoritePositions.add(position);
        CircleFavortBody body=new CircleFavortBody();
        // Requires eventBusReceive to have set list; position indexes that list.
        body.setSellerFriendGroupId(list.get(position).getId());
        commentCicle.loadCircleFavortInfo(token,body);
    }

    @Override
    public void addCommentInfo(CircleComentBean bean) {
        // On success the reply or public path follows the config snapshot taken at send time, not
        // the current commentConfig. The username falls back to a default string, and a
        // CircleRefrshEvent is posted to other subscribers. On failure the server message is
        // shown.
        if (bean.isSuccess()){
            String name= (String) SharedPreferencesUtils.getParam(this,"username","新用户");
            if (sentCommentConfig.getType().equals("public")){
                Log.e("vvvv","vvvvv");
                presenter.addPublicComment(content,name,bean.getData().getCommentId(),bean.getData().getCommentaryCount());
            }else {
                Log.e("rrrr","rrrrr");
                presenter.addReplyComment(content,name,bean.getData().getCommentId(),sentCommentConfig.getName(),bean.getData().getCommentaryCount());
            }
            EventBus.getDefault().post(new CircleRefrshEvent());
        }else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    @Override
    public void addFavoriteInfo(CircleFavortBean bean) {
        // For example, likes at 3 and then 5 queue [3, 5], so the first answer updates item 3.
        Integer pending = favoritePositions.poll();
        int position = pending != null ? pending : this.position;
        if (bean.getSuccess()){
            // The like flag is flipped locally, while the count comes from the server answer.
            if (list.get(position).getLike()){
                list.get(position).setLike(false);
            }else {
                list.get(position).setLike(true);
            }
            list.get(position).setLikeCount(bean.getData().getLikeCount());
            adapter.notifyItemChanged(position);
            EventBus.getDefault().post(new CircleRefrshEvent());
        }else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }

    }

    @Override
    public void getPublicComment(String content, String fromName, int id,int commentCount) {
        CircleBean.CircleData.ListData.CommentVOList comment=new CircleBean.CircleData.ListData.CommentVOList();
        comment.setContent(content);
        comment.setFromName(fromName);
        comment.setId(id);

        list.get(0).setCommentaryCount(commentCount);
        if (list.get(0).getCommentVOList()==null){
            CircleBean.CircleData.ListData.CommentVOList bean = new CircleBean.CircleData.ListData.CommentVOList();
            bean.setContent(content);
            bean.setFromName(fromName);
            bean.setId(id);
            List<CircleBean.CircleData.ListData.CommentVOList> commentVOList=new ArrayList<>();
            commentVOList.add(bean);
            list.get(0).setCommentVOList(commentVOList);
        }else {
            CircleBean.CircleData.ListData.CommentVOList bean = new CircleBean.CircleData.ListData.CommentVOList();
            bean.setContent(content);
            bean.setFromName(fromName);
            bean.setId(id);
            list.get(0).getCommentVOList().add(bean);
        }
        adapter.notifyDataSetChanged();
        editText.setText("");
        updateEditTextBodyVisible(View.GONE, null);
    }

    @Override
    public void getReplyComment(String content, String fromName, int id, String targetName,int commentCount) {
        Log.e("tete","tete");
        CircleBean.CircleData.ListData.CommentVOList comment=new CircleBean.CircleData.ListData.CommentVOList();
        comment.setContent(content);
        comment.setFromName(fromName);
        comment.setId(id);
        comment.setTargetName(targetName);
        list.get(0).setCommentaryCount(commentCount);
        list.get(0).getCommentVOList().add(comment);
        adapter.notifyDataSetChanged();
        editText.setText("");
        updateEditTextBodyVisible(View.GONE, null);

    }

    /**
     * 获取listview需要偏移的高度
     */
    private int getListviewOffset(CommentConfig commentConfig) {
        if (commentConfig == null) {
            return 0;
        }
        // For example, 1920 - 600 - 800 - 120 - 96 = 304: a 600 px post placed 304 px down ends at
        // 904, 96 px above the bar top at 1920 - 800 - 120 = 1000.
        int listviewOffset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight- 96;//最后减去的值是为了增加偏移量，要不然回复框接着键盘
        Log.e("screenHeight",""+screenHeight);
        Log.e("selectCircleItemH",""+selectCircleItemH);
        Log.e("currentKeyboardH",""+currentKeyboardH);
        Log.e("editTextBodyHeight",""+editTextBodyHeight);
        if (commentConfig.getType().equals("reply")) {//回复评论的情况
            // Adding the comment's distance to the post bottom moves the post down, so the replied
            // comment, not the post end, sits above the bar.
            listviewOffset = listviewOffset + selectCommentItemOffset;
        }
        return listviewOffset;
    }

    /**
     * 测量偏移量
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        if (commentConfig == null) {
            return;
        }

        // getChildAt takes an index among the attached children, so the first visible position is
        // subtracted. A post that is off screen yields null, leaves the previous height in place
        // and skips the reply offset.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        //只能返回当前可见区域（列表可滚动）的子项
        View selectCircleItem = layoutManager.getChildAt(commentConfig.circlePosition- firstPosition);


        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }
        if (selectCircleItem != null && commentConfig.getType().equals("reply")) {//回复评论的情况
            // The same lookup inside the post finds the replied comment by its index among the
            // list's attached children.
            CommentListView commentLv = (CommentListView) selectCircleItem.findViewById(R.id.commentList);
            if (commentLv != null) {
                //找到要回复的评论view,计算出该view距离所属动态底部的距离
                View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
                if (selectCommentItem != null) {
                    //选择的commentItem距选择的CircleItem底部的距离
                    selectCommentItemOffset = 0;
                    View parentView = selectCommentItem;
                    // Climbs from the comment view to the post view, adding at each step the gap
                    // between the child's bottom and its parent's height. For example, 300 - 200 =
                    // 100 and then 560 - 500 = 60 give 160.
                    do {
                        int subItemBottom = parentView.getBottom();
                        parentView = (View) parentView.getParent();
                        if (parentView != null) {
                            selectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                        }
                    } while (parentView != null && parentView != selectCircleItem);

                    return;
                }
            }
        }


    }
    @Override
    public void requstFail(String fail) {
        // Any failure drops every pending like position, so a later addFavoriteInfo falls back to
        // the last requested position.
        favoritePositions.clear();
        ToastUitl.showLong(fail);
    }
}
