/*
 * Lets the user pick shop contacts from a sorted list with checkboxes and hands the chosen ones
 * back through EventBus. initView reads the token and the "arr" int array of seller ids that
 * should start ticked, then asks a SelectFriendListImpl presenter for contacts.
 * addSelectFriendListInfo builds sorted FriendBean rows, ticks the matching ids and installs the
 * adapter, whose check callback writes each toggle into the same list. The 确定 text collects the
 * ticked rows, posts them as a sticky event and closes, or shows an error toast when none are
 * ticked.
 */
package com.velmera.com.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.ContactSellerBean;
import com.velmera.com.app.model.bean.FriendBean;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.SelectFriendList;
import com.velmera.com.presenter.presenterImpl.SelectFriendListImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.adapter.SelectFriendListAdapter;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.SelectFriendListView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectFriendListActivity extends BaseCommonActivity implements SelectFriendListView {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.mRecyclerView)
    EasyRecyclerView mRecyclerView;
    @BindView(R.id.rl_collect_clear)
    RelativeLayout rl_collect_clear;
    @BindView(R.id.right_name)
    TextView right_name;

    private SelectFriendListAdapter adapter;
    private SelectFriendList friendList;
    private String token;
    private List<ContactSellerBean.ContactSellerData.ShoppingChatVOList> datalist;
    private List<FriendBean> list;
    /**
     * Null when the launching intent has no "arr" extra; then no row starts ticked.
     */
    private int[] selectedIds;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_make_sure_order);
    }

    @Override
    public void initView() {
        title_name.setText("选择好友");
        rl_collect_clear.setVisibility(View.VISIBLE);
        right_name.setText("确定");
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        selectedIds = getIntent().getIntArrayExtra("arr");
        friendList = new SelectFriendListImpl(this);
        friendList.loadSelectFriendInfo(token);
    }

    @OnClick({R.id.rl_back,R.id.right_name})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.right_name:
                List<FriendBean> mFriend = new ArrayList<>();
                // The null check in the loop condition means a tap before data arrives finds
                // nothing and falls through to the toast.
                for(int i =0;list != null && i<list.size();i++){
                   if(list.get(i).getIsSelect()){
                       mFriend.add(list.get(i));
                   }
                }
                if(!mFriend.isEmpty()){
                    // Sticky, so a subscriber that registers after this screen closes still
                    // receives the list; the screen closes only when something was chosen.
                    EventBus.getDefault().postSticky(mFriend);
                    finish();
                }else{
                    ToastUitl.showToastWithImg("暂未选择好友", R.mipmap.ic_error);
                }
                break;
        }
    }

    @Override
    public void addSelectFriendListInfo(ContactSellerBean bean) {
        // On an unsuccessful reply nothing is built, and list keeps whatever it held before.
        if (bean.getSuccess()){
            datalist = bean.getData().getShoppingChatVOList();
            list = new ArrayList<FriendBean>();
            for (int i = 0; i < datalist.size(); i++) {
                list.add(new FriendBean(false, datalist.get(i).getSellerAppkey(),
                        datalist.get(i).getShopTitle(), datalist.get(i).getShopLogo(),
                        datalist.get(i).getCertificationLevel(), datalist.get(i).getShoppingAmount(),
                        datalist.get(i).getShoppingCount(), datalist.get(i).getSellerUserId()));
            }
            Collections.sort(list);
            // Each row is compared with every preset id, so the cost is rows times ids. With ids
            // {7, 9}, rows whose seller id is 7 or 9 start ticked; ids with no matching row are
            // ignored.
            if(selectedIds!=null) {
                for (int j = 0; j < list.size(); j++) {
                    for (int g = 0; g < selectedIds.length; g++) {
                        if (list.get(j).getSellerUserId() == selectedIds[g]) {
                            list.get(j).setSelect(true);
                        }
                    }
                }
            }
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is assigned inline so the callback below can be attached to it.
            mRecyclerView.setAdapterWithProgress(adapter=new SelectFriendListAdapter(this, list));
            adapter.setCallBack(new SelectFriendListAdapter.allCheck() {
                @Override
                public void OnCheckListener(boolean ischeck, int childpostion) {
                    // childpostion indexes list directly, so the adapter's rows must stay in
                    // list's order.
                    list.get(childpostion).setSelect(ischeck);
                    UpdateRecyclerView();
                }
            });
        }

    }

    /**
     * The refresh is posted to the calling thread's looper rather than run inline, so it happens
     * after the check callback has returned.
     */
    private void UpdateRecyclerView() {
        Handler handler = new Handler();
        Runnable r = new Runnable() {

            public void run() {
                adapter.notifyDataSetChanged();

            }
        };
        handler.post(r);
    }
    @Override
    public void requstFail(String fail) {
        // Presenter failure messages are shown as a long toast.
        ToastUitl.showLong(fail);
    }
}
