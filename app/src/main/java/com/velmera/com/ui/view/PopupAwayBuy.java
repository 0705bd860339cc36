/*
 * Bottom popup for buying one product at once: it shows the options in list as a two-column grid,
 * the chosen option's photo, price, stock and name, and a quantity stepper that starts at 1.
 * Option clicks rewrite the shared selection fields. Commit checks the count against the selected
 * option's stock, snapshots the selection into the sent fields and asks the AwayBuy presenter to
 * load buy info. When the presenter calls back through AwayBuyView, addAwayBuyInfo turns the
 * snapshot into a one-seller cart list, posts it sticky on EventBus and opens
 * MakeSureOrderActivity; the failure callback shows a toast.
 */
package com.velmera.com.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.AwayBuyBean;
import com.velmera.com.app.model.bean.ProductDetailsBean;
import com.velmera.com.app.model.bean.SellerInfoBean;
import com.velmera.com.app.model.bean.ShopCartBean;
import com.velmera.com.app.model.body.AddShopCartBody;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.AwayBuy;
import com.velmera.com.presenter.presenterImpl.AwayBuyImpl;
import com.velmera.com.ui.activity.MakeSureOrderActivity;
import com.velmera.com.ui.adapter.DetailsProductCategoryAdapter;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.AwayBuyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * @description 立即购买
 */
