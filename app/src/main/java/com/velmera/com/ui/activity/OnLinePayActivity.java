/*
 * Lets the user pay for one or more orders with Alipay or WeChat. The order numbers, price and
 * label flag arrive as a sticky PayArgsBean on EventBus, which also requests a pay page through
 * getPay1 unless the screen is being rebuilt. The pay button sends the chosen method and order
 * numbers to an OnLinePayImpl presenter, and the view callbacks hand the server's order data to
 * the matching SDK. Alipay runs on a worker thread and reports back through mHandler, while WeChat
 * results come back as WeiXin events. Success, like "not now", closes the screen, first opening
 * the order list when isLabel is set.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.velmera.com.R;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.OnLinePayBean;
import com.velmera.com.app.model.bean.Pay1Bean;
import com.velmera.com.app.model.bean.PayArgsBean;
import com.velmera.com.app.model.bean.PayResult;
import com.velmera.com.app.model.bean.WeiXin;
import com.velmera.com.app.model.bean.WeiXinPay;
import com.velmera.com.app.model.body.OnLinePayBody;
import com.velmera.com.app.model.body.Pay1Body;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.OnLinePay;
import com.velmera.com.presenter.presenterImpl.OnLinePayImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.utils.OrderInfoUtil2_0;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.OnLinePayView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class OnLinePayActivity extends BaseCommonActivity implements OnLinePayView {

    /**
     * True selects the Alipay path and false the WeChat path. The two select handlers keep it in
     * step with payMethod, and both defaults mean Alipay.
     */
    private Boolean isPay = true;
    private OnLinePay onLinePay;
    private String token;
    /**
     * Sent to the server as the payment method, either "alipay" or "wechatPay".
     */
    private String payMethod = "alipay";
    /**
     * Set only by eventBusReceive, so it stays null until a PayArgsBean has been delivered.
     */
    private String[] orderNumber;
    //是否暂不支付标签
    private boolean isLabel = false;
    private boolean restored;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.checkbox_alipay)
    ImageView checkbox_alipay;
    @BindView(R.id.checkbox_wechat)
    ImageView checkbox_wechat;
    @BindView(R.id.select_alipay)
    LinearLayout select_alipay;
    @BindView(R.id.select_wechat)
    LinearLayout select_wechat;
    @BindView(R.id.pay_money)
    TextView pay_money;
    @BindView(R.id.right_name)
    TextView right_name;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.rl_collect_clear)
    RelativeLayout rl_collect_clear;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    /**
     * 支付宝 RSA2 签名私钥
     */
    public static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";

    private static final int SDK_PAY_FLAG = 1001;
    /**
     * Built on the main thread, so handleMessage runs there even though the Alipay result is
     * posted from the pay thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The cast holds because the pay thread always puts the Map returned by payV2
                    // into msg.obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    Log.e("Pay", "Pay:" + resultInfo);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUitl.showToastWithImg("支付成功", R.mipmap.ic_success);
                        // Closes the screen the same way as "not now" and a WeChat success.
                        if (isLabel) {
                            startActivity(new Intent(OnLinePayActivity.this, MyOrderManageActivity.class));
                            finish();
                        } else {
                            finish();
                        }

                    } else {
                        // Any other status, a cancel included, keeps the screen open so the user
                        // can pay again.
                        ToastUitl.showToastWithImg("支付失败", R.mipmap.ic_error);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    private IWXAPI wxAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A screen rebuilt after a rotation is refilled by the sticky PayArgsBean, but its pay
        // page was requested before.
        restored = savedInstanceState != null;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.at_online_pay);
    }

    @Override
    public void initView() {
        rl_back.setVisibility(View.GONE);
        rl_collect_clear.setVisibility(View.VISIBLE);
        right_name.setText("暂不支付");
        // Registering delivers a pending sticky PayArgsBean at once, so eventBusReceive can run
        // before the token line below. That is why it reads the token itself.
        EventBus.getDefault().register(this);
        title_name.setText("在线支付");
        // Falls back to the string "token" when nothing has been saved under that key.
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        // Created here and reused by addOnLinePayWechatInfo, so a WeChat payment needs initView to
        // have run.
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        //注册到微信
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only unregisters. The sticky PayArgsBean stays posted, so the next instance of this
        // screen receives it again.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusReceive(PayArgsBean bean) {
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        isLabel = bean.isIdLable();
        if (bean.getPrice() != null) {
            // A missing price hides the amount instead of showing zero.
            pay_money.setText("¥ " + Utils.priceFormat(bean.getPrice().doubleValue()));
        } else {
            pay_money.setVisibility(View.GONE);
        }
        orderNumber = bean.getOrderNumber();
        // On a restored screen the fields above are refilled, but the request below is skipped.
        if (restored) {
            return;
        }
        Pay1Body body = new Pay1Body();
        body.setOrderNumberList(orderNumber);

        // On success this opens WebViewActivyty with the returned virtual number and amount.
        // A failed request or one without data says so and leaves this screen unchanged.
        RetrofitHelper.getApiData().getPay1(token, body).compose(RxUtil.rxSchedulerHelper()).subscribe(new Subscriber<Pay1Bean>() {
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
                Intent intent = new Intent();
                intent.setClass(OnLinePayActivity.this, WebViewActivyty.class);
                intent.putExtra("virtualNumber", bean.getData().getVirtualNumber());
                intent.putExtra("payAmountCent", bean.getData().getPayAmount());

                startActivity(intent);
            }
        });

    }


    @OnClick({R.id.rl_collect_clear, R.id.select_alipay, R.id.select_wechat, R.id.pay})
    public void OnClick(View view) {
        switch (view.getId()) {
            // The "not now" button. With isLabel set, it opens the order list before closing.
            case R.id.rl_collect_clear://暂不支付
                if (isLabel) {
                    startActivity(new Intent(this, MyOrderManageActivity.class));
                    finish();
                } else {
                    finish();
                }

                break;
            case R.id.select_alipay:
                payMethod = "alipay";
                isPay = true;
                checkbox_alipay.setImageResource(R.mipmap.icon_online_pay_on);
                checkbox_wechat.setImageResource(R.mipmap.icon_online_pay);
                break;
            case R.id.select_wechat:
                payMethod = "wechatPay";
                isPay = false;
                checkbox_alipay.setImageResource(R.mipmap.icon_online_pay);
                checkbox_wechat.setImageResource(R.mipmap.icon_online_pay_on);
                break;
            case R.id.pay:
                // A new presenter is built on each tap. If no PayArgsBean has arrived yet,
                // orderNumber is still null when it is sent.
                onLinePay = new OnLinePayImpl(OnLinePayActivity.this);
                OnLinePayBody body = new OnLinePayBody();
                body.setPaymentMethod(payMethod);
                body.setNeedPaymentOrderNumber(orderNumber);
                if (isPay) {
                    onLinePay.loadOnLinePayInfo(token, body);
                } else {
                    onLinePay.loadOnLinePayWechatInfo(token, body);
                }

                break;

        }
    }


    @Override
    public void addOnLinePayInfo(OnLinePayBean onLinePayBean) {
        boolean rsa2 = true; //  rsa2 为true 则使用RSA2 签名 ，如果是 false 则使用RSA

        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap("YOUR_ALIPAY_APP_ID", rsa2);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        String privateKey = RSA2_PRIVATE;

        String sign = OrderInfoUtil2_0.getSign(params, privateKey, rsa2);
        Log.e("orderInfo", onLinePayBean.getData().getOrderInfo());
        // 支付使用服务端返回的订单信息
        final String orderInfo = onLinePayBean.getData().getOrderInfo();

        // payV2 blocks until the user leaves the Alipay flow, so it runs on its own thread and
        // returns its result only through mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OnLinePayActivity.this);
                // The true argument asks the SDK to show its loading indicator while it works.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();

                msg.what = SDK_PAY_FLAG;

                msg.obj = result;

                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);

        payThread.start();


    }

    @Override
    public void addOnLinePayWechatInfo(WeiXinPay weiXinPay) {
        // Fills every request field from the server's WeiXinPay except appId and packageValue.
        // packageValue is the fixed "Sign=WXPay" that the WeChat SDK takes for app payments.
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.nonceStr = weiXinPay.getNoncestr();
        payReq.packageValue = "Sign=WXPay";
        payReq.sign = weiXinPay.getSign();
        payReq.partnerId = weiXinPay.getPartnerid();
        payReq.prepayId = weiXinPay.getPrepayid();
        payReq.timeStamp = weiXinPay.getTimestamp();


        wxAPI.registerApp("YOUR_WECHAT_APP_ID");

        // The outcome does not come back here. It arrives later as a WeiXin event handled by
        // onEventMainThread.
        wxAPI.sendReq(payReq);
    }

    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        Log.e("ansen", "收到eventbus请求 type:" + weiXin.getType());
        switch (weiXin.getType()) {
            // Only type 3 is handled, and every other type is ignored. Within it, error code 0
            // closes the screen as a success, -2 is only logged, and any other code shows nothing.
            case 3: {
                if (weiXin.getErrCode() == 0) {
                    ToastUitl.showToastWithImg("支付成功", R.mipmap.ic_success);
                    if (isLabel) {
                        startActivity(new Intent(OnLinePayActivity.this, MyOrderManageActivity.class));
                        finish();
                    } else {
                        finish();
                    }

                }
                if (weiXin.getErrCode() == -2) {
                    Log.i("ansen", "微信支付取消.....");
                }
                break;
            }

        }
    }

    @Override
    public void requstFail(String fail) {
        // Shows the presenter's failure text as it is, for both payment methods.
        ToastUitl.showLong(fail);

    }
}
