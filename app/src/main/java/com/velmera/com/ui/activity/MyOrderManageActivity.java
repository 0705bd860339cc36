/*
 * Shows the user's orders in five tabs with fixed titles. Each tab's position is also the status
 * index passed to OrderAllFragment. The starting tab comes from the "tag" intent extra. The inner
 * adapter creates a fragment for each position, takes its page count from the title list and reads
 * tab labels from it as well. The search button opens OrderSearchActivity.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.ui.fragment.OrderAllFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单管理
 *
 */
public class MyOrderManageActivity extends BaseCommonActivity {
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.btn_search)
    ImageView btn_search;
    private JanDanPagerAdapter mJanDanPagerAdapter;
    int tag;


    @Override
    public void initContentView() {
        setContentView(R.layout.at_my_order_manage);
    }

    @Override
    public void initView() {
        // Defaults to 0, the "全部" tab. ViewPager clamps an out-of-range value to the first or last
        // page.
        tag = getIntent().getIntExtra("tag", 0);


        // Title order must match the cases in getItem, because position i gets title i and
        // OrderAllFragment.newInstance(i).
        List<String> strings = new ArrayList<>();
        strings.add("全部");
        strings.add("待付款");
        strings.add("待发货");
        strings.add("待收货");
        strings.add("已完成");

        mJanDanPagerAdapter = new JanDanPagerAdapter(getSupportFragmentManager(), strings);
        viewPager.setAdapter(mJanDanPagerAdapter);
        // Only the pages next to the current one are kept. FragmentStatePagerAdapter destroys the
        // others and later rebuilds them from saved state.
        viewPager.setOffscreenPageLimit(1);
        //设置默认item
        viewPager.setCurrentItem(tag, false);
        // Passing true makes the tabs rebuild whenever the adapter reports a data change.
        tab_layout.setupWithViewPager(viewPager, true);
    }


    @OnClick({
            R.id.rl_back,
            R.id.btn_search
    })
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_search: {
                Intent intent = new Intent();
                intent.setClass(this, OrderSearchActivity.class);
                // The extra "label" with value 0 is passed to the search screen.
                intent.putExtra("label", 0);
                startActivity(intent);
            }
            break;
        }
    }


    public class JanDanPagerAdapter extends FragmentStatePagerAdapter {
        private List<String> titles;

        public JanDanPagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // The position is passed straight through, so position 2 ("待发货") gives
            // OrderAllFragment.newInstance(2).
            switch (position) {
                case 0:
                    fragment = OrderAllFragment.newInstance(0);
                    break;
                case 1:
                    fragment = OrderAllFragment.newInstance(1);
                    break;
                case 2:
                    fragment = OrderAllFragment.newInstance(2);
                    break;
                case 3:
                    fragment = OrderAllFragment.newInstance(3);
                    break;
                case 4:
                    fragment = OrderAllFragment.newInstance(4);
                    break;


            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the title list, so it is 5 here.
            return titles.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and recreate every page instead of
            // keeping the existing fragments.
            return POSITION_NONE;
        }
    }
}
