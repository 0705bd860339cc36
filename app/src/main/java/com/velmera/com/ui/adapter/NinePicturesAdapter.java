package com.velmera.com.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velmera.com.R;

import java.util.List;

/**
 * Grid of picked photo paths. While fewer than maxCount are shown, the data ends with an empty
 * entry drawn as the "add" cell, whose tap is handed to the OnClickAddListener.
 */
public class NinePicturesAdapter extends BaseAblistViewAdapter<String> {
    private int maxCount;
    private OnClickAddListener onClickAddListener;

    public NinePicturesAdapter(Context context, int maxCount, OnClickAddListener onClickAddListener) {
        super(context);
        this.maxCount = maxCount;
        this.onClickAddListener = onClickAddListener;
        getData().add("");
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_service_details_grid, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.img_photo);
        String path = getData().get(position);
        if (TextUtils.isEmpty(path)) {
            Glide.clear(imageView);
            imageView.setImageResource(R.mipmap.icon_count_add);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickAddListener.onClickAdd(position);
                }
            });
        } else {
            Glide.with(mContext).load(path).placeholder(R.mipmap.ic_image_loading).centerCrop().into(imageView);
            imageView.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Appends the paths before the add cell; the add cell goes once maxCount photos are shown.
     */
    @Override
    public void addAll(List<String> d) {
        getData().remove("");
        getData().addAll(d);
        if (getData().size() < maxCount) {
            getData().add("");
        }
        notifyDataSetChanged();
    }

    public int getPhotoCount() {
        int count = 0;
        for (String path : getData()) {
            if (!TextUtils.isEmpty(path)) count++;
        }
        return count;
    }

    public interface OnClickAddListener {
        void onClickAdd(int position);
    }
}
