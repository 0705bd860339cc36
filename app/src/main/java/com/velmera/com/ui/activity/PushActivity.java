/*
 * Shows the message centre. initView sets the title, asks the PushInfoImpl presenter for push
 * messages using the saved token, and attaches an adapter over an initially empty list. The
 * presenter answers through addPushInfoInfo, which replaces the adapter's data, or through
 * requstFail, which shows a toast.
 */
package com.velmera.com.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.PushInfoBean;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.PushInfo;
import com.velmera.com.presenter.presenterImpl.PushInfoImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.adapter.PushAdapter;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.PushInfoView;

import java.util.ArrayList;
import java.util.List;

public class PushActivity extends BaseCommonActivity implements PushInfoView {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    List<PushInfoBean.PushInfoData> list = new ArrayList<>();
    private PushInfo info;
    private String token;
    private PushAdapter adapter;
    @Override
    public void initContentView() {
        setContentView(R.layout.at_push);
    }

    @Override
    public void initView() {
        // Falls back to the literal "token" when no token has been saved.
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        title_name.setText("消息中心");
        info = new PushInfoImpl(this);
        // The request is sent before the adapter is created, so the answer is expected to arrive
        // asynchronously, after initView finishes.
        info.loadPushInfoInfo(token);
        adapter = new PushAdapter(list);
        LinearLayoutManager orderLayoutManager = new LinearLayoutManager(this);
        orderLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(orderLayoutManager);
        mRecyclerView.setAdapter(adapter);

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
    public void addPushInfoInfo(PushInfoBean bean) {
        // Replaces the whole list in the adapter; the field list is not updated.
        adapter.setNewData(bean.getData());
    }

    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);
    }
}
