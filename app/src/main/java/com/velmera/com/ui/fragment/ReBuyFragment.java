/*
 * Shows a paged list of past orders that can be reordered, with a bottom bar that summarizes a
 * separate reorder cart. The cart can be opened in a drop-down popup, edited, cleared or sent to
 * checkout. Most requests go through the ReBuy presenter, which answers through the ReBuyView
 * callbacks here; two cart fetches call the API helper directly instead. The cart groups products
 * by seller: cartVOList holds the last fetched copy, isOpenShopCart decides whether the popup may
 * open, and each total is price times count summed over every product. Checkout returns through
 * onActivityResult, which resets the bar and fetches the cart again.
 */
package com.velmera.com.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmera.com.R;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.ReBuyBean;
import com.velmera.com.app.model.bean.ReBuyBtnBean;
import com.velmera.com.app.model.bean.ShopCartBean;
import com.velmera.com.app.model.bean.UpdateProductCountBean;
import com.velmera.com.app.model.body.ReBuyBtnBody;
import com.velmera.com.app.model.body.UpdateProductCountBody;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.ReBuy;
import com.velmera.com.presenter.presenterImpl.ReBuyImpl;
import com.velmera.com.ui.activity.ChatActivity;
import com.velmera.com.ui.activity.MakeSureOrderActivity;
import com.velmera.com.ui.activity.OrderDetailsActivity;
import com.velmera.com.ui.adapter.ReBuyAdapter;
import com.velmera.com.ui.adapter.TestChildAdater;
import com.velmera.com.ui.view.PopupAgainBuy;
import com.velmera.com.ui.view.PopupWindowUT;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.ReBuyView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * Passes itself to ReBuyImpl as the view and to the popup adapters as their ReBuyView, so the
 * presenter's replies and the popup rows both reach the methods below.
 */
