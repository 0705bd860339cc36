/*
 * Lets the user create a friend tag or, when started with a nonzero "groupId" extra, edit an
 * existing one. Members come from two places: the presenter's group-details reply
 * (addGroupDetailsInfo) and EventBus posts of List<FriendBean> handled in onEventMainThread. Both
 * fill the adapter and rebuild arr, the array of member seller ids. arr is shared state: it is
 * passed to SelectFriendListActivity and submitted by the confirm button. Confirm sends a
 * BulidGroupBody or an EditGroupBody through the presenter, and addBulidGroupInfo finishes the
 * screen on success.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.FriendBean;
import com.velmera.com.app.model.bean.GroupDetailsBean;
import com.velmera.com.app.model.body.BulidGroupBody;
import com.velmera.com.app.model.body.EditGroupBody;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.BulidGroup;
import com.velmera.com.presenter.presenterImpl.BulidGroupImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.adapter.BulidGroupAdapterTwo;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.BulidGroupView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建标签界面
 * */

public class BulidGroupActivity extends BaseCommonActivity implements BulidGroupView {
    @BindView(R.id.mRecyclerView)
    EasyRecyclerView mRecyclerView;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.rl_collect_clear)
    RelativeLayout rl_collect_clear;
    @BindView(R.id.right_name)
    TextView right_name;
    @BindView(R.id.input_label)
    EditText input_label;
    @BindView(R.id.add_friend)
    TextView add_friend;
    @BindView(R.id.friend_count)
    TextView friend_count;

    /**
     * Presenter built in initView with this activity as its view, so its results come back through
     * the BulidGroupView callbacks below.
     */
    private BulidGroup group;
    private String token;

    private BulidGroupAdapterTwo adapter;
    /**
     * Backing list handed to the adapter; rows are added only through adapter.addData.
     */
    List<FriendBean> list;
    /**
     * Seller user ids of every member row; null until the first member list arrives, and while
     * null the confirm button refuses to submit.
     */
    private int[] arr;
    /**
     * Zero (the default when the extra is absent) means create mode; any other value is the tag id
     * being edited.
     */
    private int groupId;



    @Override
    public void initContentView() {
        setContentView(R.layout.at_bulid_group);
    }

    @Override
    public void initView() {
        // Token saved in preferences, with "token" as the fallback value; it is sent with every
        // presenter request.
        token = (String) SharedPreferencesUtils.getParam(this,"token","token");
        // Registered here and unregistered in onDestroy, so the bus holds no reference to the
        // activity after it is destroyed.
        EventBus.getDefault().register(this);
        group = new BulidGroupImpl(this);
        title_name.setText("新建标签");
        rl_collect_clear.setVisibility(View.VISIBLE);
        right_name.setText("确定");

        groupId = getIntent().getIntExtra("groupId", 0);
        String groupName = getIntent().getStringExtra("groupName");
        if (groupId != 0){
            input_label.setText(groupName);
            // Places the cursor after the prefilled name.
            input_label.setSelection(groupName.length());

            //加载群信息
            group.loadGroupDetailsInfo(token, groupId);

        }




       list = new ArrayList<>();
        //设置RecyclerView
        adapter = new BulidGroupAdapterTwo(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapterWithProgress(adapter);
    }

    @OnClick({R.id.rl_back,R.id.add_friend,R.id.right_name})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.add_friend:
                Intent intent  = new Intent();
                intent.setClass(this,SelectFriendListActivity.class);
                // Sends the ids already added, or null if none have been added yet.
                intent.putExtra("arr",arr);
                startActivity(intent);
                break;
            case R.id.right_name:
                // Trimmed, so a name made only of spaces counts as empty.
                String lable = input_label.getText().toString().trim();
                // Both modes run the same checks in the same order, name first and then members;
                // they differ only in the body type and in the tag id sent for edits.
                if (groupId == 0){
                    if(lable.length() != 0){
                        if (arr != null){
                            BulidGroupBody body = new BulidGroupBody();
                            body.setTagName(lable);
                            body.setSellerUserIdList(arr);
                            group.loadBulidGroupInfo(token,body);
                        }else {
                            ToastUitl.showToastWithImg("您还未添加成员",R.mipmap.ic_error);
                        }
                    }else {
                        ToastUitl.showToastWithImg("您未输入分组名称",R.mipmap.ic_error);
                    }
                }else {
                    if(lable.length() != 0){
                        if (arr != null){
                            EditGroupBody body = new EditGroupBody();
                            body.setTagId(groupId);
                            body.setTagName(lable);
                            body.setSellerUserIdList(arr);
                            group.loadEditGroupInfo(token,body);
                        }else {
                            ToastUitl.showToastWithImg("您还未添加成员",R.mipmap.ic_error);
                        }
                    }else {
                        ToastUitl.showToastWithImg("您未输入分组名称",R.mipmap.ic_error);
                    }
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes the adapter and a TextView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<FriendBean> list) {


       // Before appending, removes from the incoming list every friend whose sellerUserId is
       // already a row. j-- keeps the index on the element that shifted into the removed slot.
       // Example: rows 5,7 and incoming 7,9 leave incoming as 9, so rows become 5,7,9. The posted
       // list itself is changed, and duplicates inside the incoming list are not compared with one
       // another.
       if (adapter.getData().size() ==0){
           adapter.addData(list);
       }else {
           for (int i = 0; i < adapter.getData().size(); i++){
               for (int j = 0 ; j< list.size(); j++){
                   if (adapter.getData().get(i).getSellerUserId() == list.get(j).getSellerUserId()){
                       list.remove(j);
                       j--;
                   }
               }
           }
           adapter.addData(list);
       }

        // Rebuilds arr from all rows, so it always matches what is shown after a merge.
        arr = new int[adapter.getItemCount()];
        for (int i = 0; i < adapter.getData().size(); i++){
            arr[i] = adapter.getData().get(i).getSellerUserId();
        }

        friend_count.setText("已添加("+adapter.getItemCount()+")");
    }

    @Override
    public void addBulidGroupInfo(CommonBean bean) {
        // On success the server message is shown, result code 4 is set with an empty Intent for
        // the caller, and the screen closes. On failure the screen stays open and shows the
        // message.
        if (bean.getSuccess()){
            ToastUitl.showToastWithImg(bean.getMessage(),R.mipmap.ic_success);
            Intent i = new Intent();
            setResult(4,i);
            finish();
        }else {
            ToastUitl.showToastWithImg(bean.getMessage(),R.mipmap.ic_error);
        }
    }

    @Override
    public void addGroupDetailsInfo(GroupDetailsBean bean) {
        if (bean.isSuccess()){
            List<FriendBean> list = new ArrayList<>();
            // Builds the rows and arr from the server's member list in one pass, keeping both in
            // the same order.
            arr = new int[bean.getData().size()];
            for ( int i = 0;  i < bean.getData().size() ; i ++){
                FriendBean friendBean = new FriendBean(false,bean.getData().get(i).getSellerAppkey(),bean.getData().get(i).getShopTitle(),bean.getData().get(i).getShopLogo(),
                bean.getData().get(i).getCertificationLevel(),bean.getData().get(i).getShoppingAmount(),bean.getData().get(i).getShoppingCount(),bean.getData().get(i).getSellerUserId());
                arr[i] = bean.getData().get(i).getSellerUserId();
                list.add(friendBean);
            }

            // Appended rather than replaced; the count label uses the server list size.
            adapter.addData(list);
             friend_count.setText("已添加("+bean.getData().size()+")");
        }

    }

    @Override
    public void requstFail(String fail) {
        // Shows the presenter's error text as a long toast.
        ToastUitl.showLong(fail);
    }
}
