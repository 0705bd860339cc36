/*
 * Runs the order-confirmation step of checkout. The cart groups arrive as a sticky EventBus event,
 * and the presenter's reply is merged with them by index into mlist, one row per seller, which
 * MakeSureAdapter shows. Popups and child screens edit the row chosen by the shared position
 * field, and their results return through the view callbacks or through onActivityResult with
 * request codes 1, 2 and 3. Each row's amount is the goods subtotal plus delivery, minus any
 * applied account-period amount, and mTotalPrice is the sum of the rows. Submitting sends one
 * entry per row, then requests payment for the orders the server says still need it.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.ApplyAccountBean;
import com.velmera.com.app.model.bean.InvoiceInfoBean;
import com.velmera.com.app.model.bean.MakeOrderSelectAddressBean;
import com.velmera.com.app.model.bean.MakeSureOrderBean;
import com.velmera.com.app.model.bean.Pay1Bean;
import com.velmera.com.app.model.bean.ShopCartBean;
import com.velmera.com.app.model.bean.SubmitOrderBean;
import com.velmera.com.app.model.bean.SureOrderConShopCartBean;
import com.velmera.com.app.model.body.Pay1Body;
import com.velmera.com.app.model.body.SubmitOrderBody;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.MakeSureOrder;
import com.velmera.com.presenter.presenterImpl.MakeSureOrderImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.adapter.MakeSureAdapter;
import com.velmera.com.ui.view.PopupArriveAccount;
import com.velmera.com.ui.view.PopupDeliveryMode;
import com.velmera.com.ui.view.PopupPayMode;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.MakeSureOrderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 确认订单
 */

