/*
 * Shows a seller's shop home page: a two-column grid of the shop's hot products, topped by an
 * inflated header that holds a second, vertical list of intro products. initView reads the
 * sellerId argument and the stored token, asks the SellerHome presenter for hot and intro data,
 * and wires up both lists. The presenter answers through addSellerHomeHotInfo,
 * addSellerHomeIntroInfo or requstFail. Tapping an item in either list posts a sticky
 * ProductDetailsBody on EventBus and opens ProductDetailsActivity. The header must be inflated
 * before the intro list is set up, because recyclerIntroView and linear_intro are only looked up
 * inside getHeaderView.
 */
package com.velmera.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.SellerShopHomeBean;
import com.velmera.com.app.model.body.ProductDetailsBody;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.SellerHome;
import com.velmera.com.presenter.presenterImpl.SellerHomeImpl;
import com.velmera.com.ui.activity.ProductDetailsActivity;
import com.velmera.com.ui.adapter.SellerShopHomeHotAdapter;
import com.velmera.com.ui.adapter.SellerShopHomeIntroAdapter;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.SellerHomeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SellerHomeFragment extends BaseFragment implements SellerHomeView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String token;
    private SellerHome sellerHome;
    private SellerShopHomeHotAdapter hotAdapter;
    private View headerView;
    private SellerShopHomeIntroAdapter adapter;
    private RecyclerView recyclerIntroView;
    private int sellerId;
    List<SellerShopHomeBean.SellerShopHomeData> hotData = new ArrayList<>();
    private LinearLayout linear_intro;
    private LinearLayout linear_hot;

    /**
     * Passes sellerId through the fragment arguments so initView can read it back; initView
     * expects these arguments to be present.
     */
    public static SellerHomeFragment newInstance(int sellerId) {

        Bundle args = new Bundle();

        SellerHomeFragment fragment = new SellerHomeFragment();
        args.putInt("sellerId", sellerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frag_seller_home;
    }

    @Override
    public void initView() {
        sellerId = getArguments().getInt("sellerId");
        // Reads the saved login token; when none is stored, the default value, the literal
        // "token", is sent instead.
        token = (String) SharedPreferencesUtils.getParam(getActivity().getApplicationContext(), "token", "token");

        sellerHome = new SellerHomeImpl(this);
        sellerHome.loadSellerShopHotInfo(token, sellerId);
        hotAdapter = new SellerShopHomeHotAdapter(hotData);

        // Two product cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(hotAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SellerShopHomeBean.SellerShopHomeData itemBean = (SellerShopHomeBean.SellerShopHomeData) adapter.getItem(position);
                ProductDetailsBody body = new ProductDetailsBody();
                body.setProductId(itemBean.getId());
                body.setSellerUserId(itemBean.getSellerUserId());
                // Posted as sticky so the event stays cached until ProductDetailsActivity picks it
                // up after it starts, even though it is posted before the activity exists.
                EventBus.getDefault().postSticky(body);
                startActivity(new Intent(getContext(), ProductDetailsActivity.class));

            }
        });
        // Inflating the header also assigns recyclerIntroView, linear_intro and linear_hot, so
        // this call has to come before recyclerIntroView is configured below.
        headerView = getHeaderView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hotAdapter.addHeaderView(getHeaderView(getRemoveHeaderListener()), 0);
            }
        });

        // Places the inflated header above the grid items.
        hotAdapter.addHeaderView(headerView);

        sellerHome.loadSellerShopIntroInfo(token, sellerId);
        // The intro adapter starts with the hotData list, which is empty at this point, and gets
        // its real rows from addSellerHomeIntroInfo.
        adapter = new SellerShopHomeIntroAdapter(hotData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerIntroView.setLayoutManager(layoutManager);
        recyclerIntroView.setAdapter(adapter);
        adapter.openLoadAnimation(1);
        recyclerIntroView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SellerShopHomeBean.SellerShopHomeData itemBean = (SellerShopHomeBean.SellerShopHomeData) adapter.getItem(position);
                ProductDetailsBody body = new ProductDetailsBody();
                body.setProductId(itemBean.getId());
                body.setSellerUserId(itemBean.getSellerUserId());
                EventBus.getDefault().postSticky(body);
                startActivity(new Intent(getContext(), ProductDetailsActivity.class));

            }
        });
    }

    private View getHeaderView(View.OnClickListener listener) {
        // Inflates with the grid's parent for layout params but attachToRoot false, because the
        // adapter inserts the view as a header itself. Each call overwrites the three header
        // fields with the views of the newly inflated header.
        View view = getActivity().getLayoutInflater().inflate(R.layout.header_seller_home, (ViewGroup) recyclerView.getParent(), false);
        linear_intro = (LinearLayout) view.findViewById(R.id.linear_intro);
        linear_hot = (LinearLayout) view.findViewById(R.id.linear_hot);
        recyclerIntroView = (RecyclerView) view.findViewById(R.id.recyclerIntroView);
        return view;
    }
    private View.OnClickListener getRemoveHeaderListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hotAdapter.removeHeaderView(view);
            }
        };
    }


    @Override
    protected void managerArguments() {

    }

    @Override
    public void addSellerHomeIntroInfo(SellerShopHomeBean sellerShopHomeBean) {
        // On a failed response the whole intro section in the header is hidden rather than left
        // empty.
        if(sellerShopHomeBean.isSuccess()) {
            adapter.setNewData(sellerShopHomeBean.getData());
        } else {
            linear_intro.setVisibility(View.GONE);
        }

    }

    @Override
    public void addSellerHomeHotInfo(SellerShopHomeBean sellerShopHomeBean) {

        // Replaces the grid rows with the response data without checking the success flag.
        hotAdapter.setNewData(sellerShopHomeBean.getData());

    }


    @Override
    public void requstFail(String msg) {
        // Any presenter failure is shown as a long toast with the given message.
        ToastUitl.showLong(msg);
    }
}
