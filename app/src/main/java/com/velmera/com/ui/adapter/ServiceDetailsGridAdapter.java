/*
 * Shows a grid of image URLs held by the base adapter's data list. Each cell loads its URL with
 * Glide behind a loading placeholder with a 500 ms cross-fade. A tap opens BrowserImageActivity
 * with the whole URL list and the tapped position, so the viewer can page through every image.
 * setData and addAll pass the lists on to the base class.
 */
package com.velmera.com.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velmera.com.R;
import com.velmera.com.ui.activity.BrowserImageActivity;
import com.velmera.com.utils.ViewHolderUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceDetailsGridAdapter extends BaseAblistViewAdapter<String> {
    private Activity activity;

    /**
     * The Activity is kept separately from the Context because the image viewer is started from
     * it.
     */
    public ServiceDetailsGridAdapter(Activity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_service_details_grid, parent, false);
        }
        ImageView imageView = (ImageView) ViewHolderUtil.get(convertView, R.id.img_photo);
        // The URL is read by position from the base adapter's current data.
        String url = getData().get(position);

        Glide.with(mContext)
                .load(url)
                .crossFade(500)
                .placeholder(R.mipmap.ic_image_loading)
                .into(imageView);
        List<String> urls = new ArrayList<String>();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cells with a null or empty URL do not open the viewer.
                if (!TextUtils.isEmpty(url))
                    BrowserImageActivity.startImagePagerActivity(activity, getData(), position, false);
            }
        });
        return convertView;
    }

    @Override
    public void setData(List<String> d) {
        for (int i = 0; i < d.size(); i++) {
            if (TextUtils.isEmpty(d.get(i))) {
            }
        }
        super.setData(d);
    }

    @Override
    public void addAll(List<String> d) {
        super.addAll(d);
    }
}
