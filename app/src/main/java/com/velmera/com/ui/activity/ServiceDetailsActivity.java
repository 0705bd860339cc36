/*
 * Shows one after-sale record and drives the actions a buyer can take on it. initView reads the
 * record id and token, registers with EventBus and asks the ServiceDetails presenter to load the
 * record. The answer comes back in addServiceDetailsInfo, which keeps it in beans and sets the
 * views from the record's type and status strings. Taps are ignored until beans is set, apart from
 * back. They then hand data to another screen by a sticky EventBus post or intent extras, show a
 * cancel popup, or send a confirm request. A successful confirm, a ServiceDetailsEvent, or result
 * code 2 from the logistics screen reloads the same record with the stored token and id.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.ApplyServiceGoodBean;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.FeceBookSellerBean;
import com.velmera.com.app.model.bean.ServiceDetailsBean;
import com.velmera.com.app.model.body.DelGroupBody;
import com.velmera.com.app.model.body.ProductDetailsBody;
import com.velmera.com.app.model.event.RefreshEvent;
import com.velmera.com.app.model.event.ServiceDetailsEvent;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.ServiceDetails;
import com.velmera.com.presenter.presenterImpl.ServiceDetailsImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.adapter.ServiceDetailsGridAdapter;
import com.velmera.com.ui.view.NoScrollGridView;
import com.velmera.com.ui.view.PopupServiceCancel;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.ServiceDetailsView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * name：售后详情界面
 */
