package com.velmera.com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velmera.com.R;
import com.velmera.com.base.BaseCommonActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pages of photos, opened on one of them. Tapping a photo closes.
 */
public class BrowserImageActivity extends BaseCommonActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    TextView indicator;

    private List<String> urls;

    /**
     * The last flag is given by the caller (always false) and not read.
     */
    public static void startImagePagerActivity(Activity activity, List<String> urls, int position, boolean flag) {
        Intent intent = new Intent(activity, BrowserImageActivity.class);
        intent.putStringArrayListExtra("urls", new ArrayList<>(urls));
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.at_image_pager);
    }

    @Override
    public void initView() {
        urls = getIntent().getStringArrayListExtra("urls");
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(BrowserImageActivity.this);
                Glide.with(BrowserImageActivity.this).load(urls.get(position)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        viewpager.setCurrentItem(position);
        indicator.setText((position + 1) + "/" + urls.size());
    }
}
