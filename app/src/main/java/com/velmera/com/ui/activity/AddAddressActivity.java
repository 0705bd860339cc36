/*
 * Collects a shipping address (name, phone, region and street) and saves it through the
 * AddAddresss presenter. When an AddressData comes in the Intent, the fields are filled from it
 * and its id goes into the request; otherwise the id stays 0. The region is not typed in.
 * AreaSelectActivity returns it to onActivityResult, and it is held as three separate strings.
 * Save checks the form, builds an AddressBody and sends it with the stored token. The reply
 * arrives in addAddAddresssInfo, or in requstFail on failure.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.AddressBean;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.body.AddressBody;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.AddAddresss;
import com.velmera.com.presenter.presenterImpl.AddAddresssImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.AddAddresssView;

/**
 * Adds a shipping address, or edits the one passed as the "str" extra. A save returns result 1.
 */
public class AddAddressActivity extends BaseCommonActivity implements AddAddresssView {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.user_name)
    EditText user_name;
    @BindView(R.id.user_phone)
    EditText user_phone;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.detail_address)
    EditText detail_address;
    @BindView(R.id.save)
    TextView save;

    /**
     * Request code that onActivityResult checks to recognise the area picker's reply.
     */
    private static final int REQUEST_AREA = 2;
    private String token;
    private AddAddresss addAddresss;
    // 0 adds a new address.
    private int addressId;
    /**
     * Filled either from the edited address or from the area picker. A null province means no
     * region has been chosen, and that blocks saving.
     */
    private String province, city, district;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_add_address);
    }

    @Override
    public void initView() {
        // Token that LoginActivity writes under the same preferences key after login. The third
        // argument is the value returned when nothing is stored.
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        addAddresss = new AddAddresssImpl(this);
        // Null when the screen is opened to add an address, which leaves addressId at its field
        // default.
        AddressBean.AddressData data = (AddressBean.AddressData) getIntent().getSerializableExtra("str");
        if (data == null) {
            title_name.setText("新增地址");
        } else {
            title_name.setText("编辑地址");
            addressId = data.getId();
            user_name.setText(data.getUserName());
            user_phone.setText(data.getUserPhone());
            province = data.getProvince();
            city = data.getCity();
            district = data.getArea();
            // The guard leaves the area text as laid out when the edited address carries no
            // province.
            if (province != null) area.setText(province + city + district);
            detail_address.setText(data.getDetailedAddress());
        }
    }

    @OnClick({R.id.rl_back, R.id.area, R.id.save})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.area:
                startActivityForResult(new Intent(this, AreaSelectActivity.class), REQUEST_AREA);
                break;
            case R.id.save:
                String name = user_name.getText().toString().trim();
                String phone = user_phone.getText().toString().trim();
                String detail = detail_address.getText().toString().trim();
                // Completeness is checked before the phone format, so an empty name shows the
                // first toast even if the phone is also wrong. A region counts as filled once
                // province is set.
                if (name.length() == 0 || province == null || detail.length() == 0) {
                    ToastUitl.showToastWithImg("请填写完整信息", R.mipmap.ic_warm);
                    return;
                }
                if (!Utils.isMobileNO(phone)) {
                    ToastUitl.showToastWithImg("手机号码格式不正确", R.mipmap.ic_warm);
                    return;
                }
                AddressBody body = new AddressBody();
                // The same presenter call is used for both cases. The edited address's id or 0 is
                // the only thing that tells them apart.
                body.setId(addressId);
                body.setUserName(name);
                body.setUserPhone(phone);
                body.setProvince(province);
                body.setCity(city);
                body.setArea(district);
                body.setDetailedAddress(detail);
                // The answer comes back in addAddAddresssInfo, or in requstFail on failure.
                addAddresss.loadAddAddresssInfo(token, body);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code leaves the current region unchanged.
        if (requestCode == REQUEST_AREA && resultCode == AreaSelectActivity.AREASELECT) {
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            district = data.getStringExtra("area");
            // The three parts are joined with no separator, so "A" + "B" + "C" shows as "ABC".
            area.setText(province + city + district);
        }
    }

    @Override
    public void addAddAddresssInfo(CommonBean bean) {
        if (bean.getSuccess()) {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);
            // Result code 1 is what the caller gets after a successful save. On failure the screen
            // stays open with the form as entered, so the user can retry.
            setResult(1);
            finish();
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_warm);
        }
    }

    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);
    }
}