public class ServiceDetailsActivity extends BaseCommonActivity implements ServiceDetailsView {
    /**
     * Screen for one after-sale record. It loads the record through the presenter and lays out the
     * views by the type string ("1" to "4") and the status string. REQUESTCODE tags the logistics
     * upload screen started from write_tans.
     */
    private static final int REQUESTCODE = 0x01;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.btn_fecebook)
    TextView btn_fecebook;
    /**
     * Headline status text. Every status branch of types "1", "2" and "3" writes it, except refund
     * statuses "4", "5" and "6".
     */
    @BindView(R.id.tc_status_details)
    TextView tc_status_details;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.shopImg)
    ImageView shopImg;
    @BindView(R.id.good_name)
    TextView good_name;
    @BindView(R.id.sort)
    TextView sort;
    /**
     * Status "1" shows this row and status "0" hides it, in types "1" to "3". Refund status "3"
     * hides it too.
     */
    @BindView(R.id.apply_ing)
    LinearLayout apply_ing;
    @BindView(R.id.good_money)
    TextView good_money;
    /**
     * Short status label. Every status branch of types "1" to "3" writes it, so it is the one
     * status view that always changes for those types.
     */
    @BindView(R.id.apply_status)
    TextView apply_status;
    /**
     * The source of this time text depends on the branch: getRestHandleTime, getCreateTime,
     * getCloseTime, getCompleteTime, or the seller logistics delivery time for exchange status
     * "6".
     */
    @BindView(R.id.rest_time)
    TextView rest_time;
    /**
     * Status "3" in types "1" to "3" changes its text. Its tap builds the same edit bean whatever
     * text it shows.
     */
    @BindView(R.id.btn_edi_service)
    TextView btn_edi_service;
    @BindView(R.id.tc_cancel_details)
    TextView tc_cancel_details;
    /**
     * Made visible only by the status "0" branches of types "1", "2" and "3". No line in this
     * class hides it again.
     */
    @BindView(R.id.linear_cancel)
    LinearLayout linear_cancel;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.tc_service)
    TextView tc_service;
    @BindView(R.id.linear_gridview)
    LinearLayout linear_gridview;
    @BindView(R.id.type)
    TextView type;
    /**
     * Filled only for types "1" and "3", from the product's getProductRefundMoney, not the
     * record's getRefundMoney used by the edit buttons.
     */
    @BindView(R.id.tuikuan_money)
    TextView tuikuan_money;
    @BindView(R.id.linear_tuikuan_money)
    LinearLayout linear_tuikuan_money;
    @BindView(R.id.cancel_reason)
    TextView cancel_reason;
    @BindView(R.id.cancel_details)
    TextView cancel_details;
    /**
     * Hidden for types "1" to "3" when the problem description is null or empty. No branch makes
     * it visible again.
     */
    @BindView(R.id.linear_cancel_details)
    LinearLayout linear_cancel_details;
    @BindView(R.id.submit_time)
    TextView submit_time;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.apply_ing_cancel)
    TextView apply_ing_cancel;
    @BindView(R.id.apply_ing_edit)
    TextView apply_ing_edit;
    @BindView(R.id.apply_ing_details)
    TextView apply_ing_details;
    /**
     * Status "3" shows this row and status "1" hides it, in types "1" to "3". Other statuses leave
     * it as it was.
     */
    @BindView(R.id.linear_huanhuo_refume)
    LinearLayout linear_huanhuo_refume;
    /**
     * Shown for status "2" of returns and exchanges and for exchange status "6". Hidden for status
     * "4" of both and for exchange status "9".
     */
    @BindView(R.id.linear_bottom)
    LinearLayout linear_bottom;
    /**
     * The address branches show this block. Exchange status "6" is the one branch that leaves it
     * hidden.
     */
    @BindView(R.id.linear_address)
    LinearLayout linear_address;
    @BindView(R.id.delivery_com)
    TextView delivery_com;
    @BindView(R.id.delivery_code)
    TextView delivery_code;
    @BindView(R.id.refume_details)
    TextView refume_details;
    @BindView(R.id.huanhuo_address_one)
    TextView huanhuo_address_one;
    /**
     * Made visible only in status "2" of types "1" and "2", and never hidden again here. Its tap
     * opens UploadTansInfoActivity for a result.
     */
    @BindView(R.id.write_tans)
    TextView write_tans;
    /**
     * Exchange status "9" is the only branch that hides it again. Every other status leaves
     * whatever an earlier load set.
     */
    @BindView(R.id.confirm_shouhuo)
    TextView confirm_shouhuo;
    /**
     * Shown for return statuses "4" to "8" and exchange statuses "4", "5", "6" and "9". No branch
     * hides it.
     */
    @BindView(R.id.linear_delivery)
    LinearLayout linear_delivery;
    @BindView(R.id.delivery_memo)
    TextView delivery_memo;
    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.linear_item)
    LinearLayout linear_item;
    /**
     * Shown only by exchange statuses "6" and "9", and never hidden in this class.
     */
    @BindView(R.id.service_info)
    LinearLayout service_info;
    @BindView(R.id.huanhuo_address_two)
    TextView huanhuo_address_two;
    @BindView(R.id.pay_money)
    TextView pay_money;
    @BindView(R.id.linear_tuikuan)
    LinearLayout linear_tuikuan;
    @BindView(R.id.tuikuan_total_money)
    TextView tuikuan_total_money;
    /**
     * Gets a new ServiceDetailsGridAdapter on each successful load that carries a non-null photo
     * list.
     */
    @BindView(R.id.gridview)
    NoScrollGridView gridview;
    /**
     * Read once in initView. Every load, reload and the confirm request send this same value.
     */
    private String token;
    /**
     * Read once from the intent and reused by every reload and by onActivityResult.
     */
    private int afterSaleId;
    /**
     * Built in initView with this activity as its view. A non-null beans implies initView has run,
     * so the click cases that use it always find it set.
     */
    private ServiceDetails serviceDetails;
    /**
     * Replaced on each load with a photo list. The previous adapter is dropped along with its
     * items.
     */
    private ServiceDetailsGridAdapter adapter;
    /**
     * A new popup is stored here on each cancel tap. The earlier reference is overwritten, not
     * closed.
     */
    private PopupServiceCancel cancelPopup;
    /**
     * Holds the last successful response. A failed load never overwrites it.
     */
    private ServiceDetailsBean beans;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_service_details);
    }

    /**
     * The order matters: afterSaleId and token must be set before the load request, because every
     * later reload and onActivityResult reuse them.
     */
    @Override
    public void initView() {
        // Paired with the unregister in onDestroy. Without it, a destroyed instance would keep
        // receiving ServiceDetailsEvent.
        EventBus.getDefault().register(this);
        // A missing extra gives 0, and the load below is still sent with id 0.
        afterSaleId = getIntent().getIntExtra("afterSaleId", 0);
        // If no token is stored, the literal "token" is sent as the token.
        token = (String) SharedPreferencesUtils.getParam(ServiceDetailsActivity.this, "token", "token");
        // The presenter gets this activity as its ServiceDetailsView. Its answers therefore land
        // in addServiceDetailsInfo, addServiceConfirmInfo or requstFail.
        serviceDetails = new ServiceDetailsImpl(this);
        // The response arrives in addServiceDetailsInfo or requstFail. Until then beans is null.
        serviceDetails.loadServiceDetailsInfo(token, afterSaleId);
    }

    @OnClick({R.id.rl_back, R.id.btn_edi_service, R.id.btn_fecebook, R.id.apply_ing_edit, R.id.contact, R.id.btn_del_group, R.id.apply_ing_cancel, R.id.linear_item, R.id.write_tans, R.id.confirm_shouhuo})
    public void OnClick(View view) {

        // Every case except rl_back reads beans, which only a successful addServiceDetailsInfo
        // sets. Until then, a tap that needs record data does nothing.
        if (beans == null && view.getId() != R.id.rl_back) {
            return;
        }
        // Dispatches on the tapped view id. Every case past back reads the nested record, product
        // or seller objects of beans.getData() for its hand-off.
        switch (view.getId()) {
            //联系商户
            case R.id.contact:
                // Only the seller appkey is checked for null. The shop title and logo are passed
                // on as they are.
                if (beans.getData().getSellerUserVO().getSellerAppkey() != null) {
                    // ChatActivity gets the seller appkey inside a Bundle under userId. The shop
                    // title and logo go as plain string extras on the same Intent.
                    Intent intentChat = new Intent(ServiceDetailsActivity.this, ChatActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", beans.getData().getSellerUserVO().getSellerAppkey());
                    intentChat.putExtras(bundle);
                    intentChat.putExtra("objectUserName", beans.getData().getSellerUserVO().getShopTitle());
                    intentChat.putExtra("objectHeadImageUrl", beans.getData().getSellerUserVO().getShopLogo());
                    startActivity(intentChat);
                    // Returns so the failure toast below runs only when the appkey is null.
                    return;
                }
                // Reached only when the appkey is null. The break then ends the click with no
                // screen opened.
                ToastUitl.showLong("获取userId失败");
                break;
            // The only case let through the beans check, so back still works when the first load
            // failed or has not answered yet.
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_edi_service:
                // The bean is filled from three sources: the record itself, its product object and
                // its seller object. It then travels by sticky post, not as intent extras.
                ApplyServiceGoodBean bean = new ApplyServiceGoodBean();
                // Only type "3" copies the refund money into the bean. For other types that field
                // keeps the bean's default.
                if (beans.getData().getType().equals("3")) {
                    bean.setProductRefundMoney(beans.getData().getRefundMoney());
                }
                bean.setAfterSaleId(beans.getData().getId());
                // afterSaleRefProductId takes the id of the product object. afterSaleId on the
                // line above takes the record's own id, so the two can differ.
                bean.setAfterSaleRefProductId(beans.getData().getAfterSaleProductVO().getId());
                bean.setSystemOrderId(beans.getData().getSystemOrderId());
                bean.setGoodItemId(beans.getData().getAfterSaleProductVO().getProductItemId());
                bean.setGoodId(beans.getData().getAfterSaleProductVO().getProductId());
                // The price handed on is getModifyAmount, the same value good_money shows on this
                // screen.
                bean.setGoodPrice(beans.getData().getAfterSaleProductVO().getModifyAmount());
                // The count is handed over as a string, so 3 becomes "3".
                bean.setGoodCount(beans.getData().getAfterSaleProductVO().getProductItemCount() + "");
                bean.setGoodName(beans.getData().getAfterSaleProductVO().getProductName());
                // goodImg and goodSort take the item photo and item name, which are the values
                // shopImg and sort show here.
                bean.setGoodImg(beans.getData().getAfterSaleProductVO().getProductItemPhoto());
                bean.setGoodSort(beans.getData().getAfterSaleProductVO().getProductItemName());
                // The seller appkey is copied even when null. Only the contact case checks it.
                bean.setSellerAppkey(beans.getData().getSellerUserVO().getSellerAppkey());
                bean.setShopTitle(beans.getData().getSellerUserVO().getShopTitle());
                bean.setShopUrl(beans.getData().getSellerUserVO().getShopUrl());
                // The raw type string goes in unchanged, for example "3" for a refund record.
                bean.setTpye(beans.getData().getType());
                // postSticky keeps the bean in EventBus after delivery. UpdateApplyServiceActivity
                // can still receive it when it registers after starting. Posting before
                // startActivity makes sure the bean is there by then.
                EventBus.getDefault().postSticky(bean);
                // Nothing from this screen is attached to the intent. The destination gets its
                // data only from the sticky bean posted above.
                startActivity(new Intent(ServiceDetailsActivity.this, UpdateApplyServiceActivity.class));
                break;
            case R.id.btn_fecebook:
                // This bean carries the seller user id and the type as an int, for example "2"
                // becomes 2, where the edit bean carries the appkey and the type string.
                FeceBookSellerBean faceBean = new FeceBookSellerBean();
                faceBean.setSellerUserId(beans.getData().getSellerUserVO().getSellerUserId());
                faceBean.setShopTitle(beans.getData().getSellerUserVO().getShopTitle());
                // parseInt throws NumberFormatException if the type is not an integer string such
                // as "2".
                faceBean.setAfterSaleType(Integer.parseInt(beans.getData().getType()));
                faceBean.setAfterSaleId(beans.getData().getId());
                // Posted sticky before startActivity for the same reason as the edit bean, so
                // FeceBookSellerActivity can still find it after it registers.
                EventBus.getDefault().postSticky(faceBean);
                startActivity(new Intent(ServiceDetailsActivity.this, FeceBookSellerActivity.class));

                break;

            case R.id.apply_ing_edit:
                // Builds the same bean as the btn_edi_service case. Keep the two in step so both
                // buttons hand UpdateApplyServiceActivity the same data.
                ApplyServiceGoodBean updateBean = new ApplyServiceGoodBean();
                if (beans.getData().getType().equals("3")) {
                    updateBean.setProductRefundMoney(beans.getData().getRefundMoney());
                }
                updateBean.setAfterSaleId(beans.getData().getId());
                updateBean.setAfterSaleRefProductId(beans.getData().getAfterSaleProductVO().getId());
                updateBean.setSystemOrderId(beans.getData().getSystemOrderId());
                updateBean.setGoodItemId(beans.getData().getAfterSaleProductVO().getProductItemId());
                updateBean.setGoodId(beans.getData().getAfterSaleProductVO().getProductId());
                updateBean.setGoodPrice(beans.getData().getAfterSaleProductVO().getModifyAmount());
                updateBean.setGoodCount(beans.getData().getAfterSaleProductVO().getProductItemCount() + "");
                updateBean.setGoodName(beans.getData().getAfterSaleProductVO().getProductName());
                updateBean.setGoodImg(beans.getData().getAfterSaleProductVO().getProductItemPhoto());
                updateBean.setGoodSort(beans.getData().getAfterSaleProductVO().getProductItemName());
                updateBean.setSellerAppkey(beans.getData().getSellerUserVO().getSellerAppkey());
                updateBean.setShopTitle(beans.getData().getSellerUserVO().getShopTitle());
                updateBean.setShopUrl(beans.getData().getSellerUserVO().getShopUrl());
                updateBean.setTpye(beans.getData().getType());
                EventBus.getDefault().postSticky(updateBean);
                startActivity(new Intent(ServiceDetailsActivity.this, UpdateApplyServiceActivity.class));
                break;

            case R.id.apply_ing_cancel:

                // An id of 0 shows no popup, so the tap does nothing.
                if (beans.getData().getId() != 0) {
                    // The record id is passed so the popup works on this record. This case sends
                    // no request itself and does not reload the screen.
                    cancelPopup = new PopupServiceCancel(ServiceDetailsActivity.this, beans.getData().getId(), ServiceDetailsActivity.this);
                    cancelPopup.showPopupWindow();

                }
                break;

            case R.id.linear_item:

                // Only the product id and the seller user id are copied. ProductDetailsActivity
                // gets nothing else from this screen.
                ProductDetailsBody bod = new ProductDetailsBody();
                bod.setProductId(beans.getData().getAfterSaleProductVO().getProductId());
                bod.setSellerUserId(beans.getData().getSellerUserVO().getSellerUserId());
                // Sticky for the same reason as above: ProductDetailsActivity reads it after it
                // starts.
                EventBus.getDefault().postSticky(bod);
                startActivity(new Intent(ServiceDetailsActivity.this, ProductDetailsActivity.class));

                break;

            case R.id.write_tans:
                // The id goes as an int extra under afterSaleId, the same key initView reads. Its
                // value is the loaded record's id, not the intent's.
                Intent intent = new Intent();
                intent.setClass(this, UploadTansInfoActivity.class);
                intent.putExtra("afterSaleId", beans.getData().getId());
                // The result comes back in onActivityResult under REQUESTCODE.
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.confirm_shouhuo:
                // The body holds only the record id. The stored token goes with it as a separate
                // argument.
                DelGroupBody body = new DelGroupBody();
                body.setId(beans.getData().getId());
                // The reply arrives in addServiceConfirmInfo, which reloads this screen on
                // success.
                serviceDetails.loadServiceConfirmInfo(token, body);
                break;

        }
    }

    /**
     * Runs with each load answer. On success it fills the shared part first: seller line, photos,
     * product card and price. Then it runs four separate type blocks, each with its own status ifs
     * that set their own group of views. Example: type "1", status "4", waybill "12345", memo "".
     * The header is filled, the refund row and reason are set, the seller address is shown,
     * company and number are visible, and the memo row is hidden.
     */
    @Override
    public void addServiceDetailsInfo(ServiceDetailsBean bean) {
        // On failure only a toast is shown. beans and the views keep the previous response, so
        // clicks still act on that data.
        if (bean.isSuccess()) {
            // Stored first. From here on every click case reads this field, so taps act on this
            // record.
            beans = bean;
            // Html.fromHtml renders the font tag, so only the shop title is coloured.
            String str = "本次售后服务由" + "<font color='#e92d11'>" + bean.getData().getSellerUserVO().getShopTitle() + "</font>" + "为您提供";
            // The shop title is placed between fixed text. For a title "ABC" the middle of the
            // line reads ABC in the given colour.
            tc_service.setText(Html.fromHtml(str));
            // A null list hides the photo row. An empty list keeps the row visible with no items.
            if (bean.getData().getPhotoUrlList() != null) {
                List<String> list = new ArrayList<String>();
                // Copies the URLs into a new list before handing them to the adapter.
                for (int i = 0; i < bean.getData().getPhotoUrlList().size(); i++) {
                    list.add(bean.getData().getPhotoUrlList().get(i));
                }
                // A new adapter is built on every load, so photos from an earlier response are not
                // kept.
                adapter = new ServiceDetailsGridAdapter(ServiceDetailsActivity.this, ServiceDetailsActivity.this);
                adapter.addAll(list);
                // Setting a new adapter replaces the grid's contents at once. An empty list gives
                // an adapter with no items but leaves the row visible.
                gridview.setAdapter(adapter);
            } else {
                // Nothing in this method resets visibility before a reload. A row hidden for one
                // response stays hidden after addRefresh unless the new response's branch shows it
                // again. This applies to this grid, the description row and the bottom bar.
                linear_gridview.setVisibility(View.GONE);
            }

            // Glide loads the product item photo into shopImg and shows icon_logo while loading
            // and on error. DiskCacheStrategy.SOURCE caches the downloaded original image.
            Glide.with(this)
                    .load(bean.getData().getAfterSaleProductVO().getProductItemPhoto())
                    .placeholder(R.mipmap.icon_logo)
                    .error(R.mipmap.icon_logo)
                    .crossFade()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(shopImg);
            shop_name.setText(bean.getData().getSellerUserVO().getShopTitle());
            good_name.setText(bean.getData().getAfterSaleProductVO().getProductName());
            sort.setText(bean.getData().getAfterSaleProductVO().getProductItemName());
            // A count of 2 shows as "x 2".
            count.setText("x " + bean.getData().getAfterSaleProductVO().getProductItemCount());
            // Utils.priceFormat formats the amount, and "¥ " is put in front of its output.
            good_money.setText("¥ " + Utils.priceFormat(bean.getData().getAfterSaleProductVO().getModifyAmount()));
            // The type and status checks are separate ifs on exact string values, so "10" never
            // matches the "1" branch. A type or status outside the listed values leaves those
            // views as the layout or an earlier load left them. A null type or status throws
            // NullPointerException at the first equals call.
            if (bean.getData().getType().equals("1")) {
                //退货
                type.setText("退货信息");
                // The title is set only in the type "1", "2" and "3" blocks. Type "4" leaves the
                // layout's title.
                title_name.setText("退货详情");
                // Made visible explicitly for returns. The exchange block does not touch this row.
                linear_tuikuan_money.setVisibility(View.VISIBLE);
                tuikuan_money.setText("¥ " + Utils.priceFormat(bean.getData().getAfterSaleProductVO().getProductRefundMoney()));
                cancel_reason.setText(bean.getData().getAfterSaleProductVO().getReason());
                // A null or empty description hides the description row.
                if (bean.getData().getAfterSaleProductVO().getProblemDescription() != null && !bean.getData().getAfterSaleProductVO().getProblemDescription().equals("")) {
                    cancel_details.setText(bean.getData().getAfterSaleProductVO().getProblemDescription());
                } else {
                    linear_cancel_details.setVisibility(View.GONE);
                }
                // submit_time always shows the creation time for types "1" to "3", whatever the
                // status.
                submit_time.setText(bean.getData().getCreateTime());

                // Status "0" hides the in-progress row, shows the close time and shows the
                // withdrawn-application notice.
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("0")) {
                    apply_ing.setVisibility(View.GONE);
                    tc_status_details.setText("退货关闭");
                    // Here the close time is set with no + "". The status "3" and "10" branches
                    // append "" to it.
                    rest_time.setText(bean.getData().getCloseTime());
                    apply_status.setText("退货关闭");
                    linear_cancel.setVisibility(View.VISIBLE);
                    tc_cancel_details.setText("您已撤销本次退货申请，如果问题未解决，您还可以再次发起申请");

                }
                // Status "1" shows the in-progress row and hides linear_huanhuo_refume.
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("1")) {
                    // Appending "" turns the value into text. A null value would show as the text
                    // "null".
                    rest_time.setText(bean.getData().getRestHandleTime() + "");
                    tc_status_details.setText("退货申请中");
                    apply_status.setText("待商户确认");
                    apply_ing.setVisibility(View.VISIBLE);
                    apply_ing_details.setText("您已经成功发起退货申请，请耐心等待商家处理。");
                    linear_huanhuo_refume.setVisibility(View.GONE);
                }
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("2")) {
                    // For returns in status "2", rest_time shows the creation time. The exchange
                    // branch for status "2" shows getRestHandleTime instead.
                    rest_time.setText(bean.getData().getCreateTime() + "");
                    tc_status_details.setText("请将货物寄还给商家");
                    apply_status.setText("同意申请");
                    // linear_address, linear_bottom and write_tans are shown together. Only this
                    // return branch and the exchange status "2" branch show write_tans.
                    linear_address.setVisibility(View.VISIBLE);
                    linear_bottom.setVisibility(View.VISIBLE);
                    write_tans.setVisibility(View.VISIBLE);
                    huanhuo_address_one.setText("退货地址：");
                    huanhuo_address_two.setText("退货地址：");
                    // Return statuses "2", "4", "5" and "8" fill the address block from
                    // getSellerAddressVO.
                    name.setText(bean.getData().getSellerAddressVO().getRecipient());
                    phone.setText(bean.getData().getSellerAddressVO().getCellphoneNumber());
                    address.setText(bean.getData().getSellerAddressVO().getAddress());
                }
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("3")) {
                    rest_time.setText(bean.getData().getCloseTime() + "");
                    apply_status.setText("拒绝申请");
                    // For a rejected record, btn_edi_service is relabelled. Tapping it opens
                    // UpdateApplyServiceActivity with the current data.
                    btn_edi_service.setText("修改退货申请");
                    tc_status_details.setText("退货被拒绝");
                    // This shows the row that status "1" hides, so a record moving from "1" to "3"
                    // gets it back on reload.
                    linear_huanhuo_refume.setVisibility(View.VISIBLE);
                }
                // Return status "4" reads getAfterSaleBuyerLogisticsVO. The delivery block below
                // chooses between waybill and delivery method.
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("4")) {
                    apply_status.setText("买家退货");
                    rest_time.setText(bean.getData().getRestHandleTime() + "");
                    tc_status_details.setText("请等待商家收货并退款");
                    // Hides linear_bottom, which status "2" shows.
                    linear_bottom.setVisibility(View.GONE);
                    // linear_address and linear_delivery are shown together, so the seller address
                    // and the buyer's shipment appear side by side.
                    linear_address.setVisibility(View.VISIBLE);
                    linear_delivery.setVisibility(View.VISIBLE);
                    huanhuo_address_one.setText("退货地址：");
                    huanhuo_address_two.setText("退货地址：");
                    name.setText(bean.getData().getSellerAddressVO().getRecipient());
                    phone.setText(bean.getData().getSellerAddressVO().getCellphoneNumber());
                    address.setText(bean.getData().getSellerAddressVO().getAddress());
                    // A null or empty waybill number switches this block to the delivery method in
                    // delivery_com instead of company and number. getAfterSaleBuyerLogisticsVO
                    // must be non-null for this status.
                    if (bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsNumber() != null && !bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsNumber().equals("")) {
                        // Both delivery rows are made visible in the waybill case. Example:
                        // company "ABC" and number "12345" give the two labelled lines with those
                        // values.
                        delivery_com.setVisibility(View.VISIBLE);
                        delivery_code.setVisibility(View.VISIBLE);
                        delivery_com.setText("物流公司：" + bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsCompany());
                        delivery_code.setText("运单编号：" + bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsNumber());
                        // The memo row shows only for a non-null, non-empty memo. In every other
                        // case it is hidden, so an older memo does not stay on screen.
                        if (bean.getData().getAfterSaleBuyerLogisticsVO().getMemo() != null) {
                            if (!bean.getData().getAfterSaleBuyerLogisticsVO().getMemo().equals("")) {
                                delivery_memo.setVisibility(View.VISIBLE);
                                delivery_memo.setText("备　　注：" + bean.getData().getAfterSaleBuyerLogisticsVO().getMemo());
                            } else {
                                delivery_memo.setVisibility(View.GONE);
                            }
                        } else {
                            delivery_memo.setVisibility(View.GONE);
                        }

                    } else {
                        // In the no-waybill case delivery_com is reused to show the delivery
                        // method under a different label.
                        delivery_com.setVisibility(View.VISIBLE);
                        delivery_com.setText("配送方式：" + bean.getData().getAfterSaleBuyerLogisticsVO().getDeliveryMethod());
                        if (bean.getData().getAfterSaleBuyerLogisticsVO().getMemo() != null) {
                            if (!bean.getData().getAfterSaleBuyerLogisticsVO().getMemo().equals("")) {
                                delivery_memo.setVisibility(View.VISIBLE);
                                delivery_memo.setText("备　　注：" + bean.getData().getAfterSaleBuyerLogisticsVO().getMemo());
                            } else {
                                // With no waybill number, delivery_code is hidden only when the
                                // memo is an empty string. With a null memo it keeps whatever
                                // visibility it already had. Every logistics block below follows
                                // the same rule.
                                delivery_code.setVisibility(View.GONE);
                                delivery_memo.setVisibility(View.GONE);
                            }
                        } else {
                            delivery_memo.setVisibility(View.GONE);
                        }
                    }
                }
                // Same layout as return status "4", except that it sets no rest_time and does not
                // touch linear_bottom.
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("5")) {
                    apply_status.setText("商家已收货");
                    tc_status_details.setText("商家已确认收货，等待商家发货");
                    linear_address.setVisibility(View.VISIBLE);
                    linear_delivery.setVisibility(View.VISIBLE);
                    huanhuo_address_one.setText("退货地址：");
                    huanhuo_address_two.setText("退货地址：");
                    name.setText(bean.getData().getSellerAddressVO().getRecipient());
                    phone.setText(bean.getData().getSellerAddressVO().getCellphoneNumber());
                    address.setText(bean.getData().getSellerAddressVO().getAddress());
                    if (bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsNumber() != null && !bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsNumber().equals("")) {
                        delivery_com.setVisibility(View.VISIBLE);
                        delivery_code.setVisibility(View.VISIBLE);
                        delivery_com.setText("物流公司：" + bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsCompany());
                        delivery_code.setText("运单编号：" + bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsNumber());
                        if (bean.getData().getAfterSaleBuyerLogisticsVO().getMemo() != null) {
                            if (!bean.getData().getAfterSaleBuyerLogisticsVO().getMemo().equals("")) {
                                delivery_memo.setVisibility(View.VISIBLE);
                                delivery_memo.setText("备　　注：" + bean.getData().getAfterSaleBuyerLogisticsVO().getMemo());
                            } else {
                                delivery_memo.setVisibility(View.GONE);
                            }
                        } else {
                            delivery_memo.setVisibility(View.GONE);
                        }

                    } else {
                        delivery_com.setVisibility(View.VISIBLE);
                        delivery_com.setText("配送方式：" + bean.getData().getAfterSaleBuyerLogisticsVO().getDeliveryMethod());

                        if (bean.getData().getAfterSaleBuyerLogisticsVO().getMemo() != null) {
                            if (!bean.getData().getAfterSaleBuyerLogisticsVO().getMemo().equals("")) {
                                delivery_memo.setVisibility(View.VISIBLE);
                                delivery_memo.setText("备　　注：" + bean.getData().getAfterSaleBuyerLogisticsVO().getMemo());
                            } else {
                                delivery_code.setVisibility(View.GONE);
                                delivery_memo.setVisibility(View.GONE);
                            }
                        } else {
                            delivery_memo.setVisibility(View.GONE);
                        }
                    }
                }
                // This branch reads seller logistics, so getAfterSaleSellerLogisticsVO must be
                // non-null for return status "6". It sets no rest_time.
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("6")) {
                    apply_status.setText("商家已发货");
                    tc_status_details.setText("商家已发货");
                    linear_address.setVisibility(View.VISIBLE);
                    linear_delivery.setVisibility(View.VISIBLE);
                    huanhuo_address_one.setText("退货地址：");
                    huanhuo_address_two.setText("退货地址：");
                    // Unlike the other return statuses, this one fills the address from
                    // getBuyerAddressVO. It reads the waybill from getAfterSaleSellerLogisticsVO.
                    name.setText(bean.getData().getBuyerAddressVO().getRecipient());
                    phone.setText(bean.getData().getBuyerAddressVO().getCellphoneNumber());
                    address.setText(bean.getData().getBuyerAddressVO().getAddress());
                    // The waybill test and the delivery texts here all read
                    // getAfterSaleSellerLogisticsVO, not the buyer's.
                    if (bean.getData().getAfterSaleSellerLogisticsVO().getLogisticsNumber() != null && !bean.getData().getAfterSaleSellerLogisticsVO().getLogisticsNumber().equals("")) {
                        delivery_com.setVisibility(View.VISIBLE);
                        delivery_code.setVisibility(View.VISIBLE);
                        delivery_com.setText("物流公司：" + bean.getData().getAfterSaleSellerLogisticsVO().getLogisticsCompany());
                        delivery_code.setText("运单编号：" + bean.getData().getAfterSaleSellerLogisticsVO().getLogisticsNumber());
                        if (bean.getData().getAfterSaleSellerLogisticsVO().getMemo() != null) {
                            if (!bean.getData().getAfterSaleSellerLogisticsVO().getMemo().equals("")) {
                                delivery_memo.setVisibility(View.VISIBLE);
                                delivery_memo.setText("备　　注：" + bean.getData().getAfterSaleSellerLogisticsVO().getMemo());
                            } else {
                                delivery_memo.setVisibility(View.GONE);
                            }
                        } else {
                            delivery_memo.setVisibility(View.GONE);
                        }

                    } else {
                        delivery_com.setVisibility(View.VISIBLE);
                        delivery_com.setText("配送方式：" + bean.getData().getAfterSaleSellerLogisticsVO().getDeliveryMethod());
                        if (bean.getData().getAfterSaleSellerLogisticsVO().getMemo() != null) {
                            if (!bean.getData().getAfterSaleSellerLogisticsVO().getMemo().equals("")) {
                                delivery_memo.setVisibility(View.VISIBLE);
                                delivery_memo.setText("备　　注：" + bean.getData().getAfterSaleSellerLogisticsVO().getMemo());
                            } else {
                                delivery_code.setVisibility(View.GONE);
                                delivery_memo.setVisibility(View.GONE);
                            }
                        } else {
                            delivery_memo.setVisibility(View.GONE);
                        }
                    }
                }
                // Return status "7" sets no rest_time, so that view keeps its earlier text.
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("7")) {
                    apply_status.setText("买家退货");
                    tc_status_details.setText("退款中");
                    linear_address.setVisibility(View.VISIBLE);
                    linear_delivery.setVisibility(View.VISIBLE);
                    huanhuo_address_one.setText("退货地址：");
                    huanhuo_address_two.setText("退货地址：");
                    // The address comes from getBuyerAddressVO, while the waybill still comes from
                    // getAfterSaleBuyerLogisticsVO.
                    name.setText(bean.getData().getBuyerAddressVO().getRecipient());
                    phone.setText(bean.getData().getBuyerAddressVO().getCellphoneNumber());
                    address.setText(bean.getData().getBuyerAddressVO().getAddress());
                    if (bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsNumber() != null && !bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsNumber().equals("")) {
                        delivery_com.setVisibility(View.VISIBLE);
                        delivery_code.setVisibility(View.VISIBLE);
                        delivery_com.setText("物流公司：" + bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsCompany());
                        delivery_code.setText("运单编号：" + bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsNumber());
                        if (bean.getData().getAfterSaleBuyerLogisticsVO().getMemo() != null) {
                            if (!bean.getData().getAfterSaleBuyerLogisticsVO().getMemo().equals("")) {
                                delivery_memo.setVisibility(View.VISIBLE);
                                delivery_memo.setText("备　　注：" + bean.getData().getAfterSaleBuyerLogisticsVO().getMemo());
                            } else {
                                delivery_memo.setVisibility(View.GONE);
                            }
                        } else {
                            delivery_memo.setVisibility(View.GONE);
                        }

                    } else {
                        delivery_com.setVisibility(View.VISIBLE);
                        delivery_com.setText("配送方式：" + bean.getData().getAfterSaleBuyerLogisticsVO().getDeliveryMethod());
                        if (bean.getData().getAfterSaleBuyerLogisticsVO().getMemo() != null) {
                            if (!bean.getData().getAfterSaleBuyerLogisticsVO().getMemo().equals("")) {
                                delivery_memo.setVisibility(View.VISIBLE);
                                delivery_memo.setText("备　　注：" + bean.getData().getAfterSaleBuyerLogisticsVO().getMemo());
                            } else {
                                delivery_code.setVisibility(View.GONE);
                                delivery_memo.setVisibility(View.GONE);
                            }
                        } else {
                            delivery_memo.setVisibility(View.GONE);
                        }
                    }
                    // Both amount rows show the same getProductRefundMoney value.
                    linear_tuikuan.setVisibility(View.VISIBLE);
                    // Both rows show priceFormat of the same getProductRefundMoney, so the refund
                    // total and the paid figure match.
                    tuikuan_total_money.setText("¥ " + Utils.priceFormat(bean.getData().getAfterSaleProductVO().getProductRefundMoney()));
                    pay_money.setText("¥ " + Utils.priceFormat(bean.getData().getAfterSaleProductVO().getProductRefundMoney()));
                }
                // Return status "8" shows the refund rows like status "7" and puts getCompleteTime
                // in rest_time.
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("8")) {
                    rest_time.setText(bean.getData().getCompleteTime());
                    apply_status.setText("退款成功");
                    tc_status_details.setText("退款成功");
                    linear_address.setVisibility(View.VISIBLE);
                    linear_delivery.setVisibility(View.VISIBLE);
                    huanhuo_address_one.setText("退货地址：");
                    huanhuo_address_two.setText("退货地址：");
                    // Back to getSellerAddressVO for the address, with buyer logistics for the
                    // waybill.
                    name.setText(bean.getData().getSellerAddressVO().getRecipient());
                    phone.setText(bean.getData().getSellerAddressVO().getCellphoneNumber());
                    address.setText(bean.getData().getSellerAddressVO().getAddress());
                    if (bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsNumber() != null && !bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsNumber().equals("")) {
                        delivery_com.setVisibility(View.VISIBLE);
                        delivery_code.setVisibility(View.VISIBLE);
                        delivery_com.setText("物流公司：" + bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsCompany());
                        delivery_code.setText("运单编号：" + bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsNumber());
                        if (bean.getData().getAfterSaleBuyerLogisticsVO().getMemo() != null) {
                            if (!bean.getData().getAfterSaleBuyerLogisticsVO().getMemo().equals("")) {
                                delivery_memo.setVisibility(View.VISIBLE);
                                delivery_memo.setText("备　　注：" + bean.getData().getAfterSaleBuyerLogisticsVO().getMemo());
                            } else {
                                delivery_memo.setVisibility(View.GONE);
                            }
                        } else {
                            delivery_memo.setVisibility(View.GONE);
                        }

                    } else {
                        delivery_com.setVisibility(View.VISIBLE);
                        delivery_com.setText("配送方式：" + bean.getData().getAfterSaleBuyerLogisticsVO().getDeliveryMethod());

                        if (bean.getData().getAfterSaleBuyerLogisticsVO().getMemo() != null) {
                            if (!bean.getData().getAfterSaleBuyerLogisticsVO().getMemo().equals("")) {
                                delivery_memo.setVisibility(View.VISIBLE);
                                delivery_memo.setText("备　　注：" + bean.getData().getAfterSaleBuyerLogisticsVO().getMemo());
                            } else {
                                delivery_code.setVisibility(View.GONE);
                                delivery_memo.setVisibility(View.GONE);
                            }
                        } else {
                            delivery_memo.setVisibility(View.GONE);
                        }
                    }
                    linear_tuikuan.setVisibility(View.VISIBLE);
                    tuikuan_total_money.setText("¥ " + Utils.priceFormat(bean.getData().getAfterSaleProductVO().getProductRefundMoney()));
                    pay_money.setText("¥ " + Utils.priceFormat(bean.getData().getAfterSaleProductVO().getProductRefundMoney()));
                }
                // Status "10" sets only the close time and the two status texts.
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("10")) {
                    // Appending "" makes a null close time show as the text "null" rather than
                    // blank.
                    rest_time.setText(bean.getData().getCloseTime() + "");
                    tc_status_details.setText("超时关闭");
                    apply_status.setText("超时关闭");
                }
            }
            // The shown code has no refund-amount row for exchanges, and linear_tuikuan_money
            // keeps its layout visibility.
            if (bean.getData().getType().equals("2")) {
                // The exchange block sets the same reason, description and submit rows as the
                // return block, only without the refund amount.
                type.setText("换货信息");
                title_name.setText("换货详情");
                cancel_reason.setText(bean.getData().getAfterSaleProductVO().getReason());
                if (bean.getData().getAfterSaleProductVO().getProblemDescription() != null && !bean.getData().getAfterSaleProductVO().getProblemDescription().equals("")) {
                    cancel_details.setText(bean.getData().getAfterSaleProductVO().getProblemDescription());
                } else {
                    linear_cancel_details.setVisibility(View.GONE);
                }
                submit_time.setText(bean.getData().getCreateTime());
                // Same views as return status "0", with exchange texts. apply_ing is hidden and
                // linear_cancel is shown.
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("0")) {
                    rest_time.setText(bean.getData().getCloseTime() + "");
                    tc_status_details.setText("换货关闭");
                    apply_status.setText("换货关闭");
                    apply_ing.setVisibility(View.GONE);
                    linear_cancel.setVisibility(View.VISIBLE);
                    tc_cancel_details.setText("您已撤销本次换货申请，如果问题未解决，您还可以再次发起申请");
                }
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("1")) {
                    rest_time.setText(bean.getData().getRestHandleTime() + "");
                    apply_status.setText("待商户确认");
                    tc_status_details.setText("换货申请中");
                    apply_ing.setVisibility(View.VISIBLE);
                    apply_ing_details.setText("您已经成功发起换货申请，请耐心等待商家处理。");
                    linear_huanhuo_refume.setVisibility(View.GONE);
                }
                // The address labels switch to the exchange wording. The address comes from
                // getSellerAddressVO, as in return status "2".
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("2")) {
                    apply_status.setText("同意申请");
                    tc_status_details.setText("请将货物寄还给商家");
                    // For exchanges in status "2", rest_time shows getRestHandleTime, unlike the
                    // return branch.
                    rest_time.setText(bean.getData().getRestHandleTime() + "");
                    linear_address.setVisibility(View.VISIBLE);
                    linear_bottom.setVisibility(View.VISIBLE);
                    write_tans.setVisibility(View.VISIBLE);
                    huanhuo_address_one.setText("换货地址：");
                    huanhuo_address_two.setText("换货地址：");
                    name.setText(bean.getData().getSellerAddressVO().getRecipient());
                    phone.setText(bean.getData().getSellerAddressVO().getCellphoneNumber());
                    address.setText(bean.getData().getSellerAddressVO().getAddress());
                }
                // Like return status "3": btn_edi_service is relabelled for exchanges and
                // linear_huanhuo_refume is shown.
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("3")) {
                    rest_time.setText(bean.getData().getCloseTime() + "");
                    btn_edi_service.setText("修改换货申请");
                    apply_status.setText("拒绝申请");
                    tc_status_details.setText("换货被拒绝");
                    linear_huanhuo_refume.setVisibility(View.VISIBLE);
                }
                // Same delivery logic as return status "4", including hiding linear_bottom,
                // reading buyer logistics and the seller address.
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("4")) {
                    rest_time.setText(bean.getData().getRestHandleTime() + "");
                    apply_status.setText("买家退货");
                    tc_status_details.setText("请等待商家查收货");
                    linear_address.setVisibility(View.VISIBLE);
                    linear_delivery.setVisibility(View.VISIBLE);
                    huanhuo_address_one.setText("换货地址：");
                    huanhuo_address_two.setText("换货地址：");
                    linear_bottom.setVisibility(View.GONE);
                    name.setText(bean.getData().getSellerAddressVO().getRecipient());
                    phone.setText(bean.getData().getSellerAddressVO().getCellphoneNumber());
                    address.setText(bean.getData().getSellerAddressVO().getAddress());
                    if (bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsNumber() != null && !bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsNumber().equals("")) {
                        delivery_com.setVisibility(View.VISIBLE);
                        delivery_code.setVisibility(View.VISIBLE);
                        delivery_com.setText("物流公司：" + bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsCompany());
                        delivery_code.setText("运单编号：" + bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsNumber());
                        if (bean.getData().getAfterSaleBuyerLogisticsVO().getMemo() != null) {
                            if (!bean.getData().getAfterSaleBuyerLogisticsVO().getMemo().equals("")) {
                                delivery_memo.setVisibility(View.VISIBLE);
                                delivery_memo.setText("备　　注：" + bean.getData().getAfterSaleBuyerLogisticsVO().getMemo());
                            } else {
                                delivery_memo.setVisibility(View.GONE);
                            }
                        } else {
                            delivery_memo.setVisibility(View.GONE);
                        }

                    } else {
                        delivery_com.setVisibility(View.VISIBLE);
                        delivery_com.setText("配送方式：" + bean.getData().getAfterSaleBuyerLogisticsVO().getDeliveryMethod());
                        if (bean.getData().getAfterSaleBuyerLogisticsVO().getMemo() != null) {
                            if (!bean.getData().getAfterSaleBuyerLogisticsVO().getMemo().equals("")) {
                                delivery_memo.setVisibility(View.VISIBLE);
                                delivery_memo.setText("备　　注：" + bean.getData().getAfterSaleBuyerLogisticsVO().getMemo());
                            } else {
                                delivery_code.setVisibility(View.GONE);
                                delivery_memo.setVisibility(View.GONE);
                            }
                        } else {
                            delivery_memo.setVisibility(View.GONE);
                        }
                    }
                }
                // Exchange status "5" sets no rest_time and leaves linear_bottom as it was.
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("5")) {
                    apply_status.setText("商家已收货");
                    tc_status_details.setText("商家已确认收货，等待商家发货");
                    linear_address.setVisibility(View.VISIBLE);
                    linear_delivery.setVisibility(View.VISIBLE);
                    huanhuo_address_one.setText("换货地址：");
                    huanhuo_address_two.setText("换货地址：");
                    // Exchange status "5" takes the address from getBuyerAddressVO. Return status
                    // "5" uses getSellerAddressVO.
                    name.setText(bean.getData().getBuyerAddressVO().getRecipient());
                    phone.setText(bean.getData().getBuyerAddressVO().getCellphoneNumber());
                    address.setText(bean.getData().getBuyerAddressVO().getAddress());
                    if (bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsNumber() != null && !bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsNumber().equals("")) {
                        delivery_com.setVisibility(View.VISIBLE);
                        delivery_code.setVisibility(View.VISIBLE);
                        delivery_com.setText("物流公司：" + bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsCompany());
                        delivery_code.setText("运单编号：" + bean.getData().getAfterSaleBuyerLogisticsVO().getLogisticsNumber());
                        if (bean.getData().getAfterSaleBuyerLogisticsVO().getMemo() != null) {
                            if (!bean.getData().getAfterSaleBuyerLogisticsVO().getMemo().equals("")) {
                                delivery_memo.setVisibility(View.VISIBLE);
                                delivery_memo.setText("备　　注：" + bean.getData().getAfterSaleBuyerLogisticsVO().getMemo());
                            } else {
                                delivery_memo.setVisibility(View.GONE);
                            }
                        } else {
                            delivery_memo.setVisibility(View.GONE);
                        }

                    } else {
                        delivery_com.setVisibility(View.VISIBLE);
                        delivery_com.setText("配送方式：" + bean.getData().getAfterSaleBuyerLogisticsVO().getDeliveryMethod());

                        if (bean.getData().getAfterSaleBuyerLogisticsVO().getMemo() != null) {
                            if (!bean.getData().getAfterSaleBuyerLogisticsVO().getMemo().equals("")) {
                                delivery_memo.setVisibility(View.VISIBLE);
                                delivery_memo.setText("备　　注：" + bean.getData().getAfterSaleBuyerLogisticsVO().getMemo());
                            } else {
                                delivery_code.setVisibility(View.GONE);
                                delivery_memo.setVisibility(View.GONE);
                            }
                        } else {
                            delivery_memo.setVisibility(View.GONE);
                        }
                    }
                }
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("6")) {
                    // rest_time shows the seller's delivery time, so getAfterSaleSellerLogisticsVO
                    // must be non-null for this status.
                    rest_time.setText(bean.getData().getAfterSaleSellerLogisticsVO().getDeliveryTime());
                    apply_status.setText("已发货");
                    tc_status_details.setText("商家已发货");
                    // Shows huanhuo_address_one on its own while the address block is hidden.
                    huanhuo_address_one.setVisibility(View.VISIBLE);
                    // linear_address is hidden here while linear_delivery and service_info are
                    // shown, so only the seller's shipment details appear.
                    linear_delivery.setVisibility(View.VISIBLE);
                    service_info.setVisibility(View.VISIBLE);
                    linear_address.setVisibility(View.GONE);
                    if (bean.getData().getAfterSaleSellerLogisticsVO().getLogisticsNumber() != null && !bean.getData().getAfterSaleSellerLogisticsVO().getLogisticsNumber().equals("")) {
                        delivery_com.setVisibility(View.VISIBLE);
                        delivery_code.setVisibility(View.VISIBLE);
                        delivery_com.setText("物流公司：" + bean.getData().getAfterSaleSellerLogisticsVO().getLogisticsCompany());
                        delivery_code.setText("运单编号：" + bean.getData().getAfterSaleSellerLogisticsVO().getLogisticsNumber());
                        if (bean.getData().getAfterSaleSellerLogisticsVO().getMemo() != null) {
                            if (!bean.getData().getAfterSaleSellerLogisticsVO().getMemo().equals("")) {
                                delivery_memo.setVisibility(View.VISIBLE);
                                delivery_memo.setText("备　　注：" + bean.getData().getAfterSaleSellerLogisticsVO().getMemo());
                            } else {
                                delivery_memo.setVisibility(View.GONE);
                            }
                        } else {
                            delivery_memo.setVisibility(View.GONE);
                        }

                    } else {
                        delivery_com.setVisibility(View.VISIBLE);
                        delivery_com.setText("配送方式：" + bean.getData().getAfterSaleSellerLogisticsVO().getDeliveryMethod());
                        if (bean.getData().getAfterSaleSellerLogisticsVO().getMemo() != null) {
                            if (!bean.getData().getAfterSaleSellerLogisticsVO().getMemo().equals("")) {
                                delivery_memo.setVisibility(View.VISIBLE);
                                delivery_memo.setText("备　　注：" + bean.getData().getAfterSaleSellerLogisticsVO().getMemo());
                            } else {
                                delivery_code.setVisibility(View.GONE);
                                delivery_memo.setVisibility(View.GONE);
                            }
                        } else {
                            delivery_memo.setVisibility(View.GONE);
                        }
                    }
                    // linear_bottom is shown again here after status "4" hid it, so the confirm
                    // button has a visible row.
                    linear_bottom.setVisibility(View.VISIBLE);
                    // confirm_shouhuo is shown only for exchange status "6". Its tap sends
                    // loadServiceConfirmInfo.
                    confirm_shouhuo.setVisibility(View.VISIBLE);
                }
                // Exchange status "9" reads the seller logistics like status "6", but also shows
                // the buyer address block.
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("9")) {
                    rest_time.setText(bean.getData().getCompleteTime());
                    apply_status.setText("换货成功");
                    tc_status_details.setText("换货成功");
                    huanhuo_address_one.setVisibility(View.VISIBLE);
                    linear_delivery.setVisibility(View.VISIBLE);
                    service_info.setVisibility(View.VISIBLE);
                    // Setting GONE and then VISIBLE leaves the address block visible; only the
                    // last call counts.
                    linear_address.setVisibility(View.GONE);
                    linear_address.setVisibility(View.VISIBLE);
                    name.setText(bean.getData().getBuyerAddressVO().getRecipient());
                    phone.setText(bean.getData().getBuyerAddressVO().getCellphoneNumber());
                    address.setText(bean.getData().getBuyerAddressVO().getAddress());
                    if (bean.getData().getAfterSaleSellerLogisticsVO().getLogisticsNumber() != null && !bean.getData().getAfterSaleSellerLogisticsVO().getLogisticsNumber().equals("")) {
                        delivery_com.setVisibility(View.VISIBLE);
                        delivery_code.setVisibility(View.VISIBLE);
                        delivery_com.setText("物流公司：" + bean.getData().getAfterSaleSellerLogisticsVO().getLogisticsCompany());
                        delivery_code.setText("运单编号：" + bean.getData().getAfterSaleSellerLogisticsVO().getLogisticsNumber());
                        if (bean.getData().getAfterSaleSellerLogisticsVO().getMemo() != null) {
                            if (!bean.getData().getAfterSaleSellerLogisticsVO().getMemo().equals("")) {
                                delivery_memo.setVisibility(View.VISIBLE);
                                delivery_memo.setText("备　　注：" + bean.getData().getAfterSaleSellerLogisticsVO().getMemo());
                            } else {
                                delivery_memo.setVisibility(View.GONE);
                            }
                        } else {
                            delivery_memo.setVisibility(View.GONE);
                        }

                    } else {
                        delivery_com.setVisibility(View.VISIBLE);
                        delivery_com.setText("配送方式：" + bean.getData().getAfterSaleSellerLogisticsVO().getDeliveryMethod());
                        if (bean.getData().getAfterSaleSellerLogisticsVO().getMemo() != null) {
                            if (!bean.getData().getAfterSaleSellerLogisticsVO().getMemo().equals("")) {
                                delivery_memo.setVisibility(View.VISIBLE);
                                delivery_memo.setText("备　　注：" + bean.getData().getAfterSaleSellerLogisticsVO().getMemo());
                            } else {
                                delivery_code.setVisibility(View.GONE);
                                delivery_memo.setVisibility(View.GONE);
                            }
                        } else {
                            delivery_memo.setVisibility(View.GONE);
                        }
                    }
                    // Hides the bottom bar that status "6" showed, so no action buttons stay after
                    // a completed exchange.
                    linear_bottom.setVisibility(View.GONE);
                    // Hides the confirm button again in case an earlier load in status "6" showed
                    // it.
                    confirm_shouhuo.setVisibility(View.GONE);
                }
                // Same as return status "10": only the close time and the two status texts change.
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("10")) {
                    rest_time.setText(bean.getData().getCloseTime() + "");
                    tc_status_details.setText("超时关闭");
                    apply_status.setText("超时关闭");
                }
            }
            // Type "3" shows the refund amount row, the same as type "1".
            if (bean.getData().getType().equals("3")) {
                // The refund block fills the refund amount row and the reason rows like type "1",
                // but sets no address or delivery rows.
                type.setText("退款信息");
                title_name.setText("退款详情");
                linear_tuikuan_money.setVisibility(View.VISIBLE);
                tuikuan_money.setText("¥ " + Utils.priceFormat(bean.getData().getAfterSaleProductVO().getProductRefundMoney()));
                cancel_reason.setText(bean.getData().getAfterSaleProductVO().getReason());
                if (bean.getData().getAfterSaleProductVO().getProblemDescription() != null && !bean.getData().getAfterSaleProductVO().getProblemDescription().equals("")) {
                    cancel_details.setText(bean.getData().getAfterSaleProductVO().getProblemDescription());
                } else {
                    linear_cancel_details.setVisibility(View.GONE);
                }
                submit_time.setText(bean.getData().getCreateTime());
                // Refund status "0" uses its own status texts. Apart from that it sets the same
                // views as the return and exchange status "0" branches.
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("0")) {
                    rest_time.setText(bean.getData().getCloseTime() + "");
                    tc_status_details.setText("撤销申请");
                    apply_status.setText("撤销申请");
                    apply_ing.setVisibility(View.GONE);
                    linear_cancel.setVisibility(View.VISIBLE);
                    tc_cancel_details.setText("您已撤销本次退款申请，如果问题未解决，您还可以再次发起申请");
                }
                // Same views as the other status "1" branches: the in-progress row is shown and
                // linear_huanhuo_refume is hidden.
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("1")) {
                    rest_time.setText(bean.getData().getRestHandleTime() + "");
                    apply_status.setText("申请中");
                    tc_status_details.setText("请等待商家处理");
                    apply_ing.setVisibility(View.VISIBLE);
                    apply_ing_details.setText("您已经成功发起退款申请，请耐心等待商家处理。");
                    linear_huanhuo_refume.setVisibility(View.GONE);
                }
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("2")) {
                    // Unlike the other branches, no + "" is appended here, so setText receives the
                    // value as returned.
                    rest_time.setText(bean.getData().getRestHandleTime());

                    apply_status.setText("同意申请");
                    tc_status_details.setText("等待商家退款");
                }
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("3")) {
                    // Unlike the return and exchange status "3" branches, refund status "3" also
                    // hides the in-progress row.
                    apply_ing.setVisibility(View.GONE);
                    rest_time.setText(bean.getData().getCloseTime() + "");
                    btn_edi_service.setText("修改退款申请");
                    tc_status_details.setText("退款被拒绝");
                    apply_status.setText("拒绝申请");
                    linear_huanhuo_refume.setVisibility(View.VISIBLE);
                }
                // Refund statuses "4", "5" and "6" change only apply_status. The time and
                // status-detail rows keep their earlier text.
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("4")) {
                    apply_status.setText("买家退货");
                }
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("5")) {
                    apply_status.setText("收到货");
                }
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("6")) {
                    apply_status.setText("已发货");
                }
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("7")) {
                    // Refund status "7" shows the creation time in rest_time. Both amount rows
                    // show the same refund money.
                    rest_time.setText(bean.getData().getCreateTime() + "");
                    tc_status_details.setText("退款中");
                    apply_status.setText("退款中");
                    linear_tuikuan.setVisibility(View.VISIBLE);
                    tuikuan_total_money.setText("¥ " + Utils.priceFormat(bean.getData().getAfterSaleProductVO().getProductRefundMoney()));
                    pay_money.setText("¥ " + Utils.priceFormat(bean.getData().getAfterSaleProductVO().getProductRefundMoney()));
                }
                // Refund status "8" shows both amount rows like status "7" and puts
                // getCompleteTime in rest_time.
                if (bean.getData().getAfterSaleProductVO().getStatus().equals("8")) {
                    rest_time.setText(bean.getData().getCompleteTime());
                    tc_status_details.setText("退款成功");
                    apply_status.setText("退款成功");
                    linear_tuikuan.setVisibility(View.VISIBLE);
                    tuikuan_total_money.setText("¥ " + Utils.priceFormat(bean.getData().getAfterSaleProductVO().getProductRefundMoney()));
                    pay_money.setText("¥ " + Utils.priceFormat(bean.getData().getAfterSaleProductVO().getProductRefundMoney()));
                }
            }
            // Type "4" sets only the section label. The title and every other row keep their
            // layout or earlier values.
            if (bean.getData().getType().equals("4")) {
                // No status check runs for type "4", so apply_status and tc_status_details keep
                // their earlier text.
                type.setText("取消订单信息");

            }
        } else {
            // The message is shown as the server sent it, and the previous content stays on
            // screen.
            ToastUitl.showShort(bean.getMessage());
        }
    }

    /**
     * Receives the answer to the loadServiceConfirmInfo request that the confirm_shouhuo tap
     * sends.
     */
    @Override
    public void addServiceConfirmInfo(CommonBean bean) {
        // Success reloads through addRefresh. Failure only shows the message and leaves the screen
        // unchanged.
        if (bean.getSuccess()) {
            // The server's message is shown with the success icon before the reload is sent.
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);
            // addRefresh both reloads this record and posts RefreshEvent, so other subscribed
            // screens can update after the confirm.
            addRefresh();
        } else {
            // Failure shows the message with the error icon. No reload is sent, so the confirm
            // button stays as it was.
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    @Override
    public void requstFail(String fail) {
        // Only a long toast. beans is not touched, so after a failed first load every tap except
        // back keeps doing nothing.
        ToastUitl.showLong(fail);
    }

    /**
     * Reloads this record with the same token and id. It then posts a plain RefreshEvent so any
     * subscribers can update too. The post is not sticky, so only subscribers registered at that
     * moment receive it.
     */
    @Override
    public void addRefresh() {
        // Uses the token and afterSaleId read in initView. The answer comes back in
        // addServiceDetailsInfo, just as for the first load.
        serviceDetails.loadServiceDetailsInfo(token, afterSaleId);
        // Posted without waiting for or checking the reload's answer, so subscribers are told even
        // when the reload later fails.
        EventBus.getDefault().post(new RefreshEvent());
    }

    /**
     * Delivered on the main thread whatever thread posted the event. addRefresh posts a
     * RefreshEvent, and this class subscribes only to ServiceDetailsEvent. Subscribing to
     * RefreshEvent here as well would make every refresh start another one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusReceive(ServiceDetailsEvent event) {
        // The event's contents are not read. Any ServiceDetailsEvent causes the same reload with
        // the stored token and id.
        addRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, no further events reach this instance.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first. This screen then checks the result code and
        // request code.
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 2 triggers a reload. Activity.RESULT_OK (-1) and RESULT_CANCELED
        // (0) leave the screen as it is.
        if (resultCode == 0x02) {
            // REQUESTCODE (1) is the only request code handled. Result code 2 for any other
            // request falls to default and does nothing.
            switch (requestCode) {
                case REQUESTCODE:
                    // The reload uses the id read in initView, not anything from the returned
                    // intent.
                    serviceDetails.loadServiceDetailsInfo(token, afterSaleId);
                    break;

                default:
                    break;
            }
        }

    }
}
