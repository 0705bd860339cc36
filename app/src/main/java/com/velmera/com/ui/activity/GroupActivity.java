/*
 * Lists the user's groups and lets the user create, edit or delete them. initView registers with
 * EventBus, reads the saved token and asks the Group presenter to load the groups. The presenter
 * answers through addGroupInfo or requstFail. The adapter calls back into showPopup and
 * showDelPopup with an item position. A result code of 4 from BulidGroupActivity and a posted
 * GroupEvent both lead to requstRefresh, which reloads the list. The EventBus registration made in
 * initView is undone in onDestroy.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.GroupBean;
import com.velmera.com.app.model.event.GroupEvent;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.Group;
import com.velmera.com.presenter.presenterImpl.GroupImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.adapter.GroupAdapter;
import com.velmera.com.ui.view.PopupDelGroup;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.GroupView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有分组列表页
 */

public class GroupActivity extends BaseCommonActivity implements GroupView{
    /**
     * True while the list is out of edit mode. The right_name click flips it and also flips every
     * item's select flag.
     */
    private boolean isLabel = true;
    @BindView(R.id.rl_back)    RelativeLayout rl_back;
    @BindView(R.id.title_name)  ColorTextView title_name;
    @BindView(R.id.mRecyclerView)  EasyRecyclerView mRecyclerView;
    @BindView(R.id.build_group)  LinearLayout build_group;
    @BindView(R.id.rl_collect_clear)RelativeLayout rl_collect_clear;
    @BindView(R.id.right_name)
    TextView right_name;
    private String token;
    private  Group group;
    private GroupAdapter adapter;
    /**
     * Only a successful addGroupInfo sets this list. showPopup and showDelPopup read it by
     * position, so they depend on the adapter's positions matching this list.
     */
    private  List<GroupBean.GroupData>data;
    private PopupDelGroup delGroup;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_group);
    }

    @Override
    public void initView() {
        // Registration has to happen before a GroupEvent can arrive. onDestroy unregisters, so a
        // finished screen is no longer delivered events.
        EventBus.getDefault().register(this);
        title_name.setText("所有分组");
        token=(String)SharedPreferencesUtils.getParam(this,"token","token");
        rl_collect_clear.setVisibility(View.VISIBLE);
        right_name.setText("编辑分组");
        group=new GroupImpl(this);
        group.loadGroupInfo(token);
    }

    @OnClick({R.id.rl_back,R.id.build_group,R.id.right_name})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.build_group:
               // Request code 1 lets onActivityResult recognise the return from
               // BulidGroupActivity. showPopup uses the same code when it opens a group for
               // editing.
               startActivityForResult (new Intent (GroupActivity.this, BulidGroupActivity.class),1);
                break;
            case R.id.right_name:
                // Flips every item's shop-select flag at once. This does nothing until data has
                // been filled by a successful addGroupInfo.
                if (data == null || adapter == null) {
                    break;
                }
                if (isLabel) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get (i).setShopSelect (true);
                    }
                    adapter.notifyDataSetChanged ();
                    isLabel = false;
                    right_name.setText ("完成");

                } else {
                    for (int i = 0; i < data.size(); i++) {
                        data.get (i).setShopSelect (false);
                    }
                    adapter.notifyDataSetChanged ();
                    right_name.setText ("编辑分组");
                    isLabel = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void addGroupInfo(final GroupBean bean) {
        if (bean.isSuccess ()) {
            data= bean.getData();
            build_group.setVisibility(View.VISIBLE);
            // Each successful load builds a new adapter over the new data and sets a new layout
            // manager.
            adapter=new GroupAdapter (this,this,data);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapterWithProgress(adapter);
            // The click listener reads from the final bean captured here, not from the data field.
            adapter.setOnItemClickListener(new GroupAdapter.OnItemClickListener () {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent=new Intent();
                    intent.setClass(GroupActivity.this,GroupDetailsActivity.class);
                    Bundle bundle=new Bundle();
                    // The key is spelled "tittle". GroupDetailsActivity reads it under the same
                    // spelling, along with "id" and "isdefault".
                    bundle.putString ("tittle",bean.getData ().get (position).getTagName ());
                    bundle.putInt ("id",bean.getData ().get (position).getId ());
                    bundle.putBoolean ("isdefault",bean.getData ().get (position).getModify ());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

        } else { //没数据的时候显示空布局
            // On failure the create-group row is hidden. data and adapter keep whatever an earlier
            // successful load set.
            build_group.setVisibility (View.GONE);
            mRecyclerView.setEmptyView(R.layout.view_empty);
            mRecyclerView.showEmpty();
        }
    }

    @Override
    public void showPopup(int position) {
        Intent intent=new Intent ();
        intent.setClass (GroupActivity.this,BulidGroupActivity.class);
        // Passes the group's id and name so BulidGroupActivity opens that group. Under request
        // code 1, a result code of 4 triggers a refresh.
        intent.putExtra ("groupId",data.get (position).getId ());
        intent.putExtra ("groupName",data.get (position).getTagName ());
        startActivityForResult (intent,1);
    }

    @Override
    public void showDelPopup(int position) {
        // Each call creates a new popup for the chosen group's id and replaces the reference to
        // any earlier one.
        delGroup=new PopupDelGroup (this,GroupActivity.this,data.get (position).getId ());
        delGroup.showPopupWindow();
    }

    @Override
    public void requstRefresh() {
        // Called directly and from GroupEvent. It leaves edit mode (button text and flag), then reloads the list.
        right_name.setText ("编辑分组");
        isLabel = true;
        group.loadGroupInfo(token);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 together with result code 4 reloads. Any other result, including a
        // cancel, leaves the list as it is.
        if(requestCode==1&&resultCode==4){
            requstRefresh();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy ();
        EventBus.getDefault ().unregister (this);
    }

    /**
     * MAIN delivers the event on the UI thread, so requstRefresh can touch views wherever the
     * event was posted. GroupDetailsActivity posts GroupEvent after it removes members, and that
     * refreshes this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusReceive(GroupEvent event) {
        requstRefresh();
    }

    @Override
    public void requstFail(String fail) {
        // The error layout takes the list's place, and the failure text is shown as a long toast.
        mRecyclerView.setErrorView(R.layout.view_error);
        mRecyclerView.showError();
        ToastUitl.showLong(fail);
    }
}