public class PopupAwayBuy extends BasePopupWindow implements View.OnClickListener, AwayBuyView {
    private ImageView close_dialog, img_shop, count_jian, count_add;
    private TextView shop_name, price, shop_save, already_select, commit, tc_count;
    private RecyclerView recyclerView;
    private DetailsProductCategoryAdapter adapter;
    private View popupView;
    int position;
    List<ProductDetailsBean.ProductDetailsData.ProductItemVOList> list;
    //默认1
    private int mCount = 1;
    Activity context;
    private String token;//用户凭证
    private int productId;//产品ID
    private int productItemId;//产品项id
    private AwayBuy awayBuy;
    private String productName;
    /**
     * productName stays fixed for the popup, while url, price_str, sort, stockAmount and
     * productItemId track the currently selected option and are rewritten on each option click.
     */
    private String url;
    private Double price_str;
    private String  sort;
    private int stockAmount;
    private SellerInfoBean infoBean;
    private int sentCount;
    private Double sentPrice;
    private int sentStock;
    private String sentUrl;
    private String sentSort;
    public PopupAwayBuy(Activity context, SellerInfoBean infoBean,  int productId,String productName,List<ProductDetailsBean.ProductDetailsData.ProductItemVOList> list) {
        super(context);
        // As in the view setup below, the popup view must already exist after super(context),
        // because the lines that follow use img_shop, shop_name and the other views at once.
        bindEvent();
        this.context = context;
        token = (String) SharedPreferencesUtils.getParam(context, "token", "token");
        // list must hold at least one item: index 0 supplies the initial selection shown below,
        // and an empty list throws here.
        this.list = list;
        this.productId=productId;
        url=list.get(0).getProductItemPhoto();
        this.infoBean=infoBean;
        Glide.with(context).load(url)
                .placeholder(R.mipmap.icon_logo)
                .error(R.mipmap.icon_logo)
                .crossFade().centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(img_shop);
        this.productName=productName;
        shop_name.setText(productName);

        price_str= list.get(0).getProductItemPrice();
        price.setText("¥ "+ Utils.priceFormat(list.get(0).getProductItemPrice()));

        shop_save.setText("库存：" + list.get(0).getProductItemStockAmount());
        this.stockAmount=list.get(0).getProductItemStockAmount();

        already_select.setText("已选“" + list.get(0).getProductItemName() + "”");
        sort=list.get(0).getProductItemName();

        // Clears any selection flags the items already carry, so only item 0 is marked when the
        // adapter first draws.
        reset();
        list.get(0).setSelect(true);
        productItemId=list.get(0).getId();
        adapter = new DetailsProductCategoryAdapter(context, list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        awayBuy = new AwayBuyImpl(this);
        //监听
        adapter.setOnItemClickListener(new DetailsProductCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                reset();
                list.get(position).setSelect(true);
                already_select.setText("已选“" + list.get(position).getProductItemName() + "”");
                sort=list.get(position).getProductItemName();
                productItemId=list.get(position).getId();

                url=list.get(position).getProductItemPhoto();
                Glide.with(context).load(url)
                        .placeholder(R.mipmap.icon_logo)
                        .error(R.mipmap.icon_logo)
                        .crossFade().centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(img_shop);

                price_str= list.get(position).getProductItemPrice();
                price.setText("¥ "+ Utils.priceFormat(list.get(position).getProductItemPrice()));
                shop_save.setText("库存：" + list.get(position).getProductItemStockAmount());
                stockAmount=list.get(position).getProductItemStockAmount();
                // Redraws the whole grid so the previously marked cell loses its mark.
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void reset() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
    }


    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_product_category, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    private void bindEvent() {
        if (popupView != null) {
            close_dialog = popupView.findViewById(R.id.close_dialog);
            img_shop = popupView.findViewById(R.id.img_shop);
            shop_name = popupView.findViewById(R.id.shop_name);
            price = popupView.findViewById(R.id.price);
            shop_save = popupView.findViewById(R.id.shop_save);
            already_select = popupView.findViewById(R.id.already_select);
            commit = popupView.findViewById(R.id.commit);
            count_jian = popupView.findViewById(R.id.count_jian);
            tc_count = popupView.findViewById(R.id.tc_count);
            count_add = popupView.findViewById(R.id.count_add);
            recyclerView = popupView.findViewById(R.id.recyclerView);

            close_dialog.setOnClickListener(this);
            commit.setOnClickListener(this);
            count_add.setOnClickListener(this);
            count_jian.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.count_jian:
                // The count never drops below 1. count_add sets no upper bound, because stock is
                // checked on commit.
                if (mCount > 1) {
                    mCount--;
                    tc_count.setText("" + mCount);
                }
                break;
            case R.id.count_add:
                mCount++;
                tc_count.setText("" + mCount);
                break;
            case R.id.commit:
                // Stock is checked before the count: with stock 0 the out-of-stock toast shows
                // whatever the count is; with stock 3, a count of 4 gets the over-stock toast and
                // a count of 3 goes through.
                if(stockAmount>0){
                    if(mCount<=stockAmount){
                        AddShopCartBody body = new AddShopCartBody();
                        body.setProductId(productId);
                        body.setProductItemCount(mCount);
                        body.setProductItemId(productItemId);
                        // The selection is copied before the request, so an option clicked while
                        // the request is pending does not change the order that addAwayBuyInfo
                        // builds.
                        sentCount = mCount;
                        sentPrice = price_str;
                        sentStock = stockAmount;
                        sentUrl = url;
                        sentSort = sort;
                        // The presenter answers through addAwayBuyInfo or requstFail; the popup
                        // stays open until then.
                        awayBuy.loadAwayBuyInfo(token, body);
                    }else{
                        ToastUitl.showToastWithImg("您购买的数量已超过库存",R.mipmap.ic_error);
                    }

                }else{
                    ToastUitl.showToastWithImg("库存不足",R.mipmap.ic_error);
                }


                break;
            case R.id.close_dialog:
                dismiss();
                break;
        }
    }

    /**
     * Builds the cart shape the order screen reads: one seller entry holding one product, with
     * count, price and stock as they stood when the order was committed.
     */
    @Override
    public void addAwayBuyInfo(AwayBuyBean bean) {
        List<ShopCartBean.ShopCartData.CartVOList>  mlist=new ArrayList<>();
        List<ShopCartBean.ShopCartData.CartVOList.CartProductVOList> myVoList = new ArrayList<>();

        ShopCartBean.ShopCartData.CartVOList.CartProductVOList voBean=new ShopCartBean.ShopCartData.CartVOList.CartProductVOList();
        voBean.setProductId(productId);
        voBean.setProductItemCount(sentCount);
        voBean.setProductName(productName);
        voBean.setProductItemPrice(sentPrice);
        voBean.setProductItemStockAmount(sentStock);
        voBean.setProductItemPhoto(sentUrl);
        voBean.setProductItemName(sentSort);
        myVoList.add(voBean);

        ShopCartBean.ShopCartData.CartVOList   voList=new ShopCartBean.ShopCartData.CartVOList();
        ShopCartBean.ShopCartData.CartVOList.SellerInfoVO sellerInfoVO=new ShopCartBean.ShopCartData.CartVOList.SellerInfoVO();

        sellerInfoVO.setSellerAppkey(infoBean.getSellerAppkey());
        sellerInfoVO.setShopTitle(infoBean.getSellerTitle());
        sellerInfoVO.setSellerUserId(infoBean.getSellerId());
        voList.setSellerInfoVO(sellerInfoVO);
        voList.setCartProductVOList(myVoList);
        mlist.add(voList);

        // Posted sticky so the event is kept for MakeSureOrderActivity, which is started just
        // after and so subscribes only after the post.
        EventBus.getDefault().postSticky(mlist);
        Intent intent = new Intent();
        intent.setClass(context, MakeSureOrderActivity.class);
        // The cart id from the server response goes with the intent, while the product data
        // travels through the sticky event.
        intent.putExtra("shopId", bean.getData().getSystemShoppingCartId());
        context.startActivity(intent);
        dismiss();
    }

    @Override
    public void requstFail(String fail) {
        // A failure only shows the message; the popup stays open with its selection and count, so
        // commit can be pressed again.
        ToastUitl.showLong(fail);
    }
}
