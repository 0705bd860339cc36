/*
 * Lists the signed-in user's favorited products in a two-column grid and opens a product's detail
 * page when one is tapped. initView reads the stored token, asks FavoriteImpl to load the
 * favorites, and installs an adapter over an empty list. The presenter answers through the
 * FavoriteView callbacks. addFavoriteInfo swaps in the returned items, and requstFail shows the
 * failure text as a toast. Tapping an item posts a sticky ProductDetailsBody and then starts
 * ProductDetailsActivity, so the body is on the bus for sticky subscribers.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.SellerShopHomeBean;
import com.velmera.com.app.model.body.ProductDetailsBody;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.Favorite;
import com.velmera.com.presenter.presenterImpl.FavoriteImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.adapter.SellerShopHomeHotAdapter;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.FavoriteView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的收藏
 */

public class FavoriteActivity extends BaseCommonActivity implements FavoriteView {
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.mRecyclerView)
    EasyRecyclerView mRecyclerView;
    private String token;
    private Favorite favorite;
    /**
     * Starts empty, so the grid shows nothing until the presenter responds.
     */
    List<SellerShopHomeBean.SellerShopHomeData> data = new ArrayList<>();
    private SellerShopHomeHotAdapter adapter;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_favorite);
    }

    @Override
    public void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        title_name.setText("我的收藏");
        favorite = new FavoriteImpl(this);
        // addFavoriteInfo uses adapter, which is created just below. The presenter's reply must
        // therefore not be delivered synchronously inside this call.
        favorite.loadFavoriteInfo(token);

        // A span count of 2 gives two items per row; for example, 5 favorites fill rows of 2, 2
        // and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new SellerShopHomeHotAdapter(data);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The item is read back from the adapter by position, so it reflects the data most
                // recently set by addFavoriteInfo.
                SellerShopHomeBean.SellerShopHomeData itemBean = (SellerShopHomeBean.SellerShopHomeData) baseQuickAdapter.getItem(position);
                ProductDetailsBody body = new ProductDetailsBody();
                body.setProductId(itemBean.getId());
                body.setSellerUserId(itemBean.getSellerUserId());
                // A sticky post keeps the body on the bus, so a subscriber that registers after
                // the new activity starts still receives the product and seller ids.
                EventBus.getDefault().postSticky(body);
                startActivity(new Intent(FavoriteActivity.this,ProductDetailsActivity.class));
            }
        });

    }

    @OnClick({R.id.rl_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void addFavoriteInfo(SellerShopHomeBean bean) {
        // Replaces the whole grid content with the response's data list rather than appending to
        // it.
        adapter.setNewData(bean.getData());
    }

    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);
    }
}
