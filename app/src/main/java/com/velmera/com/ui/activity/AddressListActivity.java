/*
 * Lists the user's shipping addresses, and lets the user pick one for an order when started with
 * the chooseAdress extra set to true. An AddressListImpl presenter makes every request with the
 * stored token and answers through the callback methods below. A successful delete, or an add or
 * edit screen returning result code 1, triggers a fresh list load. In pick mode a tap fetches the
 * order's address data and hands it back to the caller with result code 1. Otherwise a long press
 * opens a delete context menu for that row.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.AddressBean;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.MakeOrderSelectAddressBean;
import com.velmera.com.app.model.body.DeleteAdressBody;
import com.velmera.com.app.model.body.MakeOrderSelectAddressBody;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.AddressList;
import com.velmera.com.presenter.presenterImpl.AddressListImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.adapter.AddressAdapter;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.AddressListView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.greenrobot.eventbus.EventBus;

public class AddressListActivity extends BaseCommonActivity implements AddressListView {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.mRecyclerView)
    EasyRecyclerView mRecyclerView;
    @BindView(R.id.btn_address)
    LinearLayout btn_address;

    private AddressAdapter adapter;
    private String token;
    private AddressList addressList;
    private int pos;
    /**
     * Set once in initView from the launching intent; it decides which of the two item listeners
     * is installed.
     */
    boolean chooseAdress = false;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_address_list);
    }

    @Override
    public void initView() {
        chooseAdress = getIntent().getBooleanExtra("chooseAdress", false);
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        title_name.setText("收货地址");
        addressList = new AddressListImpl(this);
        addressList.loadAddresssListInfo(token);
        adapter = new AddressAdapter(this, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapterWithProgress(adapter);
        mRecyclerView.setErrorView(R.layout.view_error);
        // Registering the list is what lets an unconsumed long press call onCreateContextMenu and
        // inflate the address_delete menu.
        registerForContextMenu(mRecyclerView);
        if (chooseAdress) {
            adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    MakeOrderSelectAddressBody body = new MakeOrderSelectAddressBody();
                    // The tapped row's id goes in as the default address; the reply arrives in
                    // addOrderSelectAddressInfo.
                    body.setDefaultAddressId(adapter.getItem(position).getId());
                    body.setSystemShoppingCartStr("3");
                    addressList.loadOrderSelectAddressInfo(token, body);
                }
            });
        } else {
            adapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(int position) {
                    // Storing the position is how onContextItemSelected knows which row to delete.
                    // Returning false leaves the long press unconsumed, so the context menu still
                    // opens.
                    pos = position;
                    return false;
                }
            });
        }
        // After a failure the error view is shown; tapping it brings back the progress view and
        // repeats the list load.
        mRecyclerView.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerView.showProgress();
                addressList.loadAddresssListInfo(token);
            }
        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        getMenuInflater().inflate(R.menu.address_delete, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Only the delete entry sends a request, but true is returned for every item, so the menu
        // event always counts as handled.
        if (item.getItemId() == R.id.delete_address) {
            DeleteAdressBody body = new DeleteAdressBody();
            body.setShoppingAddressId(adapter.getItem(pos).getId());
            addressList.loadDelAddresssInfo(token, body);
        }
        return true;
    }

    @OnClick({R.id.rl_back, R.id.btn_address})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_address:
                startActivityForResult(new Intent(this, AddAddressActivity.class), 1);
                break;
        }
    }

    @Override
    public void requstFail(String fail) {
        // A failed request switches the list to its error view as well as showing the message.
        mRecyclerView.showError();
        ToastUitl.showLong(fail);
    }

    @Override
    public void addAddAddresssInfo(AddressBean str) {
        if (str.isSuccess()) {
            // Clearing first makes each load replace the rows instead of appending, so a reload
            // after a delete or an add shows no duplicates.
            adapter.clear();
            adapter.addAll(str.getData());
        } else {
            // An unsuccessful list reply is shown as an empty list, not as an error.
            mRecyclerView.showEmpty();
        }
    }

    @Override
    public void addDelAddresssInfo(CommonBean str) {
        if (str.getSuccess()) {
            ToastUitl.showToastWithImg(str.getMessage(), R.mipmap.ic_success);
            // After a delete the whole list is fetched again rather than the row being removed
            // locally.
            addressList.loadAddresssListInfo(token);
        } else {
            ToastUitl.showToastWithImg(str.getMessage(), R.mipmap.ic_warm);
        }
    }

    @Override
    public void startAddAddress(AddressBean.AddressData str) {
        // The address reaches AddAddressActivity both as a sticky EventBus event and as the "str"
        // extra. A sticky event stays on the bus after delivery until it is removed.
        EventBus.getDefault().postSticky(str);
        Intent intent = new Intent();
        intent.setClass(this, AddAddressActivity.class);
        intent.putExtra("str", str);
        // Request code 1 ties this launch to onActivityResult, which reloads the list when the
        // edit screen returns result code 1.
        startActivityForResult(intent, 1);
    }

    @Override
    public void addOrderSelectAddressInfo(MakeOrderSelectAddressBean str) {
        // A reply without data or without a default address leaves the screen open and returns
        // nothing.
        if (str.getData() == null || str.getData().getDefaultAddressVO() == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("address", str.getData().getDefaultAddressVO());
        // The launching screen receives the picked address as the "address" extra under result
        // code 1.
        setResult(1, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request code and result code must equal 1. Any other return, such as a cancel
        // (result code 0), skips the reload.
        if (requestCode == 1 & resultCode == 1) {
            addressList.loadAddresssListInfo(token);
        }
    }

}
