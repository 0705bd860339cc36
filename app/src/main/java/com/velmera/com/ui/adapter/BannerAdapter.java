/*
 * Supplies banner pages for a roll view pager, one full-size ImageView per banner showing its
 * photo. A tap is routed by the banner's jump URL. A URL containing "http" or "www" opens
 * HtmlActivity with the URL in a bundle. Any other value is read as "sellerId-productId", parsed
 * to ints and posted as a sticky ProductDetailsBody before ProductDetailsActivity starts. A
 * malformed value ends the tap without navigating.
 */
package com.velmera.com.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velmera.com.app.model.bean.IndexBanderBean;
import com.velmera.com.app.model.body.ProductDetailsBody;
import com.velmera.com.component.ImageLoader;
import com.velmera.com.ui.activity.HtmlActivity;
import com.velmera.com.ui.activity.ProductDetailsActivity;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BannerAdapter extends StaticPagerAdapter {
    private Context ctx;
    List<IndexBanderBean.IndexBanderData.BannerVOList> bannerVOList;

    public BannerAdapter(Context ctx, List<IndexBanderBean.IndexBanderData.BannerVOList> bannerVOList) {
        this.ctx = ctx;
        this.bannerVOList=bannerVOList;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView imageView = new ImageView(ctx);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the photo to fill the page whatever its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.load(ctx,bannerVOList.get(position).getPhotoUrl(),imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // 含 http 或 www 打开网页，反之跳商品详情
                boolean contains = bannerVOList.get(position).getJumpUrl().contains("http");
                // The | operator evaluates both checks, and a match on either sends the tap to the
                // web page.
                if (bannerVOList.get(position).getJumpUrl().contains("www")|contains){
                    Intent intent = new Intent();
                    intent.setClass(ctx,HtmlActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("url",bannerVOList.get(position).getJumpUrl());
                    bundle.putString("tittle"," ");
                    intent.putExtra("bundle",bundle);
                    ctx.startActivity(intent);
                }else{
                    // Example: "12-345" gives index 2, seller id "12" and product id "345". With
                    // no dash, index is -1 and the tap does nothing.
                    int index = bannerVOList.get(position).getJumpUrl().indexOf("-");
                    if (index < 0) {
                        return;
                    }
                    String sellerUserId = bannerVOList.get(position).getJumpUrl().substring(0, index);
                    String productId = bannerVOList.get(position).getJumpUrl().substring(index + 1, bannerVOList.get(position).getJumpUrl().length());
                    ProductDetailsBody productDetailsBody=new ProductDetailsBody();
                    // Both parts must parse as ints; "12-abc" throws on the product id and returns
                    // before anything is posted.
                    try {
                        productDetailsBody.setProductId(Integer.parseInt(productId));
                        productDetailsBody.setSellerUserId(Integer.parseInt(sellerUserId));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // A sticky post lets ProductDetailsActivity pick up the body after it has
                    // started.
                    EventBus.getDefault().postSticky(productDetailsBody);
                    ctx.startActivity(new Intent(ctx, ProductDetailsActivity.class));
                }

            }
        });
        return imageView;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return bannerVOList==null?0:bannerVOList.size();
    }
}
