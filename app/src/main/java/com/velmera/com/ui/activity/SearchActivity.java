/*
 * Finds products either by a typed keyword or, when opened with a non-zero categoryId, by one
 * seller's category, and lists them in a two-column grid. The SearchImpl presenter made in
 * initView runs every query, and search results come back through addSearchInfo or requstFail. The
 * sort buttons rerun the current query with a sort code: the category query while no keyword is
 * typed and a category is set, otherwise the keyword search. Tapping a result posts a sticky
 * ProductDetailsBody and then opens ProductDetailsActivity.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.SellerShopAllBean;
import com.velmera.com.app.model.bean.SellerShopHomeBean;
import com.velmera.com.app.model.body.ProductDetailsBody;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.Search;
import com.velmera.com.presenter.presenterImpl.SearchImpl;
import com.velmera.com.ui.adapter.SellerShopHomeHotAdapter;
import com.velmera.com.utils.ScreenUtil;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.SearchView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseCommonActivity implements SearchView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.keyword)
    EditText keyword;
    @BindView(R.id.btn_search)
    TextView btn_search;
    @BindView(R.id.sort_new)
    TextView sort_new;
    @BindView(R.id.sort_price)
    TextView sort_price;
    @BindView(R.id.sort_count)
    TextView sort_count;
    @BindView(R.id.sort_mult)
    TextView sort_mult;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sort)
    LinearLayout sort;
    /**
     * Created in initView, before any click or load can use it.
     */
    private Search search;
    /**
     * The stored token, or the literal "token" when none is saved; every load call here passes it.
     */
    private String token;
    /**
     * The adapter starts from this list; later results arrive through setNewData.
     */
    List<SellerShopHomeBean.SellerShopHomeData> data = new ArrayList<>();

    private SellerShopHomeHotAdapter adapter;

    /**
     * Zero means the page was opened without a category, which turns off every category query.
     */
    private int categoryId;
    /**
     * Read only by the category queries.
     */
    private int sellerId;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_search);
    }

    @Override
    public void initView() {
        search = new SearchImpl(this);
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        // Both ids default to 0 when the intent lacks them.
        sellerId=getIntent().getIntExtra("sellerId",0);
        categoryId=getIntent().getIntExtra("categoryId",0);
        // 6dp spacing between cells of the two-column grid below.
        SpaceDecoration spaceDecoration = new SpaceDecoration(ScreenUtil.dip2px(this, 6));
        recyclerView.addItemDecoration(spaceDecoration);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new SellerShopHomeHotAdapter(data);
        recyclerView.setAdapter(adapter);
        // Opened from a shop's category: that seller's products of the category.
        if (categoryId != 0) {
            // Uses sort code "0", the same code a new keyword search starts with.
            search.loadCategoryInfo(token, 1, 10, sellerId, categoryId, "0");
        }

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter supplies the clicked product, whose id and seller id fill the body.
                SellerShopHomeBean.SellerShopHomeData itemBean = (SellerShopHomeBean.SellerShopHomeData) adapter.getItem(position);
                ProductDetailsBody body = new ProductDetailsBody();
                body.setProductId(itemBean.getId());
                body.setSellerUserId(itemBean.getSellerUserId());
                // The event is posted sticky before the start, so ProductDetailsActivity receives
                // it when it registers in initView.
                EventBus.getDefault().postSticky(body);
                startActivity(new Intent(SearchActivity.this, ProductDetailsActivity.class));
            }
        });
    }

    @OnClick({R.id.back, R.id.sort_new, R.id.sort_price, R.id.sort_count, R.id.sort_mult, R.id.btn_search})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                // Trimmed first, so input of only spaces is rejected like empty input.
                String key = keyword.getText().toString().trim();
                if (key.length() == 0) {
                    ToastUitl.showToastWithImg("输入的不能为空", R.mipmap.ic_error);
                } else {
                    // A new keyword search always starts from sort code "0", whichever sort button
                    // was pressed last.
                    search.loadSearchInfo(token, 1, 10, "0", key);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.sort_mult:
            case R.id.sort_count:
            case R.id.sort_price:
            case R.id.sort_new:
                // Sort codes as in SellerShopAllFragment: mult "0", count "1", price "2", new "3".
                String orderType = v.getId() == R.id.sort_count ? "1" : v.getId() == R.id.sort_price ? "2" : v.getId() == R.id.sort_new ? "3" : "0";
                // If the page opened with categoryId 5 and nothing is typed, sorting stays on that
                // category; once any keyword is typed, sorting switches to the keyword search,
                // even if the search button was never pressed.
                if (categoryId != 0 && keyword.getText().toString().trim().length() == 0) {
                    search.loadCategoryInfo(token, 1, 10, sellerId, categoryId, orderType);
                } else {
                    search.loadSearchInfo(token, 1, 10, orderType, keyword.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void addSearchInfo(SellerShopAllBean bean) {
        if (bean.isSuccess()) {
            // The sort bar is shown only after a successful search. A failure shows the server
            // message and keeps the previous results.
            sort.setVisibility(View.VISIBLE);
            // This replaces the shown items instead of appending, so the grid holds only the
            // latest response.
            adapter.setNewData(bean.getData().getList());
        } else {
            ToastUitl.showShort(bean.getMessage());
        }
    }

    @Override
    public void requstFail(String fail) {
        // Only a message is shown: the grid and the sort bar keep their current state.
        ToastUitl.showLong(fail);
    }
}
