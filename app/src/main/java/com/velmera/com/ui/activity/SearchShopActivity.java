/*
 * Shows the user's shop contacts as an alphabetically sorted list that can be filtered by typed
 * text and jumped through with a letter side bar. initView reads the stored token, builds a
 * ContactSellerImpl presenter with this activity as its view, and asks it for the contact data.
 * The presenter answers through addContactSellerInfo, which turns each returned entry into a
 * FriendBean, sorts the rows and installs the adapter. Until that callback runs, list and adapter
 * are null, so the side bar and text watcher return early. A row's request for a seller URL goes
 * back through the presenter, and its reply opens GenerateQRCodeActivity.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.velmera.com.ui.adapter.SearchShopAdapter;
import com.velmera.com.ui.view.SideBar;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.ContactSellerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchShopActivity extends BaseCommonActivity implements ContactSellerView {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.searchview)
    android.support.v7.widget.SearchView searchview;
    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.search_clear)
    ImageButton clearSearch;

    /**
     * Read from shared preferences and falls back to the literal string "token" when nothing is
     * stored; every presenter call in this screen passes it.
     */
    private String token;
    private ContactSeller contactSeller;
    private List<ContactSellerBean.ContactSellerData.ShoppingChatVOList> datalist;
    private SearchShopAdapter adapter;
    /**
     * Sorted rows built from the last contact reply; the side bar scans this list, not the
     * adapter's filtered view of it.
     */
    private ArrayList<FriendBean> list;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_search_shop);
    }

    @Override
    public void initView() {
        title_name.setText("搜索店铺");
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        contactSeller = new ContactSellerImpl(this);
        contactSeller.loadContactSellerInfo(token);

        // Returning false leaves the touch to the EditText's own handling, so the cursor and
        // keyboard still respond after focus is enabled.
        query.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                query.setFocusableInTouchMode(true);
                return false;
            }
        });

        sideBar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                if (list == null) {
                    return;
                }
                // Stops at the first row whose first letter matches, ignoring case; because list
                // is sorted, that row starts the letter's group. With letters A, A, B, choosing
                // "b" selects row 2. With no match the list does not move.
                for (int i = 0; i < list.size(); i++) {
                    if (selectStr.equalsIgnoreCase(list.get(i).getFirstLetter())) {
                        listView.setSelection(i);    // 选择到首字母出现的位置
                        break;
                    }
                }
            }
        });

        //注册事件
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the clear button's space, so the field does not
                // shift while typing.
                if(s.length()>0){
                    clearSearch.setVisibility(View.VISIBLE);
                }else{
                    clearSearch.setVisibility(View.INVISIBLE);
                }
                // Text typed before the contacts arrive only toggles the clear button; no filter
                // exists yet.
                if (adapter == null) {
                    return;
                }
                // Empty text sends null to the filter rather than an empty string.
                if(TextUtils.isEmpty(s+"")){
                    adapter.getFilter().filter(null);
                }else{
                    adapter.getFilter().filter(s+"");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires onTextChanged with empty text, which hides this button and resets
                // the filter in one step.
                query.getText().clear();
            }
        });
    }

    @OnClick({R.id.rl_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void addContactSellerInfo(ContactSellerBean bean) {
        // Each reply replaces both the row list and the adapter, so a previous filter state is
        // dropped.
        datalist = bean.getData().getShoppingChatVOList();
        list = new ArrayList<FriendBean>();
        for (int i = 0; i < datalist.size(); i++) {
            list.add(new FriendBean(false, datalist.get(i).getSellerAppkey(),
                    datalist.get(i).getShopTitle(), datalist.get(i).getShopLogo(),
                    datalist.get(i).getCertificationLevel(), datalist.get(i).getShoppingAmount(),
                    datalist.get(i).getShoppingCount(), datalist.get(i).getSellerUserId()));
        }
        // Collections.sort uses FriendBean's natural ordering; the side bar lookup depends on this
        // order.
        Collections.sort(list);
        adapter = new SearchShopAdapter(this, this, list);
        listView.setAdapter(adapter);
    }

    @Override
    public void expandList(int position) {

    }

    /**
     * Reachable only once rows exist, so adapter is non-null here.
     */
    @Override
    public void requestQrcodeUrl(int position) {
        // position indexes the adapter's rows, which the search may have filtered.
        contactSeller.loadGenrerateUrlInfo(token, ((FriendBean) adapter.getItem(position)).getSellerUserId());
    }

    @Override
    public void addGenrerateUrlInfo(GenrerateUrlBean bean) {
        Intent intent = new Intent();
        intent.setClass(this, GenerateQRCodeActivity.class);
        // The reply's data is forwarded unchanged as the "url" extra.
        intent.putExtra("url", bean.getData());
        startActivity(intent);
    }

    @Override
    public void startChatActivity(int position) {

    }

    @Override
    public void requstFail(String fail) {
        // Presenter failure messages are shown as a long toast.
        ToastUitl.showLong(fail);
    }
}
