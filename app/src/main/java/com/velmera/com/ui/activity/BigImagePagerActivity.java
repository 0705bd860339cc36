/*
 * Shows a post's pictures full screen in a ViewPager, with a "current/total" indicator.
 * startImagePagerActivity copies three parallel lists, the seller id and the start position into
 * the Intent. initView reads them back and builds each page on demand in an anonymous
 * PagerAdapter. Each page loads its picture with Glide. It adds a play button when its videos
 * entry is non-empty, and a product button when its productIds entry is not "0". Product details
 * get their request through a sticky EventBus ProductDetailsBody that is posted before
 * ProductDetailsActivity starts.
 */
package com.velmera.com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velmera.com.R;
import com.velmera.com.app.model.body.ProductDetailsBody;
import com.velmera.com.base.BaseCommonActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Full-screen pages of a circle post's pictures. A page with a video plays it in
 * JieCaoVideoActivity; a page tied to a product opens that product. Tapping a picture closes.
 */
public class BigImagePagerActivity extends BaseCommonActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    TextView indicator;

    /**
     * urls sets the page count. videos and productIds are read at the same position, so each needs
     * at least as many entries as urls.
     */
    private List<String> urls;
    private List<String> videos;
    private List<String> productIds;
    /**
     * Sent to the product screen together with the product id. It is 0 when the extra is missing,
     * as in the Intent that BrowserImageActivity builds.
     */
    private int sellerUserId;

    /**
     * videos, urls and productIds are parallel lists, one entry per media item; position is the
     * page to open. The last flag is given by the callers (always false) and not read.
     */
    public static void startImagePagerActivity(List<String> videos, int sellerUserId, Activity activity, List<String> urls,
                                               List<String> productIds, int position, boolean flag) {
        Intent intent = new Intent(activity, BigImagePagerActivity.class);
        // The lists are wrapped in new ArrayLists because putStringArrayListExtra accepts only
        // ArrayList.
        intent.putStringArrayListExtra("videos", new ArrayList<>(videos));
        intent.putStringArrayListExtra("urls", new ArrayList<>(urls));
        intent.putStringArrayListExtra("productIds", new ArrayList<>(productIds));
        intent.putExtra("sellerUserId", sellerUserId);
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
        videos = getIntent().getStringArrayListExtra("videos");
        productIds = getIntent().getStringArrayListExtra("productIds");
        sellerUserId = getIntent().getIntExtra("sellerUserId", 0);
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The count comes from urls alone. A shorter videos or productIds list would fail
                // in instantiateItem.
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page view is its own key, because instantiateItem returns the view itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Not attached at inflate time, because container.addView below adds it once the
                // page is set up.
                View page = getLayoutInflater().inflate(R.layout.item_big_image, container, false);
                ImageView iv_image = (ImageView) page.findViewById(R.id.iv_image);
                TextView tv_play = (TextView) page.findViewById(R.id.tv_play);
                TextView tv_product = (TextView) page.findViewById(R.id.tv_product);
                Glide.with(BigImagePagerActivity.this).load(urls.get(position)).into(iv_image);
                iv_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // TextUtils.isEmpty covers both null and "", so either one hides the play button.
                if (!TextUtils.isEmpty(videos.get(position))) {
                    tv_play.setVisibility(View.VISIBLE);
                    tv_play.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(BigImagePagerActivity.this, JieCaoVideoActivity.class);
                            intent.putExtra("vidioUrl", videos.get(position));
                            intent.putExtra("imgUrl", urls.get(position));
                            startActivity(intent);
                        }
                    });
                }
                // The adapters store the product id as text; "0" means no product.
                final String productId = productIds.get(position);
                // The id must be non-null here, and it must be numeric text for the parseInt in
                // the click handler.
                if (!productId.equals("0")) {
                    tv_product.setVisibility(View.VISIBLE);
                    tv_product.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ProductDetailsBody body = new ProductDetailsBody();
                            body.setProductId(Integer.parseInt(productId));
                            body.setSellerUserId(sellerUserId);
                            // Sticky, so ProductDetailsActivity still receives the body when it
                            // subscribes after being started.
                            EventBus.getDefault().postSticky(body);
                            startActivity(new Intent(BigImagePagerActivity.this, ProductDetailsActivity.class));
                        }
                    });
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page view that instantiateItem added, so off-screen pages do not
                // pile up in the container.
                container.removeView((View) object);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is 0-based. The third of five pages arrives as 2 and shows "3/5".
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        // With position 0 the pager is already on that page and no page-change event fires, so the
        // indicator is also set directly below.
        int position = getIntent().getIntExtra("position", 0);
        viewpager.setCurrentItem(position);
        indicator.setText((position + 1) + "/" + urls.size());
    }
}
