package com.velmera.com.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Product media pager: one ProductVideoFM/ProductImgFM page per fragment. The pager has no tabs,
 * so titles may be null.
 */
public class ProductDetailsBanderAdapter extends SectionsPagerAdapter {

    public ProductDetailsBanderAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
