/*
 * Lets the user pick a province, then a city, then a district, and returns the three names and ids
 * to the calling activity. initView sends the first presenter request with every id empty. Each
 * tap in a list stores that level's id and name, resets the levels below it, checks the next radio
 * tab and asks the presenter again with the ids gathered so far. Replies arrive through the three
 * get...Succeed callbacks, which fill the matching ListView, and the radio group's listener shows
 * only the list for the checked tab. The confirm click sets a result and finishes only once all
 * three names are filled.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.AreaBean;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.GetProvinceCityArea;
import com.velmera.com.presenter.presenterImpl.GetProvinceCityAreaImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.adapter.CommonAdapter;
import com.velmera.com.ui.viewholder.ViewHolder;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.GetProvinceCityAreaView;

public class AreaSelectActivity extends BaseCommonActivity implements GetProvinceCityAreaView, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.rl_collect_clear)
    RelativeLayout rl_collect_clear;
    @BindView(R.id.right_name)
    TextView right_name;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rbtn_1)
    RadioButton rbtn1;
    @BindView(R.id.rbtn_2)
    RadioButton rbtn2;
    @BindView(R.id.rbtn_3)
    RadioButton rbtn3;
    @BindView(R.id.rg_detail)
    RadioGroup rgDetail;
    @BindView(R.id.lv_province)
    ListView lvProvince;
    @BindView(R.id.lv_city)
    ListView lvCity;
    @BindView(R.id.lv_district)
    ListView lvDistrict;
    /**
     * Ids and names start empty, and an empty name is how the confirm click tells that a level is
     * still unchosen; setCityDefault and setAreaDefault set them back to empty.
     */
    String provinceId="";
    String cityId="";
    String areaId="";
    String provinceName="";
    String cityName="";
    String areaName ="";
    /**
     * Records the visible tab (1 province, 2 city, 3 district) and is set in onCheckedChanged.
     */
    int select=1;
    private String token;
    /**
     * Passed to setResult as the result code, not a request code, when a complete selection is
     * confirmed.
     */
    public static int AREASELECT=1111;
    GetProvinceCityArea getProvinceCityArea;



    @Override
    public void initContentView() {
        setContentView(R.layout.at_select_area);
    }

    @Override
    public void initView() {
        title_name.setText("地址选择");
        rl_collect_clear.setVisibility(View.VISIBLE);
        right_name.setText("确定");
        // Reads the stored token, with "token" given as the default value; every presenter request
        // below sends it.
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        getProvinceCityArea = new GetProvinceCityAreaImpl(this);
        // First request, with all three ids still empty.
        getProvinceCityArea.loadProvinceCityAreaInfo(token, provinceId,cityId, areaId);

        rgDetail.setOnCheckedChangeListener(this);
    }

    @Override
    public void getProvinceSucceed(final AreaBean beanList) {
        // When isSuccess is false, no adapter or listener is set and the list keeps its previous
        // state.
        if (beanList.isSuccess()){
           CommonAdapter adapter  = new CommonAdapter<AreaBean.AreaData>(this,beanList.getData(),R.layout.item_area) {
                @Override
                public void convert(ViewHolder viewHolder, AreaBean.AreaData item, int i) {
                    viewHolder.setText(R.id.tv_name,item.getName());
                }
            };
            lvProvince.setAdapter(adapter);
            // The listener captures beanList, so position indexes the same list that the adapter
            // displays.
            lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // City and district are cleared before the request so it carries the new
                    // province id with empty city and area ids. Without this, a previously chosen
                    // city would be sent alongside a different province.
                    setCityDefault();
                    setAreaDefault();
                    // Checking the city tab fires onCheckedChanged, which hides the other lists
                    // and shows lvCity, possibly before its data arrives.
                    rbtn2.setChecked(true);
                    provinceId = beanList.getData().get(position).getId();
                    provinceName = beanList.getData().get(position).getName();
                    getProvinceCityArea.loadProvinceCityAreaInfo(token, provinceId,cityId, areaId);
                    rbtn1.setText(provinceName);
                }
            });
        }

    }

    @Override
    public void getCitySucceed(final AreaBean beanList) {
        if (beanList.isSuccess()){
            CommonAdapter adapter  = new CommonAdapter<AreaBean.AreaData>(this,beanList.getData(),R.layout.item_area) {
                @Override
                public void convert(ViewHolder viewHolder, AreaBean.AreaData item, int i) {
                    viewHolder.setText(R.id.tv_name,item.getName());
                }
            };
            lvCity.setAdapter(adapter);
            lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only the district level is reset here, because the province still stands.
                    // The request carries provinceId and the new cityId with an empty area id.
                    setAreaDefault();
                    rbtn3.setChecked(true);
                    cityId = beanList.getData().get(position).getId();
                    cityName = beanList.getData().get(position).getName();
                    getProvinceCityArea.loadProvinceCityAreaInfo(token, provinceId,cityId, areaId);
                    rbtn2.setText(cityName);
                }
            });
        }
    }

    @Override
    public void getAreaSucceed(final AreaBean beanList) {
        if (beanList.isSuccess()){
            CommonAdapter adapter  = new CommonAdapter<AreaBean.AreaData>(this,beanList.getData(),R.layout.item_area) {
                @Override
                public void convert(ViewHolder viewHolder, AreaBean.AreaData item, int i) {
                    viewHolder.setText(R.id.tv_name,item.getName());
                }
            };
            lvDistrict.setAdapter(adapter);
            lvDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The district is the last level, so a tap only stores the choice and labels
                    // the tab; no request follows.
                    areaId = beanList.getData().get(position).getId();
                    areaName = beanList.getData().get(position).getName();
                    rbtn3.setText(areaName);
                }
            });
        }
    }
    /**
     * rl_back closes without setting a result, while rl_collect_clear tries to return the
     * selection.
     */
    @OnClick({R.id.rl_back, R.id.rl_collect_clear})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_collect_clear:
                // All three names must be non-empty, otherwise the click does nothing and the
                // screen stays open. For example, after picking only a province and a city,
                // areaName is still empty, so no result is set.
                if (!provinceName.equals("")&&!cityName.equals("")&&!areaName.equals("")){
                    Intent intent = new Intent();
                    intent.putExtra("area",areaName);
                    intent.putExtra("city",cityName);
                    intent.putExtra("province",provinceName);
                    intent.putExtra("areaId",areaId);
                    intent.putExtra("cityId",cityId);
                    intent.putExtra("provinceId",provinceId);
                    // The intent carries names under area, city and province and ids under areaId,
                    // cityId and provinceId.
                    setResult(AREASELECT,intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Each case first hides all three lists through setVisibility and then shows the list for
        // the checked tab.
        switch (checkedId) {
            case R.id.rbtn_1:
                setVisibility();
                lvProvince.setVisibility(View.VISIBLE);
                select = 1;
                break;
            case R.id.rbtn_2:
                setVisibility();
                lvCity.setVisibility(View.VISIBLE);
                select = 2;
                break;
            case R.id.rbtn_3:
                setVisibility();
                lvDistrict.setVisibility(View.VISIBLE);
                select = 3;
                break;
        }
    }
    public void setVisibility(){
        lvCity.setVisibility(View.GONE);
        lvDistrict.setVisibility(View.GONE);
        lvProvince.setVisibility(View.GONE);
    }
    /**
     * Resets the city level: it empties the id and name, restores the tab's placeholder label and
     * removes lvCity's adapter so the old city list disappears.
     */
    void setCityDefault(){
        cityId ="";
        cityName="";
        rbtn2.setText("市");
        lvCity.setAdapter(null);
    }
    /**
     * Does the same for the district level and lvDistrict.
     */
    void setAreaDefault(){
        areaId ="";
        areaName="";
        rbtn3.setText("区/县");
        lvDistrict.setAdapter(null);
    }

    @Override
    public void requstFail(String fail) {
        ToastUitl.showShort(fail);
    }


}
