/*
 * Loads the user's followed shops with a stored token and shows them through SortAdapter as a
 * letter-sorted list with a group-count row above it. A successful response in
 * addContactSellerInfo copies each server entry into a FriendBean, sorts the copies and builds the
 * adapter. The row callbacks expandList, requestQrcodeUrl and startChatActivity, the side bar and
 * the item click all take positions into that sorted list, so it must exist before any of them
 * run. Failures only show a toast.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.ContactSellerBean;
import com.velmera.com.app.model.bean.FriendBean;
import com.velmera.com.app.model.bean.GenrerateUrlBean;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.ContactSeller;
import com.velmera.com.presenter.presenterImpl.ContactSellerImpl;
import com.velmera.com.ui.adapter.SortAdapter;
import com.velmera.com.ui.view.SideBar;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.ContactSellerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists followed shops sorted by first letter, with a side bar that jumps to a letter.
 */
public class ContactSellerActivity extends BaseCommonActivity implements ContactSellerView {
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    @BindView(R.id.linear_group)
    LinearLayout linear_group;
    @BindView(R.id.tc_group)
    TextView tc_group;

    /**
     * Built with this activity as its view in initView and used again for the QR code request.
     */
    private ContactSeller contactSeller;
    private String token;
    /**
     * Raw server entries in response order; after sorting, an index here no longer matches the
     * same shop in list.
     */
    private List<ContactSellerBean.ContactSellerData.ShoppingChatVOList> datalist;
    /**
     * Null until the first successful response; it is then replaced on each success and is the one
     * source of positions for every callback below.
     */
    private ArrayList<FriendBean> list;
    private SortAdapter adapter;

    @OnClick({R.id.rl_back, R.id.tc_search})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.tc_search:
                startActivity(new Intent(this, SearchShopActivity.class));
                break;
            default:
                break;
        }
    }
    @Override
    public void initContentView() {
        setContentView(R.layout.at_contact_seller);
    }

    @Override
    public void initView() {
        title_name.setText("关注店铺");
        // Falls back to the literal "token" when nothing is stored.
        token= (String) SharedPreferencesUtils.getParam(this,"token","token");
        contactSeller=new ContactSellerImpl(this);
        // Sent at once, so the page stays empty until the response arrives.
        contactSeller.loadContactSellerInfo(token);
        sideBar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                // Jumps to the first entry whose first letter matches, ignoring case. No match
                // leaves the list where it is.
                if (list == null) {
                    return;
                }
                // A linear scan, so the first row with the letter is found even when the letter
                // appears on many rows.
                for (int i = 0; i < list.size(); i++) {
                    if (selectStr.equalsIgnoreCase(list.get(i).getFirstLetter())) {
                        listView.setSelection(i); // 选择到首字母出现的位置
                        return;
                    }
                }
            }
        });
        tc_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ContactSellerActivity.this,GroupActivity.class));
            }
        });
    }

    @Override
    public void addContactSellerInfo(ContactSellerBean bean) {
        // A failed response changes nothing on screen and shows no message here.
        if (bean.getSuccess()){
            linear_group.setVisibility(View.VISIBLE);
            // Example: a grouping count of 3 gives the label 分组(3).
            tc_group.setText("分组("+bean.getData().getGroupingCount()+")");
            datalist=bean.getData().getShoppingChatVOList();
            // Rebuilt and given to a new adapter on each successful response, so old rows and
            // expanded states are dropped.
            list=new ArrayList<>();
            for (int i=0;i<datalist.size();i++){
                list.add(new FriendBean(false,datalist.get(i).getSellerAppkey(),datalist.get(i).getShopTitle(),datalist.get(i).getShopLogo(),datalist.get(i).getCertificationLevel(),datalist.get(i).getShoppingAmount(),datalist.get(i).getShoppingCount(),datalist.get(i).getSellerUserId()));
            }
            // Sorting before the adapter is built keeps each letter contiguous, which the side
            // bar's first-match search relies on.
            Collections.sort(list);
            adapter=new SortAdapter(this,this,list);
            listView.setAdapter(adapter);
            // Uses the index into list, so list must stay in the same order as the adapter.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent=new Intent();
                    intent.setClass(ContactSellerActivity.this,SellerProfileActivity.class);
                    intent.putExtra("sellerUserId",list.get(i).getSellerUserId());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void expandList(int position) {
        // Toggles the expanded state of one row; the list is moved only when the last row is
        // toggled.
        if (list.get(position).getIsSelect()){
            list.get(position).setSelect(false);
        }else {
            list.get(position).setSelect(true);
        }
        adapter.notifyDataSetChanged();
        // Example: with 5 rows, only position 4 moves the list.
        if (list.size()-1==position){
            listView.setSelection(130);
        }
    }

    @Override
    public void requestQrcodeUrl(int position) {
        // The seller user id is read from the sorted list, so the position must come from the same
        // adapter.
        contactSeller.loadGenrerateUrlInfo(token,list.get(position).getSellerUserId());
    }

    @Override
    public void addGenrerateUrlInfo(GenrerateUrlBean bean) {
        // bean.getData() is passed unchanged as the url extra to the QR code screen.
        Intent intent=new Intent();
        intent.setClass(this,GenerateQRCodeActivity.class);
        intent.putExtra("url",bean.getData());
        startActivity(intent);
    }

    @Override
    public void startChatActivity(int position) {
        // Chat needs the seller appkey as userId; a null appkey shows an error instead of opening
        // the chat.
        if (list.get(position).getSellerAppkey()!=null){
            Intent intent = new Intent(this, ChatActivity.class);
            // userId goes through a Bundle while the name and logo are plain extras; putExtras
            // merges them all into the same intent extras.
            Bundle bundle = new Bundle();
            bundle.putString("userId", list.get(position).getSellerAppkey());
            intent.putExtras(bundle);

            intent.putExtra("objectUserName",  list.get(position).getShopTitle());
            intent.putExtra("objectHeadImageUrl", list.get(position).getShopLogo());
            startActivity(intent);
        }else {
            ToastUitl.showLong("获取userId失败");
        }

    }

    @Override
    public void requstFail(String fail) {
        // Shows the message only; list and adapter keep their last state.
        ToastUitl.showLong(fail);
    }
}
