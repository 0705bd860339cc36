/*
 * Shows a product video in a JZVideoPlayerStandard, with a cover image loaded by Glide into the
 * player's thumbnail view; both URLs come from the arguments set by newInstance and are read in
 * initView.
 */
package com.velmera.com.ui.fragment;

import android.os.Bundle;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velmera.com.R;

public class ProductVideoFM extends BaseFragment {
    @BindView(R.id.video)
    JZVideoPlayerStandard video;

    private String videoUrl;
    private String imgUrl;

    public static ProductVideoFM newInstance(String imgStr, String videoStr) {
        Bundle args = new Bundle();
        ProductVideoFM fragment = new ProductVideoFM();
        args.putString("imgUrl", imgStr);
        args.putString("videoUrl", videoStr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frag_product_video;
    }

    @Override
    public void initView() {
        imgUrl = getArguments().getString("imgUrl");
        videoUrl = getArguments().getString("videoUrl");
        // The player is set up in normal window mode with an empty title; the cover image is
        // cropped to fill the thumbnail and cross-faded in, with the original source data kept in
        // the disk cache.
        video.setUp(videoUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        Glide.with(this)
                .load(imgUrl)
                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(video.thumbImageView);
    }

    @Override
    protected void managerArguments() {

    }
}
