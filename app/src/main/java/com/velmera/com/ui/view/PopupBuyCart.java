/*
 * Shows a bottom popup for picking a product variant and a quantity, then either adding the item
 * to the cart or buying it at once. The constructor fills the header from the first variant in the
 * list and marks that variant selected. Taps on the variant grid swap the photo, price, stock and
 * name shown, and update the fields that later requests read. The minus and plus buttons change
 * mCount, which both request bodies send. Add-to-cart uses a presenter built once in the
 * constructor, while buy-now builds a presenter per tap, and its success callback passes a
 * one-item cart to the order screen through a sticky event.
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
import com.velmera.com.app.model.bean.CancelOrderBean;
import com.velmera.com.app.model.bean.ProductDetailsBean;
import com.velmera.com.app.model.bean.SellerInfoBean;
import com.velmera.com.app.model.bean.ShopCartBean;
import com.velmera.com.app.model.body.AddShopCartBody;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.AddShopCart;
import com.velmera.com.presenter.presenter.AwayBuy;
import com.velmera.com.presenter.presenterImpl.AddShopCartImpl;
import com.velmera.com.presenter.presenterImpl.AwayBuyImpl;
import com.velmera.com.ui.activity.MakeSureOrderActivity;
import com.velmera.com.ui.adapter.DetailsProductCategoryAdapter;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.AddShopCartView;
import com.velmera.com.view.AwayBuyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * Implements both presenter views, so the add-to-cart and buy-now presenters report back to this
 * popup through addAddShopCartInfo, addAwayBuyInfo and the shared requstFail.
 */
public class PopupBuyCart extends BasePopupWindow implements View.OnClickListener, AddShopCartView ,AwayBuyView{

    private View popupView;
    private ImageView close_dialog;
    private TextView tc_count;
    private ImageView count_add;
    private TextView add_shop_cart;
    private TextView away_buy;

    private ImageView img_shop;
    private TextView shop_name;
    private TextView price;
    private TextView shop_save;
    private TextView already_select;

    private ImageView count_jian;

    /**
     * Quantity sent by both requests; it starts at 1, the minus button never takes it below 1, and
     * the plus button has no upper bound in this class.
     */
    private int mCount  =  1;

    private RecyclerView recyclerView;

    private AddShopCart cart;

    private String token;

    /**
     * Variant list shared with the adapter by reference, so setSelect calls made here change what
     * the grid shows once it is notified.
     */
    List<ProductDetailsBean.ProductDetailsData.ProductItemVOList> list;

    private int productId ;

    /**
     * Together with price_str, stockAmount, url and sort, describes the selected variant; the
     * constructor and each grid tap set all five together.
     */
    private int productItemId;

    private SellerInfoBean infoBean;

    private Double price_str;

    private int  stockAmount ;

    private String url;

    private String sort;

    private String productName;

    private AwayBuy awayBuy;

    /**
     * Snapshot taken when buy-now is tapped; addAwayBuyInfo reads these instead of the live
     * fields, which a grid tap or count change could alter before the response arrives.
     */
    private int awayCount;
    private Double awayPrice;
    private int awayStock;
    private String awayUrl;
    private String awaySort;

    Activity context;

