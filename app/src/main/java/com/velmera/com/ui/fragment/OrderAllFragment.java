/*
 * Shows a list of the user's orders, filtered by status and loaded page by page through the
 * MyOrder presenter, which calls back into the MyOrderView methods here with list, paging and
 * action results. Setup runs lazily: finishCreateView marks the view prepared, and lazyLoad only
 * sets things up once the fragment is also visible, registering with EventBus, reading the token
 * and fetching page 1. Pull-to-refresh, load-more paging and an OrderAllEvent all request pages of
 * 10 with the same orderStatus filter, while upPullNum tracks the last requested page. Buttons
 * inside each order row start per-order actions, which either open another screen or call the
 * presenter, whose answer arrives in an add...Info callback.
 */
package com.velmera.com.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmera.com.R;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.MyOrderListBean;
import com.velmera.com.app.model.bean.Pay1Bean;
import com.velmera.com.app.model.bean.PayArgsBean;
import com.velmera.com.app.model.bean.ReBuyBtnBean;
import com.velmera.com.app.model.bean.SureShouHuoBean;
import com.velmera.com.app.model.body.Pay1Body;
import com.velmera.com.app.model.body.ReBuyBtnBody;
import com.velmera.com.app.model.event.OrderAllEvent;
import com.velmera.com.app.model.event.ShowShopCartEvent;
import com.velmera.com.base.BaseAppManager;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.MyOrder;
import com.velmera.com.presenter.presenterImpl.MyOrderImpl;
import com.velmera.com.ui.activity.ChatActivity;
import com.velmera.com.ui.activity.OnLinePayActivity;
import com.velmera.com.ui.activity.OrderDetailsActivity;
import com.velmera.com.ui.activity.TransResultActivity;
import com.velmera.com.ui.activity.WaitPayCancelOrderActivity;
import com.velmera.com.ui.activity.WebViewActivyty;
import com.velmera.com.ui.adapter.OrderAllAdapter;
import com.velmera.com.ui.lazy.RxLazyFragment;
import com.velmera.com.ui.view.PopupMakeShouhuo;
import com.velmera.com.ui.view.PopupPayDelivery;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.MyOrderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class OrderAllFragment extends RxLazyFragment implements MyOrderView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Status filter read from the arguments and sent with every list request.
     */
    int orderStatus;
    int position;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.no_order)
    LinearLayout no_order;
    private MyOrder myOrder;
    private Handler handler = new Handler();
    /**
     * Page number of the most recent list request; paging starts at 1 and each load-more asks for
     * the next page.
     */
    private int upPullNum = 1;
    private String token;
    OrderAllAdapter adapter;
    private List<MyOrderListBean.MyOrderListData.ListData> beanList;
    private PopupMakeShouhuo makeShouhuo;
    private PopupPayDelivery payDelivery;
    /**
     * orderId, orderNumber and deliveryMethod are copied from the row whose confirm-receipt button
     * was pressed, because addSureShouHuoInfo receives only the server reply and needs them to
     * build its popup; a second press before the reply overwrites them.
     */
    private int orderId;
    private String orderNumber;
    private String deliveryMethod;
    /**
     * Kept so eventBusReceive can read and then restore the scroll position.
     */
    private LinearLayoutManager manager;

    /**
     * The status goes into the arguments Bundle rather than a constructor, so the framework
     * restores it when it recreates the fragment.
     */
    public static OrderAllFragment newInstance(int orderStatus) {
        OrderAllFragment subFragment = new OrderAllFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderStatus", orderStatus);
        subFragment.setArguments(bundle);
        return subFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.frag_order_all;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // Requires the fragment to have been made through newInstance, which is what puts
        // orderStatus into the arguments.
        orderStatus = getArguments().getInt("orderStatus");
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be set: isPrepared by finishCreateView and isVisible by the base class;
        // clearing isPrepared afterwards means initRecyclerView runs once per created view even if
        // the fragment becomes visible again.
        if (!isPrepared || !isVisible) {
            return;
        }
        // 初始化数据
        initRecyclerView();
        isPrepared = false;
    }

    @Override
    protected void initRecyclerView() {
        // Paired with the unregister in onDestroy; registration is what lets eventBusReceive get
        // OrderAllEvent posts.
        EventBus.getDefault().register(this);
        token = (String) SharedPreferencesUtils.getParam(getActivity().getApplicationContext(), "token", "token");
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color),
                Color.RED, Color.YELLOW, Color.GREEN);//设置进度条颜色
        swipeRefreshLayout.setOnRefreshListener(this);
        // loadData creates the presenter, so it has to run before any listener below that uses
        // myOrder can fire.
        loadData();

        beanList = new ArrayList<>();
        manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter = new OrderAllAdapter(beanList));
        adapter.setEnableLoadMore(true);
        adapter.openLoadAnimation(2);
        // Each load-more request advances the page and asks for 10 more rows with the "down" flag,
        // e.g. after the first page the next scroll to the bottom asks for page 2; requstFail
        // steps the number back if that request fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                upPullNum++;
                myOrder.loadMyOrderInfo(token, upPullNum, 10, orderStatus, "down");
            }
        }, mRecyclerView);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyOrderListBean.MyOrderListData.ListData itemBean = (MyOrderListBean.MyOrderListData.ListData) adapter.getItem(position);

                Intent intent = new Intent();
                intent.setClass(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("orderId", itemBean.getSystemOrderId());
                startActivity(intent);
            }
        });

        //订单条目中各按钮的点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(final BaseQuickAdapter adapter, final View view, int position) {
                // The pressed view's id picks the action, and each action works only on the order
                // in this row.
                final MyOrderListBean.MyOrderListData.ListData itemBean = (MyOrderListBean.MyOrderListData.ListData) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.contact:
                        // The seller's appkey serves as the chat userId; without it no chat screen
                        // opens and a toast is shown instead.
                        String userId = itemBean.getSellerInfoVO().getSellerAppkey();
                        if(userId != null){
                            Intent intent = new Intent(getActivity(), ChatActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("userId",itemBean.getSellerInfoVO().getSellerAppkey());
                            intent.putExtras(bundle);
                            intent.putExtra("objectUserName", itemBean.getSellerInfoVO().getShopTitle());
                            intent.putExtra("objectHeadImageUrl", itemBean.getSellerInfoVO().getShopLogo());
                            getActivity().startActivity(intent);
                        }else {
                            ToastUitl.showLong("获取userId失败");
                        }

                        break;
                    case R.id.sure_shouhuo:
                        deliveryMethod = itemBean.getDeliveryMethod();
                        orderId = itemBean.getSystemOrderId();
                        orderNumber = itemBean.getOrderNumber();
                        // The reply comes back in addSureShouHuoInfo, which uses the three fields
                        // saved just above.
                        myOrder.loadSureShouHuoInfo(token, itemBean.getSystemOrderId());

                        break;
                    case R.id.cancel_order:
                        Intent intent1 = new Intent();
                        intent1.setClass(getActivity(), WaitPayCancelOrderActivity.class);
                        intent1.putExtra("orderId", itemBean.getSystemOrderId());
                        startActivity(intent1);
                        break;
                    case R.id.go_pay:
                        // The payment request takes an array of order numbers, here holding only
                        // this row's number; it goes straight to the API rather than through the
                        // presenter, and a reply without data is handled like a failed request.
                        String[] arr0 = new String[1];
                        arr0[0] = itemBean.getOrderNumber();
                        Pay1Body payBody = new Pay1Body();
                        payBody.setOrderNumberList(arr0);
                        RetrofitHelper.getApiData().getPay1(token, payBody)
                                .compose(RxUtil.rxSchedulerHelper())
                                .subscribe(new Subscriber<Pay1Bean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUitl.showLong("支付请求失败");
                                    }

                                    @Override
                                    public void onNext(Pay1Bean bean) {
                                        if (bean == null || bean.getData() == null) {
                                            ToastUitl.showLong("支付请求失败");
                                            return;
                                        }
                                        // The web payment screen gets the virtual number and pay
                                        // amount from the reply, under the extra names
                                        // virtualNumber and payAmountCent.
                                        Intent intent = new Intent();
                                        intent.setClass(getContext(), WebViewActivyty.class);
                                        intent.putExtra("virtualNumber", bean.getData().getVirtualNumber());
                                        intent.putExtra("payAmountCent", bean.getData().getPayAmount());
                                        startActivity(intent);
                                    }
                                });


                        break;
                    case R.id.rebuy:
                        ReBuyBtnBody body = new ReBuyBtnBody();
                        body.setOrderId(itemBean.getSystemOrderId());
                        // The outcome arrives in addReBuyInfo.
                        myOrder.loadReBuyBtnInfo(token, body);
                        break;
                    case R.id.remind_fahuo:
                        ReBuyBtnBody fahuoBody = new ReBuyBtnBody();
                        fahuoBody.setOrderId(itemBean.getSystemOrderId());
                        // The outcome arrives in addRemindFaHuuoInfo.
                        myOrder.loadRemindFaHuoInfo(token, fahuoBody);
                        break;
                    case R.id.select_trans:
                        Intent trans = new Intent();
                        trans.setClass(getActivity(), TransResultActivity.class);
                        trans.putExtra("orderId", itemBean.getSystemOrderId());
                        startActivity(trans);
                        break;
                    case R.id.before_pay:
                        PayArgsBean beforeBean = new PayArgsBean();
                        String[] arr2 = new String[1];
                        arr2[0] = itemBean.getOrderNumber();
                        beforeBean.setOrderNumber(arr2);
                        beforeBean.setPrice(itemBean.getWait2Payment());
                        beforeBean.setIdLable(false);
                        // The payment arguments are posted as a sticky event before the activity
                        // starts, so OnLinePayActivity can still receive them when it registers
                        // with EventBus after being created.
                        EventBus.getDefault().postSticky(beforeBean);
                        startActivity(new Intent(getContext(), OnLinePayActivity.class));
                        break;
                    default:
                        break;
                }


            }
        });

    }

    @Override
    protected void loadData() {
        myOrder = new MyOrderImpl(this);
        // Page 1 with the "up" flag is the first-page request; upPullNum already holds 1 at this
        // point.
        myOrder.loadMyOrderInfo(token, 1, 10, orderStatus, "up");
    }

    @Override
    public void addMyOrderInfo(MyOrderListBean bean) {
        // A successful reply replaces the whole list with this page, which also drops rows added
        // by earlier load-more calls; an unsuccessful one hides the list and shows the empty-order
        // view.
        if (bean.isSuccess()) {
            beanList = bean.getData().getList();
            adapter.setNewData(beanList);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        } else {
            swipeRefreshLayout.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addLoadMoreMyOrderInfo(MyOrderListBean bean) {
        // Missing data is taken as the end of the list and stops further load-more requests;
        // otherwise the rows are appended and the adapter is told the page finished so it can ask
        // for the next one.
        if (bean.getData() == null) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(bean.getData().getList());
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void addReBuyInfo(ReBuyBtnBean bean) {
        // On success a ShowShopCartEvent is posted to other subscribers and a toast points to the
        // cart; on failure the server's message is shown.
        if (bean.getSuccess()) {
            BaseAppManager.getInstance().clear();
            EventBus.getDefault().post(new ShowShopCartEvent());
            BaseAppManager.getInstance().clear();
            ToastUitl.showLong("再次购买成功，请到购物车中查看。");
        } else {
            ToastUitl.showLong(bean.getMessage());
        }


    }

    @Override
    public void addRemindFaHuuoInfo(CommonBean bean) {
        if (bean.getSuccess()) {
            // The server message is shown either way; only the success or error icon differs.
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    @Override
    public void addSureShouHuoInfo(SureShouHuoBean bean) {
        if (bean.getSuccess()) {
            // In either delivery-method branch, a null or zero wait2PayMoney shows the
            // PopupMakeShouhuo confirmation, while any other amount, e.g. 12.5, shows
            // PopupPayDelivery with the reply and the saved order number; both popups get this
            // fragment.
            if (deliveryMethod.equals("01") | deliveryMethod.equals("02")) {
                if ((bean.getData().getWait2PayMoney() == null) || (bean.getData().getWait2PayMoney() == 0.00)) {
                    makeShouhuo = new PopupMakeShouhuo(getActivity(), orderId, OrderAllFragment.this);
                    makeShouhuo.showPopupWindow();
                } else {
                    payDelivery = new PopupPayDelivery(getActivity(), orderId, bean, orderNumber, OrderAllFragment.this);
                    payDelivery.showPopupWindow();
                }
            } else {
                if ((bean.getData().getWait2PayMoney() == null) || (bean.getData().getWait2PayMoney() == 0.00)) {
                    makeShouhuo = new PopupMakeShouhuo(getActivity(), orderId, OrderAllFragment.this);
                    makeShouhuo.showPopupWindow();
                } else {
                    payDelivery = new PopupPayDelivery(getActivity(), orderId, bean, orderNumber, OrderAllFragment.this);
                    payDelivery.showPopupWindow();
                }
            }

        }
    }

    /**
     * Reloads page 1 with "up" and resets upPullNum to 1.
     */
    @Override
    public void requstRefresh() {
        upPullNum = 1;
        myOrder.loadMyOrderInfo(token, 1, 10, orderStatus, "up");
    }

    @Override
    public void requstFail(String fail) {
        // The toast shows for every failure; only when a load-more request is in progress is the
        // page number stepped back, e.g. from 3 to 2, so the next load-more asks for page 3 again,
        // and the adapter switches to its failed state.
        ToastUitl.showLong(fail);
        if (adapter != null && adapter.isLoading()) {
            upPullNum--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // The page reset happens at once but the request waits 2000 ms on the handler; after it is
        // sent the spinner is hidden and load-more is enabled again for the fresh list.
        upPullNum = 1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                myOrder.loadMyOrderInfo(token, upPullNum, 10, orderStatus, "up");
                swipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            }
        }, 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending callbacks keeps a delayed refresh from running after the fragment is
        // gone.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusReceive(OrderAllEvent event) {
        // The scroll position is read from the rows now on screen right after the page-1 request
        // is issued and then reapplied, so the list is put back where it was rather than at the
        // top.
        requstRefresh();
        int[] pos = getRecyclerViewLastPosition(manager);
        manager.scrollToPositionWithOffset(pos[0], pos[1]);
    }

    /**
     * Returns the adapter position of the first fully visible row and that row's top edge in
     * pixels. The position comes from findFirstCompletelyVisibleItemPosition, which gives -1 when
     * no row fits whole; the offset comes from scanning attached children and stays 0 if none
     * fits. Example: with a usable area from 0 to 1000 and children spanning -50..150 and
     * 150..350, the first is cut off at the top and skipped, so the offset is 150, and
     * scrollToPositionWithOffset then puts that row back 150 pixels down.
     */
    private int[] getRecyclerViewLastPosition(LinearLayoutManager layoutManager) {
        int[] pos = new int[2];
        pos[0] = layoutManager.findFirstCompletelyVisibleItemPosition();
        OrientationHelper orientationHelper = OrientationHelper.
                createOrientationHelper(layoutManager, OrientationHelper.VERTICAL);
        final int start = 0;
        final int end = mRecyclerView.getChildCount();
        final int diff;

        int mStart = orientationHelper.getStartAfterPadding();
        int mEnd = orientationHelper.getEndAfterPadding();


        // With attached children diff is 1 and the loop walks forward. With none, end equals
        // start and the loop never runs.
        if (end > start) {
            diff = 1;
        } else {
            diff = -1;
        }
        for (int i = start; i != end; i += diff) {
            View child = mRecyclerView.getChildAt(i);
            final int childStart = orientationHelper.getDecoratedStart(child);
            final int childEnd = orientationHelper.getDecoratedEnd(child);
            // The first test keeps children that overlap the visible area, the second keeps only
            // those lying fully inside it, and the loop stops at the first match.
            if (childStart < mEnd && childEnd > mStart) {
                if (childStart >= mStart && childEnd <= mEnd) {
                    pos[1] = childStart;
                    break;
                }
            }
        }
        return pos;
    }

}
