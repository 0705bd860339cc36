/*
 * Shows the members of one group and lets the user remove some of them. initView reads the token
 * and the "tittle", "id" and "isdefault" extras that GroupActivity sets, then asks the
 * GroupDetails presenter to load the members. Results come back through addGroupDetailsInfo,
 * addRemoveGroupInfo, addGenrerateUrlInfo or requstFail. The rl_collect_clear button first
 * switches to manage mode, where the header checkbox and each item's select-group flag pick
 * members; a second press sends their ids for removal. A successful removal reloads this list and
 * posts GroupEvent so that the group list refreshes too.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.GenrerateUrlBean;
import com.velmera.com.app.model.bean.GroupDetailsBean;
import com.velmera.com.app.model.body.RemoveGroupBody;
import com.velmera.com.app.model.event.GroupEvent;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.GroupDetails;
import com.velmera.com.presenter.presenterImpl.GroupDetailsImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.adapter.GroupDetailsAdapterTwo;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.GroupDetailsView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 分组详情列表页
 */

public class GroupDetailsActivity extends BaseCommonActivity implements GroupDetailsView {
    /**
     * Public and static, so it is shared by all instances and outlives this screen. It is 1 in
     * manage mode and 0 otherwise. Every exit path here sets it back to 0: the 完成 button, a failed
     * load, the title back button, and the back and home keys.
     */
    public static int REMOVE_STATUS = 0;

