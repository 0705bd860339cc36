/*
 * Shows one product's detail page. initView registers on EventBus and attaches an empty
 * image-strip adapter. The sticky ProductDetailsBody event, delivered on the main thread, creates
 * the presenter and requests the details. The presenter answers through addProductDetailsInfo,
 * which fills the views, builds the media pager and stores the seller and product fields that the
 * click handlers read. Clicks that use those fields depend on the details having arrived first.
 * Favourite requests go through the same presenter, and its callbacks flip isFavorite and the
 * heart icon.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.ProductDetailsBean;
import com.velmera.com.app.model.bean.SellerInfoBean;
import com.velmera.com.app.model.body.AddFavouriteBody;
import com.velmera.com.app.model.body.ProductDetailsBody;
import com.velmera.com.app.model.event.ShowShopCartEvent;
import com.velmera.com.base.BaseAppManager;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.ProductDetails;
import com.velmera.com.presenter.presenterImpl.ProductDetailsImpl;
import com.velmera.com.ui.adapter.PictureSplitAdapter;
import com.velmera.com.ui.adapter.ProductDetailsBanderAdapter;
import com.velmera.com.ui.fragment.ProductImgFM;
import com.velmera.com.ui.fragment.ProductVideoFM;
import com.velmera.com.ui.view.PopupAwayBuy;
import com.velmera.com.ui.view.PopupBuyCart;
import com.velmera.com.ui.view.ProductCategory;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.ProductDetailsView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductDetailsActivity extends BaseCommonActivity implements ProductDetailsView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.cart)
    LinearLayout cart;
    @BindView(R.id.shop)
    LinearLayout shop;
    @BindView(R.id.sort)
    TextView sort;
    @BindView(R.id.away_buy)
    LinearLayout away_buy;
    @BindView(R.id.shopCart)
    ImageView shopCart;
    @BindView(R.id.kefu)
    LinearLayout kefu;
    @BindView(R.id.favort)
    LinearLayout favort;
    @BindView(R.id.img_favort)
    ImageView img_favort;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.product_name)
    TextView product_name;
    @BindView(R.id.product_address)
    TextView product_address;
    @BindView(R.id.product_price)
    TextView product_price;
    @BindView(R.id.original_price)
    TextView original_price;
    @BindView(R.id.product_save)
    TextView product_save;
    @BindView(R.id.delevery_logistics)
    LinearLayout delevery_logistics;
    @BindView(R.id.delevery_ziti)
    LinearLayout delevery_ziti;
    @BindView(R.id.delevery_tans)
    LinearLayout delevery_tans;
    @BindView(R.id.delevery_city)
    LinearLayout delevery_city;
    @BindView(R.id.tips_see_product)
    TextView tips_see_product;
    @BindView(R.id.tips_deposit)
    TextView tips_deposit;
    @BindView(R.id.face_pay)
    TextView face_pay;
    @BindView(R.id.online_pay)
    TextView online_pay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_photo_num)
    TextView tv_photo_num;

    /**
     * Each of these three popups is rebuilt on every click, so it always gets the current seller,
     * product and item list.
     */
    private ProductCategory category;//选择产品属性
    private PopupBuyCart buyCar;//加入购物车
    private PopupAwayBuy awaybuy;//立即购买
    /**
     * Chooses between the add request and the cancel request on the favourite button; only a
     * successful presenter callback or a loaded detail changes it.
     */
    private Boolean isFavorite = false;
    private String sellerUrl;
    private String sellerAppkey;
    /**
     * First set from the event so the shop button works before details load, then replaced by the
     * seller id in the response.
     */
    private int sellerUserId;
    private String shopName;
    private String certificationLevel;
    private int productId;
    private String productName;
    ProductVideoFM videoFM;
    private String token;
    private ProductDetails productDetails;
    FragmentManager mFragmentManager;
    List<ProductImgFM> imgFMList = new ArrayList<>();
    List<String> imgList = new ArrayList<>();
    /**
     * Backs the image-strip adapter; the adapter receives new data through setNewData rather than
     * by changing this list.
     */
    List<ProductDetailsBean.ProductDetailsData.ProductDetailVOList> beanList;
    /**
     * The item list from the last details response, handed to the cart, category and buy-now
     * popups; it is null until that response arrives.
     */
    List<ProductDetailsBean.ProductDetailsData.ProductItemVOList> list;
    private PictureSplitAdapter adapter;
    private SellerInfoBean infoBean;
    @Override
    public void initContentView() {
        setContentView(R.layout.at_product_details);

    }

    @Override
    public void initView() {
        // Registering delivers any sticky ProductDetailsBody already posted, so the adapter must
        // exist before the event handler fills it; the register call here comes before that
        // adapter is built, which matters only if delivery is immediate.
        EventBus.getDefault().register(this);
        // Falls back to the literal "token" when no token has been saved.
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        beanList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so this list scrolls with the surrounding page instead of
        // on its own.
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new PictureSplitAdapter(beanList);
        recyclerView.setAdapter(adapter);
    }

    private boolean isRunning = false;

    @OnClick({R.id.sort, R.id.back, R.id.shopCart, R.id.shop, R.id.kefu, R.id.favort, R.id.cart, R.id.away_buy})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.sort:
                //加入购物车
                infoBean = new SellerInfoBean();
                infoBean.setSellerAppkey(sellerAppkey);
                infoBean.setSellerTitle(shopName);
                buyCar = new PopupBuyCart(ProductDetailsActivity.this, infoBean, productId, productName, list);
                buyCar.showPopupWindow();
                break;
            case R.id.back:
                this.finish();
                break;
            case R.id.shopCart:
                //去购物车
                BaseAppManager.getInstance().clear();
                EventBus.getDefault().post(new ShowShopCartEvent());
                break;
            case R.id.shop:
                //去商店
                Intent shop = new Intent();
                shop.setClass(ProductDetailsActivity.this, SellerShopActivity.class);
                shop.putExtra("sellerId", sellerUserId);
                startActivity(shop);
                break;
            case R.id.kefu:
                //联系客服
                if (sellerAppkey != null) {
                    Intent intent = new Intent(ProductDetailsActivity.this, ChatActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", sellerAppkey);
                    intent.putExtras(bundle);
                    intent.putExtra("objectUserName", shopName);
                    intent.putExtra("objectHeadImageUrl", sellerUrl);
                    startActivity(intent);
                } else {
                    ToastUitl.showToastWithImg("获取聊天信息失败", R.mipmap.ic_error);
                }
                break;
            case R.id.favort:
                //加入&取消收藏
                if (isFavorite) {
                    productDetails.loadCancelFavouriteInfo(token, productId);
                } else {
                    AddFavouriteBody body = new AddFavouriteBody();
                    body.setProductId(productId);
                    productDetails.loadAddFavouriteInfo(token, body);
                }
                break;

            case R.id.cart://分类选择
                category = new ProductCategory(ProductDetailsActivity.this, productId, productName, list);
                category.showPopupWindow();
                break;
            case R.id.away_buy:
                //立即购买
                infoBean = new SellerInfoBean();
                infoBean.setSellerAppkey(sellerAppkey);
                infoBean.setSellerTitle(shopName);
                awaybuy = new PopupAwayBuy(ProductDetailsActivity.this, infoBean, productId, productName, list);
                awaybuy.showPopupWindow();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView; without it the bus would keep delivering to, and
        // holding, a finished activity.
        EventBus.getDefault().unregister(this);
    }

    //动态接收-入口函数
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusReceive(ProductDetailsBody event) {
        // A page keeps the product it was opened for: a newer page's product, posted while this
        // one is still registered under it, is not for this page.
        if (productDetails != null) {
            return;
        }
        // The token is read again here because this handler can run during registration.
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        productDetails = new ProductDetailsImpl(this);
        sellerUserId = event.getSellerUserId();
        productDetails.loadProductDetailsInfo(token, event.getSellerUserId(), event.getProductId());
    }

    @Override
    public void addProductDetailsInfo(ProductDetailsBean bean) {
        // Replaces the image-strip data in one step; the seller fields below are kept for the
        // chat, shop and popup handlers.
        adapter.setNewData(bean.getData().getProductDetailVOList());
        sellerAppkey = bean.getData().getSellerUserVO().getSellerAppkey();
        shopName = bean.getData().getSellerUserVO().getShopTitle();
        sellerUserId = bean.getData().getSellerUserVO().getSellerUserId();
        sellerUrl = bean.getData().getSellerUserVO().getShopLogo();
        certificationLevel = bean.getData().getSellerUserVO().getCertificationLevel();
        if (bean.getData().getDepositRate() == null) {//定金显示
            tips_deposit.setVisibility(View.GONE);
        } else {
            // The deposit tip is hidden both for a null rate and for a rate that formats to the
            // string "0.00".
            if (Utils.priceFormat(bean.getData().getDepositRate().doubleValue()).equals("0.00")) {
                tips_deposit.setVisibility(View.GONE);
            } else {
                String deposit_str = "<font color='#e92d11'>" + "该商品可预付定金，详细信息咨询" + "</font>" + "<font color='#e92d11'>" + "客服人员" + "</font>";
                tips_deposit.setText(Html.fromHtml(deposit_str));
            }
        }
        Log.e("dddd", "2");


        String str = "<font color='#e92d11'>" + "商品支持上门看货，店铺详情地址可以咨询" + "</font>" + "<font color='#e92d11'>" + "客服人员" + "</font>";
        tips_see_product.setText(Html.fromHtml(str));

        list = bean.getData().getProductItemVOList();//产品分类信息
        // Each flag shows its view for "1" and hides it for "0"; any other value leaves the
        // layout's default, and a null pay-method object skips both checks.
        if (bean.getData().getProductPayMethodVO() != null) {//支付方式--货到付款
            if (bean.getData().getProductPayMethodVO().getCashOnDelivery().equals("0")) {
                face_pay.setVisibility(View.GONE);
            }
            if (bean.getData().getProductPayMethodVO().getCashOnDelivery().equals("1")) {
                face_pay.setVisibility(View.VISIBLE);
            }
        }
        if (bean.getData().getProductPayMethodVO() != null) {//支付方式--线上支付
            if (bean.getData().getProductPayMethodVO().getOnlinePayment().equals("0")) {
                online_pay.setVisibility(View.GONE);
            }
            if (bean.getData().getProductPayMethodVO().getOnlinePayment().equals("1")) {
                online_pay.setVisibility(View.VISIBLE);
            }
        }
        // The four delivery flags follow the same "0" hides, "1" shows rule, but these flags are
        // read without a null check.
        if (bean.getData().getLogistics().equals("0")) {//配送方式--物流
            delevery_logistics.setVisibility(View.GONE);
        }
        if (bean.getData().getLogistics().equals("1")) {
            delevery_logistics.setVisibility(View.VISIBLE);
        }

        if (bean.getData().getExpressDelivery().equals("0")) {//配送方式--快递
            delevery_tans.setVisibility(View.GONE);
        }
        if (bean.getData().getExpressDelivery().equals("1")) {
            delevery_tans.setVisibility(View.VISIBLE);
        }

        if (bean.getData().getUserSinceMention().equals("0")) {//配送方式--自提
            delevery_ziti.setVisibility(View.GONE);
        }
        if (bean.getData().getUserSinceMention().equals("1")) {
            delevery_ziti.setVisibility(View.VISIBLE);
        }

        if (bean.getData().getLocalDelivery().equals("0")) {//配送方式--同城配送
            delevery_city.setVisibility(View.GONE);
        }
        if (bean.getData().getLocalDelivery().equals("1")) {
            delevery_city.setVisibility(View.VISIBLE);
        }

        productId = bean.getData().getId();//产品productId
        productName = bean.getData().getProductName();
        product_name.setText(productName);
        String provice_str = "";
        String city_str = "";
        // Where the name contains 省 or 市 anywhere, the last character is removed. For example,
        // "广东省" and "广州市" become "广东-广州".
        boolean contains_provice = bean.getData().getProvince().contains("省");
        boolean contains_city = bean.getData().getCity().contains("市");
        // isFavorite is set only when the product is already a favourite; otherwise it keeps its
        // earlier value, which starts as false.
        if (bean.getData().isHasFavourite()) {
            isFavorite = bean.getData().isHasFavourite();
            img_favort.setImageResource(R.mipmap.icon_details_favorite_on);
        }
        if (contains_provice) {
            provice_str = bean.getData().getProvince().substring(0, bean.getData().getProvince().length() - 1);
        } else {
            provice_str = bean.getData().getProvince();
        }
        if (contains_city) {
            city_str = bean.getData().getCity().substring(0, bean.getData().getCity().length() - 1);
        } else {
            city_str = bean.getData().getCity();
        }
        product_address.setText(provice_str + "-" + city_str);//产地
        product_price.setText("¥ " + Utils.priceFormat(bean.getData().getPrice()));//产品现价
        String original_price_str = "原价：¥ " + Utils.priceFormat(bean.getData().getOriginalPrice());
        SpannableString sp = new SpannableString(original_price_str);
        // The strikethrough covers the whole string, label included, from index 0 to its length.
        sp.setSpan(new StrikethroughSpan(), 0, original_price_str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        original_price.setText(sp);//产品原价
        product_save.setText(bean.getData().getStock() + "");//库存
        mFragmentManager = getSupportFragmentManager();

        // Keeps two pages on each side of the current one alive, so nearby media is not rebuilt on
        // every swipe.
        viewpager.setOffscreenPageLimit(2);// 设置预加载数

        final List<Fragment> fragmentList = new ArrayList<Fragment>();

        // Videos go straight into fragmentList, while photos collect in imgFMList and are appended
        // afterwards, so every video page comes before every photo page. For example, [photo A,
        // video V, photo B] gives pages V, A, B. Entries with an empty URL are skipped.
        for (int i = 0; i < bean.getData().getProductMultimediaVOList().size(); i++) {
            if (bean.getData().getProductMultimediaVOList().get(i).getType().equals("photo")) {
                if (!bean.getData().getProductMultimediaVOList().get(i).getMultimediaUrl().equals("")) {
                    imgFMList.add(new ProductImgFM().newInstance(bean.getData().getProductMultimediaVOList().get(i).getMultimediaUrl()));
                }
            } else {
                if (!bean.getData().getProductMultimediaVOList().get(i).getMultimediaUrl().equals("")) {
                    fragmentList.add(new ProductVideoFM().newInstance(bean.getData().getOriginalImg(), bean.getData().getProductMultimediaVOList().get(i).getMultimediaUrl()));
                }
            }
        }
        fragmentList.addAll(imgFMList);
        // With no pages the counter is hidden; with three pages it starts at "1/3".
        if (fragmentList.size() == 0) {
            tv_photo_num.setVisibility(View.GONE);
        } else {
            tv_photo_num.setText("1" + "/" + fragmentList.size());
        }

        viewpager.setAdapter(new ProductDetailsBanderAdapter(mFragmentManager, fragmentList, null));
        viewpager.setCurrentItem(0);

        // Only page selection matters here; the scroll callbacks are left empty on purpose.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so the third of three pages shows "3/3".
                tv_photo_num.setText((position + 1) + "/" + fragmentList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void addAddFavouriteInfo(CommonBean bean) {
        // On failure the icon and isFavorite stay unchanged and the server message is shown.
        if (bean.getSuccess()) {
            img_favort.setImageResource(R.mipmap.icon_details_favorite_on);
            isFavorite = true;
            ToastUitl.showToastWithImg("添加收藏成功", R.mipmap.ic_success);
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    @Override
    public void addCancelFavouriteInfo(CommonBean bean) {
        if (bean.getSuccess()) {
            isFavorite = false;
            img_favort.setImageResource(R.mipmap.icon_details_favorite);
            // Unlike the add path, a successful cancel shows the server's message rather than
            // fixed text.
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    @Override
    public void requstFail(String fail) {
        // Any presenter failure is shown as a long toast; no view state is reset.
        ToastUitl.showLong(fail);
    }
}
