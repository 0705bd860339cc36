/*
 * Shows a seller's product categories in a list. initView reads the stored token and the sellerId
 * extra, then creates the presenter with this activity as its view. It asks the presenter for that
 * seller's categories and sets up an adapter on an empty list. addProductCategotyInfo then swaps
 * in the parent categories from the response, and requstFail shows the error text as a toast.
 */
package com.velmera.com.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.ShopCategoryBean;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.ProductCategoty;
import com.velmera.com.presenter.presenterImpl.ProductCategotyImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.adapter.ProductCategotyAdapter;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.ProductCategotyView;

import java.util.ArrayList;
import java.util.List;

public class ProductCategotyActivity extends BaseCommonActivity implements ProductCategotyView {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ProductCategotyAdapter adapter;
    private ProductCategoty categoty;
    private String token;
    private List<ShopCategoryBean.ShopCategoryData.ParentCategoryVOList> beanList;
    private int sellerId;


    @Override
    public void initContentView() {
        setContentView(R.layout.at_product_categoty);
    }

    @Override
    public void initView() {
        title_name.setText("商品分类");
        token = (String) SharedPreferencesUtils.getParam(getApplicationContext(), "token",
                "token");
        // Falls back to 0 when the launching intent has no sellerId extra, and the same id goes to
        // both the request and the adapter.
        sellerId=getIntent().getIntExtra("sellerId",0);
        beanList=new ArrayList<>();
        categoty=new ProductCategotyImpl(this);
        categoty.loadProductCategotyInfo(token,sellerId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new ProductCategotyAdapter(sellerId,beanList));
    }

    @Override
    public void addProductCategotyInfo(ShopCategoryBean bean) {
       // Whatever the response holds, its parent category list replaces the adapter's starting
       // empty rows.
       adapter.setNewData(bean.getData().getParentCategoryVOList());
    }

    @Override
    public void requstFail(String fail) {
     ToastUitl.showLong(fail);
    }
}