public class MakeSureOrderActivity extends BaseCommonActivity implements MakeSureOrderView {


    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    ColorTextView title_name;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tv_submit_order)
    TextView tv_submit_order;
    @BindView(R.id.linear_address)
    LinearLayout linear_address;
    @BindView(R.id.linear_add)
    LinearLayout linear_add;

    private MakeSureOrder sureOrder;
    MakeSureAdapter adapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private PopupDeliveryMode deliveryMode;

    private PopupPayMode payMode;
    /**
     * Seller groups from the cart, delivered by eventBusReceive. Index i here pairs with row i of
     * mlist and with entry i of the server's sub-order list.
     */
    List<ShopCartBean.ShopCartData.CartVOList> list;
    /**
     * Stays 0, the int default, until the server returns a default address or the address list
     * hands one back. It is sent as-is on submit.
     */
    int defaultAdressId;
    /**
     * Index of the row being edited. It is set just before a popup or child screen opens and read
     * by the callback that returns from it. Only one edit can be pending at a time.
     */
    private int position;
    private PopupArriveAccount arrivePopup;
    @BindView(R.id.pay_money)
    TextView pay_money;
    //存放数据
    List<SureOrderConShopCartBean.SureOrderConShopCartData> mlist;
    /**
     * Running sum of every row's ProductItemMoneyCount, shown in pay_money. Most edits rebuild it
     * from all rows, but dropTerms adjusts it in place.
     */
    float mTotalPrice;

    private Double singleMoney;
    private Double defalutSingMoney;
    private String token;
    private Boolean isScond = true;


    @Override
    public void initContentView() {
        setContentView(R.layout.at_make_sure);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String shopId = intent.getStringExtra("shopId");
        // If no token is stored, the literal "token" is used and is passed on to every request.
        token= (String) SharedPreferencesUtils.getParam(this, "token", "token");
        // Registering delivers the sticky cart list straight to eventBusReceive. It therefore has
        // to happen before loadMakeSureOrderInfo, because the reply reads list.
        EventBus.getDefault().register(this);

        title_name.setText("确认订单");

        sureOrder = new MakeSureOrderImpl(this);

        //传值
        sureOrder.loadMakeSureOrderInfo(token, shopId);

    }

    @OnClick({R.id.rl_back, R.id.linear_address, R.id.tv_submit_order, R.id.linear_add})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Result 1 is the same result the back key and a successful submit give.
            case R.id.rl_back: {
                Intent intent = new Intent();
                setResult(1, intent);
                finish();
            }
            break;
            // Both address areas open the address list in choosing mode under request code 1. Only
            // one of the two is visible, depending on whether an address exists.
            case R.id.linear_address: {
                Intent i = new Intent();
                i.putExtra("chooseAdress", true);
                i.setClass(MakeSureOrderActivity.this, AddressListActivity.class);
                startActivityForResult(i, 1);
            }
            break;
            case R.id.linear_add: {
                Intent intentAdress = new Intent();
                intentAdress.putExtra("chooseAdress", true);
                intentAdress.setClass(MakeSureOrderActivity.this, AddressListActivity.class);
                startActivityForResult(intentAdress, 1);
            }
            break;
            // Builds the whole request before sending anything. If info hasn't loaded (mlist is
            // null), the click does nothing. One row without a pay method code stops the submit
            // with a toast, and no entry is sent.
            case R.id.tv_submit_order: {
                SubmitOrderBody body=new SubmitOrderBody();
                body.setDefaultAddressId(defaultAdressId);
                List<SubmitOrderBody.SubSubmitOrderDTOList> modelList=new ArrayList<>();
                if (mlist == null) {
                    return;
                }

                for (int i=0;i<mlist.size();i++){
                    if (mlist.get(i).getMethodCode()==null){
                      ToastUitl.showLong("暂未选择支付方式");
                      return;
                    }
                    SubmitOrderBody.SubSubmitOrderDTOList subOrder=new SubmitOrderBody.SubSubmitOrderDTOList();
                    subOrder.setAccountPrice(mlist.get(i).getAccountPrice());
                    subOrder.setAccountTime(mlist.get(i).getAccountTime());
                    subOrder.setApplyAccount(mlist.get(i).getApplyAccount());
                    subOrder.setBuyerMessage(mlist.get(i).getBuyerMessage());
                    // The delivery code is sent, not the display name. The same holds for the
                    // arrive code and the pay method code below.
                    subOrder.setDeliveryMethod(mlist.get(i).getDeliveryMethodCode());
                    subOrder.setInvoiceContent(mlist.get(i).getInvoiceContent());
                    subOrder.setEnterpriseName(mlist.get(i).getEnterpriseName());
                    subOrder.setPersonalName(mlist.get(i).getPersonalName());
                    subOrder.setInvoiceTitleType(mlist.get(i).getInvoiceTitleType());
                    subOrder.setInvoiceType(mlist.get(i).getInvoiceType());
                    subOrder.setInvoice(mlist.get(i).getInvoice());
                    subOrder.setPaymentMethod(mlist.get(i).getMethodCode());
                    subOrder.setSystemShoppingCartStr(mlist.get(i).getSystemShoppingCartStr());
                    subOrder.setEnterpriseTaxId(mlist.get(i).getEnterpriseTaxId());
                    subOrder.setArrivalMethod(mlist.get(i).getArriveAccount());
                    subOrder.setSellerUserId(mlist.get(i).getSellerUserId());

                    modelList.add(subOrder);
                }
                body.setSubSubmitOrderDTOList(modelList);
                sureOrder.loadSubmitOrderInfo(token,body);
                break;
            }

            default:
                break;
        }
    }


    //接受购物车全部选中的商品
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusReceive(List<ShopCartBean.ShopCartData.CartVOList> list) {

        this.list = list;

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled like rl_back and consumed (true). Every other key goes to the default
        // handling.
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(1, intent);
            finish();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;
    }

    @Override
    public void addMakeSureOrderInfo(MakeSureOrderBean info) {



        // With no default address, the add-address prompt shows instead of the address block, and
        // defaultAdressId keeps its old value.
        if (info.getData().getDefaultAddressVO() == null) {
            linear_address.setVisibility(View.GONE);
            linear_add.setVisibility(View.VISIBLE);
        } else {
            linear_address.setVisibility(View.VISIBLE);
            linear_add.setVisibility(View.GONE);

            defaultAdressId = info.getData().getDefaultAddressVO().getDefaultAddressId();
            name.setText(info.getData().getDefaultAddressVO().getDefaultAddressUserName());
            phone.setText(info.getData().getDefaultAddressVO().getDefaultAddressCellPhone());
            address.setText(info.getData().getDefaultAddressVO().getDefaultAddress());
        }


        mlist = new ArrayList<>();
        // Walks the cart groups and takes server entry i for each group. The server list must have
        // at least as many entries as list, in the same seller order. Each row starts at goods
        // plus delivery; for example, 50.00 + 5.00 gives 55.00.
        for (int i = 0; i < list.size(); i++) {
            SureOrderConShopCartBean.SureOrderConShopCartData resetModel = new SureOrderConShopCartBean.SureOrderConShopCartData();
            resetModel.setSellerUrl(list.get(i).getSellerInfoVO().getShopUrl());
            resetModel.setSellerTitle(list.get(i).getSellerInfoVO().getShopTitle());
            resetModel.setSellerId(list.get(i).getSellerInfoVO().getSellerUserId());
            resetModel.setSellerAppkey(list.get(i).getSellerInfoVO().getSellerAppkey());
            resetModel.setDeliveryMode(info.getData().getSubMakeSureOrderVOList().get(i).getDeliveryMethodVO().getDeliveryMethodName());
            resetModel.setPayMode(info.getData().getSubMakeSureOrderVOList().get(i).getPayMethodVO().getMethodName());


            // Both fields end up holding the last row's goods amount. Every method that needs a
            // row subtotal recomputes singleMoney before using it.
            defalutSingMoney=info.getData().getSubMakeSureOrderVOList().get(i).getProductItemMoneyCount();
            singleMoney=info.getData().getSubMakeSureOrderVOList().get(i).getProductItemMoneyCount();

            double goodsMoney = info.getData().getSubMakeSureOrderVOList().get(i).getProductItemMoneyCount ();
            double deliveryMoney = info.getData().getSubMakeSureOrderVOList().get(i).getDeliveryMethodVO().getDeliveryMethodMoney();
            resetModel.setProductItemMoneyCount(goodsMoney+deliveryMoney);
            resetModel.setSellerUserId(info.getData().getSubMakeSureOrderVOList().get(i).getSellerUserId());
            resetModel.setSystemShoppingCartStr(info.getData().getSubMakeSureOrderVOList().get(i).getSystemShoppingCartStr());

            resetModel.setProductItemCount(info.getData().getSubMakeSureOrderVOList().get(i).getProductItemCount());
            resetModel.setCartProductVOList(list.get(i).getCartProductVOList());

            resetModel.setDeliveryMethodCode(info.getData().getSubMakeSureOrderVOList().get(i).getDeliveryMethodVO().getDeliveryMethodCode());
            resetModel.setDeliveryMethodMoney(info.getData().getSubMakeSureOrderVOList().get(i).getDeliveryMethodVO().getDeliveryMethodMoney());

            resetModel.setChoose(info.getData().getSubMakeSureOrderVOList().get(i).getPayMethodVO().isChoose());


            resetModel.setMethodCode(info.getData().getSubMakeSureOrderVOList().get(i).getPayMethodVO().getMethodCode());

            //设置默认不开发票
            resetModel.setInvoice("02");
            resetModel.setApplyAccount("02");
            resetModel.setApplyAccountDetails("不申请");
            resetModel.setInvoiceDetails("不开发票");
            resetModel.setArriveAccount("02");
            resetModel.setFirstPaymentMoney(0.00);

            // mTotalPrice is added to here, not reset, so it starts from its current value. With
            // rows of 55.00 and 30.00 the label shows "¥ " plus the formatted 85.00.
            mTotalPrice += resetModel.getProductItemMoneyCount();

            mlist.add(resetModel);

        }
        adapter = new MakeSureAdapter(this, this, mlist);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);


        pay_money.setText("¥ " + Utils.priceFormat(mTotalPrice));

    }

    @Override
    public void showPopupDeliveryMode(int sellerUserId, int position, String systemShoppingCartStr, String delivery_name, String delivery_code, String delivery_money) {
        // Remembers the row so that DeliveryModeReturn updates the same seller group.
        this.position = position;
        // The popup checks its choices against this row's own pay mode.
        deliveryMode = new PopupDeliveryMode(sellerUserId, this, this, systemShoppingCartStr, delivery_name, delivery_code, delivery_money, mlist.get(position).getPayMode());
        deliveryMode.showPopupWindow();
    }

    @Override
    public void showPopupPayMode(int position, int sellerUserId, final String pay_name, String pay_code) {
        // Remembers the row for PayModeReturn.
        this.position = position;
        // The cash-on-delivery check reads this row's own delivery mode.
        payMode = new PopupPayMode(this, this, sellerUserId, pay_name, pay_code, mlist.get(position).getDeliveryMode());
        payMode.showPopupWindow();
    }

    @Override
    public void showPopupArrive(final int position) {
        // Remembers the row for PopupArriveReturn.
        this.position = position;

        // The arrive popup is given this row's own arrive code and pay mode name.
        arrivePopup = new PopupArriveAccount(this, this, mlist.get(position).getArriveAccount(), mlist.get(position).getPayMode());
        arrivePopup.showPopupWindow();
    }

    @Override
    public void PopupArriveReturn(String arriveMode) {
        // Only the arrive code changes. Amounts and the total are left as they are.
        mlist.get(position).setArriveAccount(arriveMode);
        adapter.notifyItemChanged(position);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 返回配送方式和商品金额
     */
    @Override
    public void DeliveryModeReturn(String delivery_name, String delivery_code, String delivery_money) {

        // The goods subtotal is rebuilt from the row's cart items (price × count). That way an
        // earlier delivery charge or terms deduction is never carried over. For example, 20.00×3 +
        // 40.00×1 = 100.00.
        singleMoney = 0.00;
        for (int j = 0; j < mlist.get(position).getCartProductVOList().size(); j++) {
            singleMoney = mlist.get(position).getCartProductVOList().get(j).getProductItemPrice() * mlist.get(position).getCartProductVOList().get(j).getProductItemCount()
                    + singleMoney;
        }

        // With delivery "8" and no application, the result is 100.00 + 8.00 = 108.00. With
        // row terms 60.00 it is 48.00. delivery_money must parse as a number, or parseDouble
        // throws.
        Double money;
        if (!"01".equals(mlist.get(position).getApplyAccount())) {    //未申请账期
            money = singleMoney + Double.parseDouble(delivery_money);
        } else {    //已申请账期
            money = singleMoney + Double.parseDouble(delivery_money) - mlist.get(position).getAccountPrice();
        }

        // The money is stored as a number so that a later account-period result can add it back
        // into the row amount.
        mlist.get(position).setDeliveryMethodMoney(Double.parseDouble(delivery_money));
        mlist.get(position).setDeliveryMode(delivery_name);
        mlist.get(position).setDeliveryMethodCode(delivery_code);
        mlist.get(position).setProductItemMoneyCount(money);
        // The total is summed again over all rows, so only this row's change affects it.
        mTotalPrice = 0;
        for (int i = 0; i < mlist.size(); i++) {
            mTotalPrice += mlist.get(i).getProductItemMoneyCount();
        }

        pay_money.setText("¥ " + Utils.priceFormat(mTotalPrice));

        adapter.notifyItemChanged(position);

    }

    @Override
    public void PayModeReturn(String pay_name, String pay_code) {

        // Choosing cash on delivery clears any account-period application on the row and sets its
        // arrive code to "01".
        if (pay_name.equals("货到付款")) {
            // This must run while the row still says "01". Once applyAccount is set to "02" below,
            // dropTerms would no longer add the applied amount back. For example, a 48.00 row with
            // 60.00 of terms returns to 108.00.
            dropTerms();
            mlist.get(position).setArriveAccount("即时到账");
            mlist.get(position).setArriveAccount("01");
            mlist.get(position).setApplyAccountDetails("不申请");
            mlist.get(position).setApplyAccount("02");
            mlist.get(position).setAccountPrice(0.00);
            mlist.get(position).setAccountTime(0);
        }
        Log.e("cccc", pay_name);
        // The name is stored as well as the code because the other popups check this row's pay
        // mode by name.
        mlist.get(position).setPayMode(pay_name);
        mlist.get(position).setMethodCode(pay_code);
        adapter.notifyItemChanged(position);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 with result 1 is a chosen address. The returned Intent must carry a
        // serializable "address".
        if (requestCode == 1 & resultCode == 1) {
            linear_address.setVisibility(View.VISIBLE);
            linear_add.setVisibility(View.GONE);
            MakeOrderSelectAddressBean.MakeOrderSelectAddressData.DefaultAddressVO address = (MakeOrderSelectAddressBean.MakeOrderSelectAddressData.DefaultAddressVO) data.getSerializableExtra("address");
            name.setText(address.getDefaultAddressUserName());
            phone.setText(address.getDefaultAddressCellPhone());
            this.address.setText(address.getDefaultAddress());
            defaultAdressId = address.getDefaultAddressId();
        }

        // Request 2 is the invoice screen. Code "01" copies every invoice field into the row, and
        // its label uses the personal name when the title type is "01" and the enterprise name
        // otherwise. Any other code keeps only the code and the "不开发票" label.
        if (requestCode == 2 & resultCode == 2) { //开发票返回

            InvoiceInfoBean infoBean = (InvoiceInfoBean) data.getSerializableExtra("invoice");
            if (infoBean.getInvoice().equals("01")) {
                mlist.get(position).setInvoice(infoBean.getInvoice());
                mlist.get(position).setInvoiceType(infoBean.getInvoiceType());
                mlist.get(position).setInvoiceTitleType(infoBean.getInvoiceTitleType());
                mlist.get(position).setInvoiceContent(infoBean.getInvoiceContent());
                mlist.get(position).setPersonalName(infoBean.getPersonalName());
                mlist.get(position).setEnterpriseTaxId(infoBean.getEnterpriseTaxId());
                mlist.get(position).setEnterpriseName(infoBean.getEnterpriseName());
                if (infoBean.getInvoiceTitleType().equals("01")) {         //个人
                    mlist.get(position).setInvoiceDetails("电子(明细)" + infoBean.getPersonalName());
                } else {
                    mlist.get(position).setInvoiceDetails("电子(明细)" + infoBean.getEnterpriseName());
                }

                adapter.notifyItemChanged(position);


            } else {
                mlist.get(position).setInvoice(infoBean.getInvoice());
                mlist.get(position).setInvoiceDetails("不开发票");
                adapter.notifyItemChanged(position);

            }

        }

        // Request 3 is the account-period screen. Code "01" applies terms; anything else withdraws
        // them.
        if (requestCode == 3 & resultCode == 3) {  //申请账期

            ApplyAccountBean applyBean = (ApplyAccountBean) data.getSerializableExtra("applyAccount");

            if (applyBean.getIsApply().equals("01")) {    //申请


                // The amount starts again from the goods subtotal and the stored delivery charge,
                // so applying twice replaces the old deduction instead of stacking it. For
                // example, 100.00 + 8.00 − 60.00 = 48.00.
                singleMoney = 0.00;
                for (int j = 0; j < mlist.get(position).getCartProductVOList().size(); j++) {
                    singleMoney = mlist.get(position).getCartProductVOList().get(j).getProductItemPrice() * mlist.get(position).getCartProductVOList().get(j).getProductItemCount()
                            + singleMoney;
                }
                Double money = singleMoney + mlist.get(position).getDeliveryMethodMoney() - applyBean.getApplyMoney();

                Log.e("singleMoney", "" + singleMoney);
                Log.e("position", "" + position);
                Log.e("mlist", "" + mlist.get(position).getDeliveryMethodMoney());
                Log.e("Money", "" + applyBean.getApplyMoney());

                Log.e("账期金额", "" + applyBean.getApplyMoney());
                Log.e("首期金额", "" + applyBean.getFirstPaymentMoney());

                mlist.get(position).setProductItemMoneyCount(money);//更新订单金额
                mlist.get(position).setApplyAccount(applyBean.getIsApply()); //申请账期
                mlist.get(position).setAccountPrice(applyBean.getApplyMoney()); //申请金额
                mlist.get(position).setAccountTime(applyBean.getPayTime());
                mlist.get(position).setDetailsTime(applyBean.getDetailsTime());
                mlist.get(position).setFirstPaymentMoney(applyBean.getFirstPaymentMoney());
                mlist.get(position).setApplyAccountDetails("申请" + applyBean.getPayTime() + "天" + Utils.priceFormat(applyBean.getApplyMoney ().doubleValue()) + "元的账期"); //显示账期详情
                adapter.notifyItemChanged(position);

                // The total is summed again after the row changes, the same way as after a
                // delivery change.
                mTotalPrice = 0;
                for (int i = 0; i < mlist.size(); i++) {
                    mTotalPrice += mlist.get(i).getProductItemMoneyCount();
                }

                pay_money.setText("¥ " + Utils.priceFormat(mTotalPrice));

            } else {

                Log.e("02", "02");
                // Called before the row's code is overwritten, for the same reason as in
                // PayModeReturn. Only a row that had "01" gets its amount back.
                dropTerms();
                mlist.get(position).setApplyAccount(applyBean.getIsApply());
                mlist.get(position).setApplyAccountDetails("不申请");
                adapter.notifyItemChanged(position);

            }

        }
    }

    /**
     * Terms withdrawn or cleared on this row: the applied amount is paid again, in the row and in
     * the total.
     */
    private void dropTerms() {
        // Adds the applied amount back to the row and to mTotalPrice directly instead of summing
        // again. For example, a 48.00 row with 60.00 applied becomes 108.00, and the total rises
        // by 60.00.
        if ("01".equals(mlist.get(position).getApplyAccount())) {
            mlist.get(position).setProductItemMoneyCount(mlist.get(position).getProductItemMoneyCount() + mlist.get(position).getAccountPrice());
            mTotalPrice += mlist.get(position).getAccountPrice();
            pay_money.setText("¥ " + Utils.priceFormat(mTotalPrice));
        }
    }

    @Override
    public void addSubmitOrderInfo(SubmitOrderBean bean) {
           // On failure, the server message is shown with an error icon and the screen stays open,
           // so the user can submit again.
           if (bean.getSuccess()){
               // Result 1, as for back: the carts that started checkout load the server's carts.
               setResult(1);
               // If the server lists no orders needing payment, the screen closes with a notice.
               // Otherwise, every listed order number goes into a single payment request.
               if (bean.getData().getNeedPaymentOrderNumber().size()==0){
                   finish();
                   ToastUitl.showLong("订单已提交,请在我的订单中查看。");
               }else {
                   String[] arr=new String[bean.getData().getNeedPaymentOrderNumber().size ()];
                   for (int i=0;i<bean.getData().getNeedPaymentOrderNumber().size();i++){
                       arr[i]=bean.getData().getNeedPaymentOrderNumber().get(i);
                   }
                   Pay1Body payBody=new Pay1Body();
                   payBody.setOrderNumberList(arr);
                   // rxSchedulerHelper sets which threads the request runs and reports on. Both
                   // outcomes close this screen; a failure points the user to the order list.
                   RetrofitHelper.getApiData ().getPay1(token, payBody)
                   .compose(RxUtil.rxSchedulerHelper ())
                           .subscribe(new Subscriber<Pay1Bean> () {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   finish();
                                   ToastUitl.showLong("支付请求失败，请在我的订单中查看。");
                               }

                               @Override
                               public void onNext(Pay1Bean pay1Bean) {
                                   // Opens the web payment page with the virtual number and the
                                   // pay amount from the reply.
                                   Intent intent = new Intent();
                                   intent.setClass(MakeSureOrderActivity.this, WebViewActivyty.class);
                                   intent.putExtra("virtualNumber", pay1Bean.getData().getVirtualNumber());
                                   intent.putExtra("payAmountCent",pay1Bean.getData().getPayAmount());
                                   startActivity(intent);
                                   finish();
                               }
                           });

               }

           }else {
               ToastUitl.showToastWithImg(bean.getMessage(),R.mipmap.ic_error);
           }
    }

    @Override
    public void addMessageInfo(String msg, int position) {
         // The position here is the parameter, not the field. The message is stored on that row
         // and sent on submit.
         mlist.get(position).setBuyerMessage(msg);

    }

    @Override
    public void startApplyAccountActivity(int position) {

        // The subtotal excludes delivery and any terms, and it is offered as the first-payment
        // amount. For example, 100.00 is offered even when the row shows 108.00.
        singleMoney = 0.00;

        for (int j = 0; j < mlist.get(position).getCartProductVOList().size(); j++) {
            singleMoney = mlist.get(position).getCartProductVOList().get(j).getProductItemPrice() * mlist.get(position).getCartProductVOList().get(j).getProductItemCount()
                    + singleMoney;
        }

        this.position = position;
        ApplyAccountBean bean = new ApplyAccountBean();
        // This row's own application is carried into the account-period screen again. Without
        // one, the screen starts from "02".
        if ("01".equals(mlist.get(position).getApplyAccount())) {
            bean.setIsApply(mlist.get(position).getApplyAccount());
            bean.setDetailsTime(mlist.get(position).getDetailsTime());
            bean.setPayTime(mlist.get(position).getAccountTime());
            // 首期付款金额取商品小计，而不是总计
            bean.setFirstPaymentMoney(singleMoney);
            bean.setApplyMoney(mlist.get(position).getAccountPrice());

        } else {
            Log.e("02", singleMoney + "");
            bean.setIsApply("02");
            // 首期付款金额取商品小计，而不是总计
            bean.setFirstPaymentMoney(singleMoney);
        }
        Intent apply = new Intent();
        apply.setClass(this, ApplyAccountActivity.class);
        // Posted sticky, so the bean stays available to a subscriber that registers after this
        // call. It is posted before the screen starts under request code 3.
        EventBus.getDefault().postSticky(bean);

        startActivityForResult(apply, 3);

    }

    @Override
    public void startInvoiceInfoActivity(int position) {

        // Every row gets invoice "02" in addMakeSureOrderInfo, so getInvoice is not null for these
        // rows.
        this.position = position;
        InvoiceInfoBean bean = new InvoiceInfoBean();

        // This row's own invoice choice is offered again. Without one, the screen starts from "02"
        // (no invoice).
        if (mlist.get(position).getInvoice().equals("01")) {
            bean.setInvoice(mlist.get(position).getInvoice());
            bean.setEnterpriseTaxId(mlist.get(position).getEnterpriseTaxId());
            bean.setInvoiceContent(mlist.get(position).getInvoiceContent());
            bean.setEnterpriseName(mlist.get(position).getEnterpriseName());
            bean.setPersonalName(mlist.get(position).getPersonalName());
            bean.setInvoiceType(mlist.get(position).getInvoiceType());
            bean.setInvoiceTitleType(mlist.get(position).getInvoiceTitleType());

        } else {
            bean.setInvoice("02");
        }
        Intent invoice = new Intent();
        invoice.setClass(this, InvoiceInfoActivity.class);
        EventBus.getDefault().postSticky(bean);

        // Request code 2 matches the invoice branch in onActivityResult.
        startActivityForResult(invoice, 2);
    }

    @Override
    public void requstFail(String fail) {
        // Shows any request failure from the presenter as a long toast and changes no state.
        ToastUitl.showLong(fail);
    }
}
