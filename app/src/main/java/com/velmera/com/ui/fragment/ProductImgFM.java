/*
 * Shows a single product image whose URL comes from the arguments set by newInstance; initView
 * loads it with Glide, cropped to fill the view and cross-faded in.
 */
package com.velmera.com.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velmera.com.R;

public class ProductImgFM extends BaseFragment {
    @BindView(R.id.img)
    ImageView img;

    private String imgUrl = "";

    public static ProductImgFM newInstance(String str) {
        Bundle args = new Bundle();
        ProductImgFM fragment = new ProductImgFM();
        args.putString("imgUrl", str);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frag_product_img;
    }

    @Override
    public void initView() {
        imgUrl = getArguments().getString("imgUrl");

        Glide.with(this)
                .load(imgUrl)
                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(img);
    }

    @Override
    protected void managerArguments() {

    }
}
