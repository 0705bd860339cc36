/*
 * Builds a tabbed news screen whose tabs come from a server response. initView reads the saved
 * token, creates the presenter with this activity as its view, and starts the load. The result
 * arrives through the view callbacks: addMoreNewsManageInfo builds one fixed first tab plus one
 * tab per returned category, and requstFail shows the error.
 */
package com.velmera.com.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.MoreNewsManageBean;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.MoreNewsManage;
import com.velmera.com.presenter.presenterImpl.MoreNewsManageImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.adapter.SectionsPagerAdapter;
import com.velmera.com.ui.fragment.MoreNewsFragment;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.MoreNewsManageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多页面动态智能管理
 *
 */
public class MoreNewsManageActivity extends BaseCommonActivity implements MoreNewsManageView {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<Fragment> mFragmentList;// 放置界面的集合
    private List<String> mTitleStrings;// 放置标题的集合

    private SectionsPagerAdapter mSectionsPagerAdapter;


    private MoreNewsManage moreNewsManage;

    private String token;


    @Override
    public void initContentView() {
        setContentView(R.layout.at_more_new_manage);
    }

    @Override
    public void initView() {
        // If no token has been saved, the default string "token" is returned, so the request is
        // still sent.
        token = (String) SharedPreferencesUtils.getParam(getApplicationContext(), "token", "token");

        // The presenter keeps this activity as its view, so the load below reports back through
        // addMoreNewsManageInfo or requstFail rather than returning a value.
        moreNewsManage = new MoreNewsManageImpl(this);

        moreNewsManage.loadMoreNewsManageInfo(token);

        title_name.setText("聚客动态");
    }


    @Override
    public void addMoreNewsManageInfo(MoreNewsManageBean bean) {
        // On an unsuccessful response nothing is built, and the pager stays without an adapter.
        if (bean.isSuccess()) {
            mTitleStrings = new ArrayList<>();
            mFragmentList = new ArrayList<>();
            // The first tab is added before the server categories and uses id 0, so it sits at
            // position 0 ahead of every returned category.
            mTitleStrings.add("全部");//第一项 特殊处理
            mFragmentList.add(MoreNewsFragment.newInstance(0));


            // Titles and fragments are added in step, so index i in both lists refers to the same
            // category.
            for (int i = 0; i < bean.getData().size(); i++) {
                mTitleStrings.add(bean.getData().get(i).getName());
                mFragmentList.add(MoreNewsFragment.newInstance(bean.getData().get(i).getId()));
            }
            mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleStrings);
            viewPager.setAdapter(mSectionsPagerAdapter);
            // The limit equals the number of categories, one less than the page count. With 3
            // categories there are 4 pages, and a limit of 3 keeps all of them alive from any
            // position.
            viewPager.setOffscreenPageLimit(bean.getData().size());

            // Two or more categories (three or more tabs) use fixed tabs; zero or one category
            // uses scrollable tabs.
            if (bean.getData().size() >= 2) {
                tab_layout.setTabMode(TabLayout.MODE_FIXED);
            } else {
                tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            tab_layout.setupWithViewPager(viewPager);
        }
    }




    @OnClick({
            R.id.rl_back
    })
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void requstFail(String fail) {
        // Shows the failure text as a long toast; the tabs are left unchanged.
        ToastUitl.showLong(fail);
    }
}