    @BindView(R.id.cb_all)
    CheckBox cb_all;
    @BindView(R.id.mRecyclerView)
    EasyRecyclerView mRecyclerView;
    @BindView(R.id.rl_collect_clear)
    RelativeLayout rl_collect_clear;
    @BindView(R.id.right_name)
    TextView right_name;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
        ColorTextView title_name;
    @BindView(R.id.ll_cb)
    LinearLayout llCb;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_left)
    TextView tv_left;

    /**
     * Comes from the "id" extra and is 0 when that extra is absent.
     */
    private int groupId;
    /**
     * When false, a successful load hides the manage button, so members of that group cannot be
     * removed here. It defaults to true when the extra is missing.
     */
    private boolean isDefault;
    private String token;
    private GroupDetails groupDetails;
    /**
     * Starts empty for the adapter and is replaced by the loaded data on success.
     * selectGroupRetrun, allSelect and getCheckedCustmor all read the selection flags from it.
     */
    private List<GroupDetailsBean.GroupDetailsData> list;
    private GroupDetailsAdapterTwo adapter;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_group_details);

    }

    @Override
    public void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        Intent intent = getIntent();
        // The screen relies on the extras bundle that GroupActivity's item click builds.
        Bundle bundle = intent.getExtras();
        isDefault = bundle.getBoolean("isdefault", true);
        groupId = bundle.getInt("id");
        list = new ArrayList<>();
        groupDetails = new GroupDetailsImpl(this);
        title_name.setText(bundle.getString("tittle"));
        groupDetails.loadGroupDetailsInfo(token, groupId);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rl_collect_clear.setVisibility(View.VISIBLE);
        right_name.setText("管理");
        adapter = new GroupDetailsAdapterTwo(this, list);
        mRecyclerView.setAdapterWithProgress(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem reads from the adapter's data, which after a load is the list passed to
                // setNewData.
                GroupDetailsBean.GroupDetailsData itemBean = (GroupDetailsBean.GroupDetailsData) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(GroupDetailsActivity.this, SellerProfileActivity.class);
                intent.putExtra("sellerUserId", itemBean.getSellerUserId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GroupDetailsBean.GroupDetailsData itemBean = (GroupDetailsBean.GroupDetailsData) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.send_msg:
                        // Chat needs the seller's appkey as its userId. Without an appkey, only a
                        // toast is shown.
                        if (itemBean.getSellerAppkey() != null) {
                            Intent intent = new Intent(GroupDetailsActivity.this, ChatActivity.class);
                            Bundle mBundle = new Bundle();
                            mBundle.putString("userId", itemBean.getSellerAppkey());
                            intent.putExtras(mBundle);
                            intent.putExtra("objectUserName", itemBean.getShopTitle());
                            intent.putExtra("objectHeadImageUrl", itemBean.getShopLogo());
                            startActivity(intent);
                        } else {
                            ToastUitl.showLong("获取userId失败");
                        }

                        break;
                    case R.id.expand:
                        // Toggles the item's expanded state. For the last item it also scrolls to
                        // the end; for example, with 5 items a tap at position 4 scrolls so the
                        // expanded content stays visible.
                        if (itemBean.getIsSelect()) {
                            itemBean.setSelect(false);
                        } else {
                            itemBean.setSelect(true);

                        }
                        adapter.notifyItemChanged(position);
                        if (list.size() - 1 == position) {
                            mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
                        }
                        break;
                }

            }
        });
        // This also fires when setChecked changes the state from code, as in selectGroupRetrun and
        // addRemoveGroupInfo. Checking selects every item; unchecking clears every item only while
        // all of them are still selected.
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // With 3 items all selected, unchecking clears all 3. With 2 of 3 selected,
                // selectGroupRetrun unchecks the box, the condition is false, and those 2 stay
                // selected.
                if (b || allSelect() == list.size()) {
                    setAllChecked(b);
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

    @OnClick({R.id.rl_back, R.id.rl_collect_clear,R.id.tv_left})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                REMOVE_STATUS = 0;
                finish();
                break;
            case R.id.rl_collect_clear:
                // The mode is read from the button text. "管理" means manage mode is not on yet; any
                // other text means this press submits the removal.
                if (right_name.getText().equals("管理")) {
                    REMOVE_STATUS = 1;
                    tv_left.setText("完成");
                    tv_left.setVisibility(View.VISIBLE);
                    img_back.setVisibility(View.GONE);
                    llCb.setVisibility(View.VISIBLE);
                    right_name.setText("移除分组");
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty array means no member is selected, and no request is sent.
                    int[] data = getCheckedCustmor();
                    if (data.length == 0) {
                        ToastUitl.showShort("暂未选择成员");
                        return;
                    }
                    RemoveGroupBody body = new RemoveGroupBody();
                    // The body carries this group's id and the sellerUserInfoId of each selected
                    // member.
                    body.setSystemGrouppingId(groupId);
                    body.setUserIdList(data);
                    groupDetails.loadRemoveGroupInfo(token, body);
                }
                break;
            case R.id.tv_left:
                // Leaving manage mode does not clear the items' select flags, so reopening it
                // shows the earlier choices.
                REMOVE_STATUS = 0;
                img_back.setVisibility(View.VISIBLE);
                tv_left.setVisibility(View.GONE);
                right_name.setText("管理");
                llCb.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                break;
        }

    }

    //id集合
    private int[] getCheckedCustmor() {
        // Collects the sellerUserInfoId of each selected item in list order and copies the ids
        // into an int array. For example, items 0 and 2 selected with ids 11 and 13 give {11, 13}.
        List<Integer> idList = new ArrayList<>();
        idList.clear();
        for (int i = 0; i < list.size(); i++) {
            boolean checked = list.get(i).isSelectGroup();
            if (checked) {
                idList.add(list.get(i).getSellerUserInfoId());
            }
        }
        // Stays empty when nothing is selected, which OnClick uses to refuse the removal.
        int[] id = {};
        if (idList.size() != 0) {
            id = new int[idList.size()];
            for (int itemP = 0; itemP < idList.size(); itemP++) {
                id[itemP] = idList.get(itemP);
            }
        }
        return id;

    }

    /**
     * 处理 全选框
     */
    void setAllChecked(boolean b) {


        // Sets the flag on every item. The caller notifies the adapter afterwards.
        for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelectGroup(b);
        }


    }


    @Override
    public void addGroupDetailsInfo(GroupDetailsBean bean) {
        if (bean.isSuccess()) {
            if (!isDefault) {
                rl_collect_clear.setVisibility(View.GONE);
            }
            // The loaded items replace the old list, so earlier selection flags do not carry over.
            list = bean.getData();
            adapter.setNewData(list);

        } else {
            // A failed load takes the screen out of manage mode and hides the manage button.
            REMOVE_STATUS=0;
            tv_left.setVisibility(View.GONE);
            img_back.setVisibility(View.VISIBLE);
            llCb.setVisibility(View.GONE);
            rl_collect_clear.setVisibility(View.GONE);
            mRecyclerView.showEmpty();
        }


    }

    @Override
    public void addRemoveGroupInfo(CommonBean bean) {
        if (bean.getSuccess()) {
            // Unchecking runs the cb_all listener on the old list first; the reload that follows
            // replaces the list with fresh items.
            cb_all.setChecked(false);
            groupDetails.loadGroupDetailsInfo(token, groupId);
            ToastUitl.showShort(bean.getMessage());
            // GroupActivity receives this event in eventBusReceive and reloads its groups.
            EventBus.getDefault().post(new GroupEvent());
        } else {
            ToastUitl.showShort(bean.getMessage());
        }

    }

    @Override
    public void expandList(int position) {
        // Works the same way as the expand child click: it toggles the item and scrolls when the
        // item is last.
        if (list.get(position).getIsSelect()) {
            list.get(position).setSelect(false);
        } else {
            list.get(position).setSelect(true);
        }
        adapter.notifyItemChanged(position);
        if (list.size() - 1 == position) {
            mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void addGenrerateUrlInfo(GenrerateUrlBean bean) {
        // The URL from the response is passed under the "url" extra.
        startActivity(new Intent(GroupDetailsActivity.this, GenerateQRCodeActivity.class).putExtra("url", bean.getData()));
    }

    @Override
    public void requestQrcodeUrl(int position) {
        // Requests a URL for the item's sellerUserId. The reply arrives in addGenrerateUrlInfo.
        groupDetails.loadGenrerateUrlInfo(token, list.get (position).getSellerUserId ());
    }

    @Override
    public void selectGroupRetrun() {
        // Keeps the header box in step after an item's selection changes. Because setChecked runs
        // the cb_all listener, unchecking here when not all items are selected leaves the item
        // flags as they are.
        if (allSelect() == list.size()) {
            cb_all.setChecked(true);
        } else {
            cb_all.setChecked(false);
        }

    }

    @Override
    public void requstFail(String fail) {
        mRecyclerView.showError();
        ToastUitl.showLong(fail);
    }

    /**
     * 判断数量
     */
    private int allSelect() {
        // Counts the selected items. An empty list gives 0, which equals list.size(), so it counts
        // as all selected and selectGroupRetrun checks the box.
        int i = 0;
        for (int j = 0; j < list.size(); j++) {
            boolean selectOne = list.get(j).isSelectGroup();
            if (selectOne) {
                i = i + 1;
            }

        }
        return i;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key finishes the screen directly and returns true, so the default handling does
        // not also run. The home key resets the status and is then passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 如果不使用父类方法则需要手动进行返回
            GroupDetailsActivity.REMOVE_STATUS = 0;
            finish();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            GroupDetailsActivity.REMOVE_STATUS = 0;
        }
        return super.onKeyDown(keyCode, event);
    }
}