public class ReBuyFragment extends BaseFragment implements ReBuyView, SwipeRefreshLayout.OnRefreshListener {



    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.no_order)
    LinearLayout no_order;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.linear_buttom)
    LinearLayout linear_buttom;
    @BindView(R.id.shop_cart_count)
    TextView shop_cart_count;
    @BindView(R.id.img_shop_cart)
    ImageView img_shop_cart;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.rel_cart)
    RelativeLayout rel_cart;
    @BindView(R.id.del_shop_cart)
    TextView del_shop_cart;
    @BindView(R.id.view)
    View view;

    /**
     * Views inside the popup layout. They stay null until the popup is first built, and each later
     * build replaces them with the new popup's views.
     */
    ImageView open_img_shop_cart;
    TextView open_shop_cart_count;
    TextView open_tv_price;
    TextView open_pay;
    TextView open_del_shop_cart;

    /**
     * popupAdapter stays null until a popup is built, and addDelShopCartInfo uses that null to
     * tell whether popup views exist.
     */
    ReBuyAdapter adapter;
    EasyRecyclerView popupRecyclerView;
    TestAdapter popupAdapter;

    @BindView(R.id.llContent)
    LinearLayout llContent;

    private ReBuy reBuy;
    private String token;
    /**
     * Initial empty backing list handed to ReBuyAdapter; later pages reach the adapter through
     * setNewData and addData.
     */
    List<ReBuyBean.ReBuyData.ReBuyBeanData> data;

    /**
     * Last fetched reorder cart, one entry per seller, each holding its product list. Null means
     * no cart is known, and sendData then refuses to start checkout.
     */
    List<ShopCartBean.ShopCartData.CartVOList> cartVOList;
    private PopupAgainBuy againBuy;


    /**
     * Indices and new count of the single quantity change waiting on the server.
     * requstUpdataProductCount sets them and addSucceedUpdateInfo reads them, so a second change
     * sent before the reply overwrites the first.
     */
    private int count;
    private int position;
    private int parent;
    /**
     * Price times count summed over the cart for the bar or popup, reset to zero before each
     * recount.
     */
    private double mTotalPrice = 0;

    /**
     * True while tapping the cart icon may open the popup. A successful cart load or reorder sets
     * it; a delete, a checkout return or a reply with no cart list clears it.
     */
    Boolean isOpenShopCart = false;
    List<ShopCartBean.ShopCartData.CartVOList> list = new ArrayList<>();

    /**
     * Order list page number, starting at 1. Load more raises it before asking, a failed load more
     * lowers it again, and refresh resets it.
     */
    private int upPullNum = 1;
    /**
     * Runs the delayed refresh; onDestroy drops whatever it still has queued.
     */
    private Handler handler = new Handler();

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static ReBuyFragment newInstance() {
        Bundle args = new Bundle();
        ReBuyFragment fragment = new ReBuyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frag_rebuy;
    }

    @Override
    public void initView() {
        // A stored value equal to the default "token" passed here leads only to the empty state.
        // On that path the presenter is never created, so reBuy stays null.
        token = (String) SharedPreferencesUtils.getParam(getActivity().getApplicationContext(), "token", "token");
        if (token.equals("token")) {
            mRecyclerView.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color),
                    Color.RED, Color.YELLOW, Color.GREEN);
            swipeRefreshLayout.setOnRefreshListener(this);
            reBuy = new ReBuyImpl(this);
            // Asks for page 1 of 10 orders with direction "up", passing the 4 through as is. The
            // cart is requested at the same time so the bottom bar can be filled.
            reBuy.loadReBuyInfo(token, 1, 10, 4, "up");
            reBuy.loadShopCartInfo(token);

            data = new ArrayList<>();
            //recycler
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new ReBuyAdapter(this, data);
            mRecyclerView.setAdapter(adapter);
            adapter.setEnableLoadMore(true);
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            // Pages after the first use direction "down". If such a request fails, requstFail
            // moves upPullNum back so the next attempt asks for the same page again.
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    upPullNum++;
                    reBuy.loadReBuyInfo(token, upPullNum, 10, 4, "down");

                }
            }, mRecyclerView);

            // Tapping an order row opens its details, passing the system order id as "orderId".
            mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    ReBuyBean.ReBuyData.ReBuyBeanData itemBean = (ReBuyBean.ReBuyData.ReBuyBeanData) baseQuickAdapter.getItem(position);
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), OrderDetailsActivity.class);
                    intent.putExtra("orderId", itemBean.getSystemOrderId());
                    startActivity(intent);
                }
            });

            mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    ReBuyBean.ReBuyData.ReBuyBeanData itemBean = (ReBuyBean.ReBuyData.ReBuyBeanData) baseQuickAdapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.again_buy:
                            // The reorder body carries only this order's system id.
                            ReBuyBtnBody body = new ReBuyBtnBody();
                            body.setOrderId(itemBean.getSystemOrderId());
                            reBuy.loadReBuyBtrnInfo(token, body);
                            break;
                        case R.id.contact:
                            // Chat opens with the seller's appkey as "userId" plus the shop title
                            // and logo. Without an appkey only an error toast appears.
                            if (itemBean.getSellerInfoVO().getSellerAppkey() != null) {
                                Intent intent = new Intent(getContext(), ChatActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("userId", itemBean.getSellerInfoVO().getSellerAppkey());
                                intent.putExtras(bundle);
                                intent.putExtra("objectUserName", itemBean.getSellerInfoVO().getShopTitle());
                                intent.putExtra("objectHeadImageUrl", itemBean.getSellerInfoVO().getShopLogo());
                                startActivity(intent);
                            } else {
                                ToastUitl.showLong("获取userId失败");
                            }
                            break;
                    }
                }
            });


        }
    }

    @Override
    protected void managerArguments() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //确认订单页返回后重新加载一键复购的购物车
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from checkout (request 1, result 1): the bar shows the server's reorder cart, which
        // an order may have emptied; the popup showing the old one is closed.
        if (resultCode == 1 && requestCode == 1) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            // The bar is cleared before the reload because addShopCartInfo changes nothing when
            // the server returns no list. An emptied cart therefore leaves a zero bar instead of
            // the old items.
            cartVOList = null;
            isOpenShopCart = false;
            shop_cart_count.setVisibility(View.GONE);
            img_shop_cart.setImageResource(R.mipmap.icon_shopcar_gray);
            tv_price.setText("¥ 0.00");
            reBuy.loadShopCartInfo(token);
        }
    }

    @Override
    public void addReBuyInfo(ReBuyBean bean) {
        if (bean.isSuccess()) {
            linear_buttom.setVisibility(View.VISIBLE);
            rel_cart.setVisibility(View.VISIBLE);
            rel.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
            adapter.setNewData(bean.getData().getList());
        } else {
            rel_cart.setVisibility(View.GONE);
            linear_buttom.setVisibility(View.GONE);
            rel.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void addLoadMoreMyOrderInfo(ReBuyBean bean) {
        // Null data is read as the last page: load more stays off until onRefresh turns it on
        // again. Otherwise the page is appended and the loader is reset for the next page.
        if (bean.getData() == null) {
            adapter.loadMoreEnd();
            ToastUitl.showLong("没有更多数据了");
        } else {
            adapter.addData(bean.getData().getList());
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void addReBuyBtnInfo(ReBuyBtnBean bean) {
        if (bean.getSuccess()) {
            isOpenShopCart = true;
            ToastUitl.showToastWithImg("加入购物车成功", R.mipmap.ic_success);
            RetrofitHelper.getApiData().getPopupAgainBuy(token)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(new Subscriber<ShopCartBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUitl.showToastWithImg("获取购物车失败", R.mipmap.ic_error);
                        }

                        @Override
                        public void onNext(ShopCartBean bean) {
                            cartVOList = bean.getData() == null ? null : bean.getData().getCartVOList();
                            if (cartVOList == null) {
                                isOpenShopCart = false;
                                return;
                            }
                            img_shop_cart.setImageResource(R.mipmap.icon_shopcar);
                            mTotalPrice = 0;
                            int sum = 0;
                            // The badge counts product lines, not units. Example: seller A with
                            // 10.0 ×2 and 5.0 ×1 plus seller B with 3.0 ×4 gives a badge of 3 and
                            // a total of 20 + 5 + 12 = 37.
                            for (int i = 0; i < cartVOList.size(); i++) {
                                for (int j = 0; j < cartVOList.get(i).getCartProductVOList().size(); j++) {
                                    sum++;
                                    mTotalPrice += cartVOList.get(i).getCartProductVOList().get(j).getProductItemPrice() * cartVOList.get(i).getCartProductVOList().get(j).getProductItemCount();
                                }
                            }
                            shop_cart_count.setVisibility(View.VISIBLE);
                            shop_cart_count.setText(sum + "");
                            tv_price.setText("¥ " + Utils.priceFormat(mTotalPrice));

                        }
                    });
        } else {
            // A refused reorder shows the server's own message.
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }


    }

    @Override
    public void addDelShopCartInfo(CommonBean bean) {
        // Only a confirmed delete resets the bar, the stored cart and the flag; a refusal leaves
        // all of them unchanged.
        if (bean.getSuccess()) {
            tv_price.setText("¥ 0.0");
            cartVOList = null;
            isOpenShopCart = false;
            shop_cart_count.setVisibility(View.GONE);
            img_shop_cart.setImageResource(R.mipmap.icon_shopcar_gray);
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);
            // the popup views exist only after the cart popup has been opened once
            if (popupAdapter != null) {
                open_tv_price.setText("¥ 0.0");
                open_img_shop_cart.setImageResource(R.mipmap.icon_shopcar_gray);
                open_shop_cart_count.setVisibility(View.GONE);
                popupRecyclerView.removeAllViews();
                // The outer class can reach this private field. Setting it to null makes
                // getItemCount report 0, so the popup redraws with no rows.
                popupAdapter.list = null;
                popupAdapter.notifyDataSetChanged();
            }

        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    @OnClick({R.id.pay, R.id.del_shop_cart, R.id.img_shop_cart})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.pay:
                sendData();
                break;
            case R.id.img_shop_cart:
                if (isOpenShopCart) {
                    showReBuyShopCart();
                } else {
                    ToastUitl.showLong("购物车暂无商品");
                }
                break;
            case R.id.del_shop_cart:
                reBuy.loadDelCartShopInfo(token);
                break;
        }
    }

    /**
     * The local cartVOList only decides whether to go ahead. The ids sent to checkout come from a
     * fresh fetch of the cart, so they match the server even if the local copy is out of date.
     */
    public void sendData() {
        if (cartVOList != null) {
            RetrofitHelper.getApiData().getPopupAgainBuy(token)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(new Subscriber<ShopCartBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUitl.showToastWithImg("获取购物车失败", R.mipmap.ic_error);
                        }

                        @Override
                        public void onNext(ShopCartBean shopCartBean) {
                            if (shopCartBean.getData() == null) {
                                ToastUitl.showLong("购物车暂无商品，无法结算");
                                return;
                            }
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < shopCartBean.getData().getCartVOList().size(); i++) {
                                for (int j = 0; j < shopCartBean.getData().getCartVOList().get(i).getCartProductVOList().size(); j++) {
                                    // Each product's cart id is added with a trailing comma, so
                                    // ids 12 and 15 give "12,15,", which the trim below turns into
                                    // "12,15". The empty check before the trim matters: with no
                                    // ids, substring(0, -1) would throw.
                                    builder.append(shopCartBean.getData().getCartVOList().get(i).getCartProductVOList().get(j).getSystemShoppingCartId() + ",");
                                }
                            }
                            if (builder.length() == 0) {
                                ToastUitl.showLong("购物车暂无商品，无法结算");
                                return;
                            }
                            String id = builder.toString().substring(0, builder.toString().length() - 1);
                            // Posted as a sticky event so the seller groups stay on the bus for
                            // MakeSureOrderActivity to receive after it starts. Request code 1 is
                            // the one onActivityResult checks for.
                            EventBus.getDefault().postSticky(shopCartBean.getData().getCartVOList());
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), MakeSureOrderActivity.class);
                            intent.putExtra("shopId", id);
                            startActivityForResult(intent, 1);

                        }
                    });
        } else {
            ToastUitl.showLong("购物车暂无商品，无法结算");
        }
    }

    @Override
    public void calculatePrice(String price) {
        tv_price.setText("¥ " + price);
    }


    @Override
    public void addShopCartInfo(ShopCartBean bean) {
        if (bean.isSuccess() && bean.getData().getCartVOList() != null) {
            cartVOList = bean.getData().getCartVOList();
            isOpenShopCart = true;
            img_shop_cart.setImageResource(R.mipmap.icon_shopcar);
            mTotalPrice = 0;
            int sum = 0;
            for (int i = 0; i < cartVOList.size(); i++) {
                for (int j = 0; j < cartVOList.get(i).getCartProductVOList().size(); j++) {
                    sum++;
                    mTotalPrice += cartVOList.get(i).getCartProductVOList().get(j).getProductItemPrice() * cartVOList.get(i).getCartProductVOList().get(j).getProductItemCount();
                }
            }
            shop_cart_count.setVisibility(View.VISIBLE);
            shop_cart_count.setText(sum + "");
            tv_price.setText("¥ " + Utils.priceFormat(mTotalPrice));
        }

    }


    @Override
    public void addOpenShopCartInfo(ShopCartBean bean) {
        if (bean.isSuccess()) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.test, null);
            popupRecyclerView = (EasyRecyclerView) layout.findViewById(R.id.recyclerView);
            RelativeLayout ll_list = (RelativeLayout) layout.findViewById(R.id.click_to_dismiss);
            open_img_shop_cart = (ImageView) layout.findViewById(R.id.open_img_shop_cart);
            open_shop_cart_count = (TextView) layout.findViewById(R.id.open_shop_cart_count);
            open_pay = (TextView) layout.findViewById(R.id.open_pay);
            open_tv_price = (TextView) layout.findViewById(R.id.open_tv_price);
            open_del_shop_cart = (TextView) layout.findViewById(R.id.open_del_shop_cart);

            ll_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            open_del_shop_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reBuy.loadDelCartShopInfo(token);
                }
            });
            popupWindow = new PopupWindowUT(getContext(), layout).getPopupWindow();
            // The popup takes the anchor view's width and llContent's height and drops down
            // directly under the anchor.
            popupWindow.setWidth(view.getWidth());
            popupWindow.setHeight(llContent.getHeight());
            popupWindow.setAnimationStyle(R.style.add_new_style);
            popupWindow.showAsDropDown(view, 0, 0);
            open_img_shop_cart.setImageResource(R.mipmap.icon_shopcar);
            popupAdapter = new TestAdapter(getActivity(), this, getContext(), bean.getData().getCartVOList());
            popupRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            popupRecyclerView.setAdapterWithProgress(popupAdapter);

            mTotalPrice = 0;
            int sum = 0;
            for (int i = 0; i < cartVOList.size(); i++) {
                for (int j = 0; j < cartVOList.get(i).getCartProductVOList().size(); j++) {
                    sum++;
                    mTotalPrice += cartVOList.get(i).getCartProductVOList().get(j).getProductItemPrice() * cartVOList.get(i).getCartProductVOList().get(j).getProductItemCount();
                }
            }
            open_shop_cart_count.setVisibility(View.VISIBLE);
            open_shop_cart_count.setText(sum + "");
            open_tv_price.setText("¥ " + Utils.priceFormat(mTotalPrice));
        }
    }

    /**
     * The last popup built; onActivityResult dismisses it on return from checkout.
     */
    PopupWindow popupWindow;

    @Override
    public void addPopupAgainBuyInfo(ShopCartBean bean) {

    }

    /**
     * Adapter for the popup: one row per seller group, each holding its own nested list of that
     * group's products.
     */
    public static class TestAdapter extends RecyclerView.Adapter<TestAdapter.MyHolder> {
        private List<ShopCartBean.ShopCartData.CartVOList> list;
        private Context context;
        private ReBuyView buyView;
        private Activity activity;



        /**
         * Keeps the given list reference; the fragment may later set it to null to empty the
         * popup.
         */
        public TestAdapter(Activity activity, ReBuyView buyView, Context context, List<ShopCartBean.ShopCartData.CartVOList> list) {
            this.list = list;
            this.context = context;
            this.buyView = buyView;
            this.activity = activity;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_again_buy, parent, false);
            MyHolder holder = new MyHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            // A new TestChildAdater is built on every bind, receiving this row's position as the
            // group index along with the group's products.
            holder.adapter = new TestChildAdater(activity,buyView, position, context, list.get(position).getCartProductVOList());
            holder.recyclerView.setAdapter(holder.adapter);
            holder.getTextView().setText(list.get(position).getSellerInfoVO().getShopTitle());
            // The listener captures the bound position and reads the group from list again at
            // click time. With an appkey it opens chat through the adapter's context.
            holder.getContact().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.get(position).getSellerInfoVO().getSellerAppkey() != null) {
                        Intent intent = new Intent(context, ChatActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", list.get(position).getSellerInfoVO().getSellerAppkey());
                        intent.putExtras(bundle);
                        intent.putExtra("objectUserName", list.get(position).getSellerInfoVO().getShopTitle());
                        intent.putExtra("objectHeadImageUrl", list.get(position).getSellerInfoVO().getShopLogo());
                        context.startActivity(intent);
                    } else {
                        ToastUitl.showLong("获取userId失败");
                    }
                }
            });
            holder.itemView.setTag(list.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list counts as 0 rows, which addDelShopCartInfo relies on after clearing it.
            return list == null ? 0 : list.size();
        }

        /**
         * Looks up the nested list, shop name and contact views once and gives the nested list a
         * linear layout manager, so each bind only swaps adapters.
         */
        public static class MyHolder extends RecyclerView.ViewHolder {
            private RecyclerView recyclerView;
            private RecyclerView.LayoutManager manager;
            private TestChildAdater adapter;
            private TextView shop_name;
            private TextView contact;

          public     TextView getContact() {
                return contact;
            }

           public RecyclerView getRecyclerView() {
                return recyclerView;
            }

            public TextView getTextView() {
                return shop_name;
            }


            public MyHolder(View itemView) {
                super(itemView);
                recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
                shop_name = (TextView) itemView.findViewById(R.id.shop_name);
                contact = (TextView) itemView.findViewById(R.id.contact);
                manager = new LinearLayoutManager(itemView.getContext());
                recyclerView.setLayoutManager(manager);
            }
        }

    }

    /**
     * Separate running total, written only by showTotal.
     */
    double mTotalPrice1 = 0.0;

    @Override
    public void addCallBackInfo(int parent, int position, String url, String sort, double price) {
        // parent indexes the seller group, and position indexes the product inside it. The popup
        // is redrawn to show the new photo, name and price, and the totals follow.
        cartVOList.get(parent).getCartProductVOList().get(position).setProductItemPhoto(url);
        cartVOList.get(parent).getCartProductVOList().get(position).setProductItemName(sort);
        cartVOList.get(parent).getCartProductVOList().get(position).setProductItemPrice(price);
        showTotal();

    }

    @Override
    public void addSucceedUpdateInfo(UpdateProductCountBean bean) {
        // The new count reaches the local cart only after the server accepts it, at the indices
        // saved by requstUpdataProductCount. A refusal leaves the local cart unchanged.
        if (bean.getSuccess()) {
            cartVOList.get(parent).getCartProductVOList().get(position).setProductItemCount(count);
            showTotal();
        } else {
            ToastUitl.showToastWithImg("修改产品数量失败", R.mipmap.ic_error);
        }
    }

    /**
     * Redraws the popup rows, then recounts over every product and writes the same figure to both
     * the bar and the popup. Example: raising the 10.0 item from 2 to 3 in the 37 cart gives 47.
     * This needs popupAdapter and open_tv_price from a popup that has been built.
     */
    private void showTotal() {
        popupAdapter.notifyDataSetChanged();
        mTotalPrice1 = 0;
        for (int i = 0; i < cartVOList.size(); i++) {
            for (int j = 0; j < cartVOList.get(i).getCartProductVOList().size(); j++) {
                mTotalPrice1 += cartVOList.get(i).getCartProductVOList().get(j).getProductItemPrice() * cartVOList.get(i).getCartProductVOList().get(j).getProductItemCount();
            }
        }
        tv_price.setText("¥ " + Utils.priceFormat(mTotalPrice1));
        open_tv_price.setText("¥ " + Utils.priceFormat(mTotalPrice1));
    }

    @Override
    public void requstUpdataProductCount(int parent, int position, int count, int ShoppingCartId) {
        this.count = count;
        this.position = position;
        this.parent = parent;
        UpdateProductCountBody body = new UpdateProductCountBody();
        body.setProductItemCount(count);
        body.setSystemShoppingCartId(ShoppingCartId);
        reBuy.loadUpdateProductCountInfo(token, body);
    }

    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);
        if (adapter != null && adapter.isLoading()) {
            upPullNum--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        upPullNum = 1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reBuy.loadReBuyInfo(token, upPullNum, 10, 4, "up");
                swipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            }
        }, 2000);

    }

    @Override
    public void onDestroy() {
        // Clears the handler's queue so a pending refresh cannot run after the fragment is
        // destroyed.
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Builds the popup from the stored cartVOList and wires dismiss, delete and pay, with pay
     * going through sendData. It runs only when isOpenShopCart is set, and its badge and total are
     * counted the same way as the bar.
     */
    private void showReBuyShopCart() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.test, null);
        popupRecyclerView = (EasyRecyclerView) layout.findViewById(R.id.recyclerView);
        RelativeLayout ll_list = (RelativeLayout) layout.findViewById(R.id.click_to_dismiss);
        open_img_shop_cart = (ImageView) layout.findViewById(R.id.open_img_shop_cart);
        open_shop_cart_count = (TextView) layout.findViewById(R.id.open_shop_cart_count);
        open_pay = (TextView) layout.findViewById(R.id.open_pay);
        open_tv_price = (TextView) layout.findViewById(R.id.open_tv_price);
        open_del_shop_cart = (TextView) layout.findViewById(R.id.open_del_shop_cart);

        ll_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });

        open_del_shop_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reBuy.loadDelCartShopInfo(token);
            }
        });
        open_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendData();
            }
        });
        popupWindow = new PopupWindowUT(getContext(), layout).getPopupWindow();
        popupWindow.setWidth(view.getWidth());
        popupWindow.setHeight(llContent.getHeight());
        popupWindow.setAnimationStyle(R.style.add_new_style);
        popupWindow.showAsDropDown(view, 0, 0);
        open_img_shop_cart.setImageResource(R.mipmap.icon_shopcar);
        popupAdapter = new TestAdapter(getActivity(), this, getContext(), cartVOList);
        popupRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        popupRecyclerView.setAdapterWithProgress(popupAdapter);

        mTotalPrice = 0;
        int sum = 0;
        for (int i = 0; i < cartVOList.size(); i++) {
            for (int j = 0; j < cartVOList.get(i).getCartProductVOList().size(); j++) {
                sum++;
                mTotalPrice += cartVOList.get(i).getCartProductVOList().get(j).getProductItemPrice() * cartVOList.get(i).getCartProductVOList().get(j).getProductItemCount();
            }
        }
        open_shop_cart_count.setVisibility(View.VISIBLE);
        open_shop_cart_count.setText(sum + "");
        open_tv_price.setText("¥ " + Utils.priceFormat(mTotalPrice));
    }

}