    /**
     * Requires list to hold at least one variant, since index 0 is read for the initial display.
     * The body relies on popupView having been set through onCreatePopupView by the time
     * super(context) returns; if it were not, bindEvent would bind nothing and the widget calls
     * below would hit null fields.
     */
    public PopupBuyCart(final Activity context, SellerInfoBean infoBean , int productId , String productName , final List<ProductDetailsBean.ProductDetailsData.ProductItemVOList> list) {
        super(context);
        bindEvent();
        this.context = context;
        // Session token read from shared preferences under the key "token"; each request from this
        // popup sends it.
        token = (String) SharedPreferencesUtils.getParam(context, "token", "token");
        this.list = list;
        this.productId = productId;
        this.infoBean = infoBean;
        Glide.with(context)
                .load(list.get(0).getProductItemPhoto())
                .placeholder(R.mipmap.icon_logo)
                .error(R.mipmap.icon_logo)
                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(img_shop);
        url = list.get(0).getProductItemPhoto();
        price_str = list.get(0).getProductItemPrice();
        price.setText("¥ "+ Utils.priceFormat(list.get(0).getProductItemPrice()));
        shop_save.setText("库存："+list.get(0).getProductItemStockAmount());
        stockAmount = list.get(0).getProductItemStockAmount();
        already_select.setText("已选"+list.get(0).getProductItemName());
        sort = list.get(0).getProductItemName();
        this.productName = productName;
        shop_name.setText(productName);

        // Clearing every flag first leaves exactly one variant, the first, selected at the start.
        reset();
        list.get(0).setSelect(true);

        productItemId = list.get(0).getId();

        adapter = new DetailsProductCategoryAdapter(context,list);
        // Lays the variants out in a two-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

    cart = new AddShopCartImpl(this);

    adapter.setOnItemClickListener(new DetailsProductCategoryAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Uses the same clear-then-mark step as the constructor, so only the tapped variant
            // stays selected; notifyDataSetChanged at the end redraws the grid from the flags.
            reset();
            list.get(position).setSelect(true);
            sort = list.get(position).getProductItemName();
            already_select.setText("已选“" + list.get(position).getProductItemName()+"”");
            productItemId = list.get(position).getId();
            url = list.get(position).getProductItemPhoto();
            Glide.with(context)
                    .load(url)
                    .placeholder(R.mipmap.icon_logo)
                    .error(R.mipmap.icon_logo)
                    .crossFade()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(img_shop);

            price_str = list.get(position).getProductItemPrice();

            price.setText("¥ " + Utils.priceFormat(list.get(position).getProductItemPrice()));
            shop_save.setText("库存："+list.get(position).getProductItemStockAmount());

            stockAmount = list.get(position).getProductItemStockAmount();

            adapter.notifyDataSetChanged();
        }
    });
    }

    /**
     * Clears the selection flag on every variant; callers mark the chosen one afterwards.
     */
    public void reset(){
        for (int i = 0; i<list.size();i++){
            list.get(i).setSelect(false);
        }
    }

    private DetailsProductCategoryAdapter adapter;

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
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_buy_cart, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    /**
     * Looks up the widgets and sends the five buttons' clicks to onClick; it does nothing if
     * popupView has not been inflated yet.
     */
    private void  bindEvent(){

        if (popupView!= null){
           close_dialog = (ImageView)popupView.findViewById(R.id.close_dialog);
           img_shop = (ImageView)popupView.findViewById(R.id.img_shop);
           shop_name = (TextView) popupView.findViewById(R.id.shop_name);
           price = (TextView) popupView.findViewById(R.id.price);
           shop_save = (TextView) popupView.findViewById(R.id.shop_save);
           already_select = (TextView) popupView.findViewById(R.id.already_select);
           add_shop_cart = (TextView) popupView.findViewById(R.id.add_shop_cart);
           count_jian = (ImageView) popupView.findViewById(R.id.count_jian);
           tc_count = (TextView) popupView.findViewById(R.id.tc_count);
           count_add = (ImageView)  popupView.findViewById(R.id.count_add);
           recyclerView = (RecyclerView) popupView.findViewById(R.id.recyclerView);
           away_buy = (TextView) popupView.findViewById(R.id.away_buy);

           close_dialog.setOnClickListener(this);
           add_shop_cart.setOnClickListener(this);
           away_buy.setOnClickListener(this);
           count_add.setOnClickListener(this);
           count_jian.setOnClickListener(this);

        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Minus stops at 1, so a tap at 1 changes nothing, and a tap at 3 shows 2.
            case R.id.count_jian:
                if (mCount>1){
                    mCount--;
                    tc_count.setText(mCount+"");
                }
                break;
            case R.id.count_add:
                mCount++;
                tc_count.setText(mCount+"");
                break;
            // A new buy-now presenter is made on each tap, while the cart presenter is reused from
            // the constructor.
            case R.id.away_buy:
                awayBuy = new AwayBuyImpl(this);
                AddShopCartBody awayBody = new AddShopCartBody();
                awayBody.setProductId(productId);
                awayBody.setProductItemCount(mCount);
                awayBody.setProductItemId(productItemId);
                awayCount = mCount;
                awayPrice = price_str;
                awayStock = stockAmount;
                awayUrl = url;
                awaySort = sort;
                awayBuy.loadAwayBuyInfo(token,awayBody);
                break;
            case R.id.close_dialog:
                dismiss();
                break;
            // Sends product, variant and count; on success addAddShopCartInfo shows a toast and
            // dismisses, and on failure requstFail shows the message while the popup stays open.
            case  R.id.add_shop_cart:

                AddShopCartBody body = new AddShopCartBody();
                body.setProductId(productId);
                body.setProductItemCount(mCount);
                body.setProductItemId(productItemId);

                cart.loadAddShopCartInfo(token,body);

                break;
        }
    }

    @Override
    public void addAddShopCartInfo(CancelOrderBean bean) {
        ToastUitl.showToastWithImg("添加购物车成功",R.mipmap.ic_success);
       dismiss();
    }

    int position;

    /**
     * Builds a one-seller, one-product cart list for the order screen. The selection and quantity
     * posted are those captured when the buy-now request was sent.
     */
    @Override
    public void addAwayBuyInfo(AwayBuyBean bean) {

        // The outer list holds one entry per seller; here it has only this popup's seller.
        List<ShopCartBean.ShopCartData.CartVOList> mlist = new ArrayList<>();


        List<ShopCartBean.ShopCartData.CartVOList.CartProductVOList> myVoList = new ArrayList<>();
        // Variant fields come from the snapshot, while productId and productName are the popup's
        // fixed fields.
        ShopCartBean.ShopCartData.CartVOList.CartProductVOList voBean = new ShopCartBean.ShopCartData.CartVOList.CartProductVOList();
        voBean.setProductId(productId);
        voBean.setProductItemCount(awayCount);
        voBean.setProductName(productName);
        voBean.setProductItemPrice(awayPrice);
        voBean.setProductItemStockAmount(awayStock);
        voBean.setProductItemPhoto(awayUrl);
        voBean.setProductItemName(awaySort);
        myVoList.add(voBean);

        ShopCartBean.ShopCartData.CartVOList voList = new ShopCartBean.ShopCartData.CartVOList();
        // Seller title maps to shopTitle and seller id maps to sellerUserId in the cart shape the
        // order screen reads.
        ShopCartBean.ShopCartData.CartVOList.SellerInfoVO sellerInfoVO = new ShopCartBean.ShopCartData.CartVOList.SellerInfoVO();
        sellerInfoVO.setSellerAppkey(infoBean.getSellerAppkey());
        sellerInfoVO.setShopTitle(infoBean.getSellerTitle());
        sellerInfoVO.setSellerUserId(infoBean.getSellerId());
        voList.setSellerInfoVO(sellerInfoVO);
        voList.setCartProductVOList(myVoList);

        mlist.add(voList);

        // Posted as sticky, so EventBus keeps the list and delivers it to MakeSureOrderActivity
        // when that activity subscribes after starting.
        EventBus.getDefault().postSticky(mlist);

        Intent intent = new Intent();
        intent.setClass(context, MakeSureOrderActivity.class);
        // The shopping cart id from the buy-now response travels to the order screen as the
        // "shopId" extra.
        intent.putExtra("shopId", bean.getData().getSystemShoppingCartId());
        context.startActivity(intent);
        dismiss();

    }

    @Override
    public void requstFail(String fail) {
        // Shared failure path for both presenters; the popup is not dismissed, so the user can try
        // again.
        ToastUitl.showLong(fail);
    }
}
