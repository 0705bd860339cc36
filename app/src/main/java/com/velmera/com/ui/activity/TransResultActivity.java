/*
 * Shows the shipment tracking for one order. initView reads the stored token and creates
 * TransResultImpl with this activity as its view. It then asks TransResultImpl to load results for
 * the "orderId" intent extra. The answer comes back through addTransResultInfo, or through
 * requstFail, which only shows a toast. On success, the header shows the carrier and tracking
 * number and the list is filled. Otherwise the header and result area are hidden and the no-exist
 * panel is shown.
 */
package com.velmera.com.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.SearchResult;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.TransResult;
import com.velmera.com.presenter.presenterImpl.TransResultImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.adapter.TransResultAdapter;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.TransResultView;

public class TransResultActivity extends BaseCommonActivity implements TransResultView {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.title_name)
    ColorTextView title_name;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_code)
    TextView tv_code;

    @BindView(R.id.linear_header)
    LinearLayout linear_header;

    @BindView(R.id.ll_result)
    LinearLayout ll_result;

    @BindView(R.id.ll_no_exist)
    LinearLayout ll_no_exist;



    @BindView(R.id.lv_result_list)
    ListView lv_result_list;

    private TransResult transResult;

    private String token;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_trans_result);
    }

    @Override
    public void initView() {

        title_name.setText("查看物流");

        // If no token was saved, the literal "token" is sent instead.
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");

        transResult = new TransResultImpl(this);

        // A missing "orderId" extra is sent as order 0.
        transResult.loadTransResultInfo(token, getIntent().getIntExtra("orderId",0));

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
    public void requstFail(String fail) {

        ToastUitl.showLong(fail);

    }

    @Override
    public void addTransResultInfo(SearchResult searchResult) {

        // A successful response is the only case that makes the header visible, so the layout's
        // initial visibility decides what shows before the answer arrives.
        if(searchResult.isSuccess()){
            /**
             * 判断当前订单已有物流信息时
             * */
            linear_header.setVisibility(View.VISIBLE);

            tv_name.setText("快递公司：" + searchResult.getData().getLogisticsCompany());
            tv_code.setText("运单编号：" + searchResult.getData().getLogisticsNumber());

            // The adapter receives the whole data object rather than a list, so the rows come from
            // whatever the adapter reads out of it.
            lv_result_list.setAdapter(new TransResultAdapter(this, searchResult.getData()));

        }else{

            // On a failed lookup, the header and the result area are both hidden, so only the "no
            // logistics" panel remains on screen.
            linear_header.setVisibility(View.GONE);

            ll_result.setVisibility(View.GONE);

            ll_no_exist.setVisibility(View.VISIBLE);

        }



    }

}
