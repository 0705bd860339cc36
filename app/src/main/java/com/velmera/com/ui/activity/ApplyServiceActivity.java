/*
 * Runs the screen for filing an after-sales request on one ordered item. The item arrives as a
 * sticky EventBus event that fills the header and sets the unit price and the highest quantity;
 * the click handlers that read bean rely on that event having been delivered first. The user picks
 * a service type, a reason from the list that matches that type, a quantity that sets the refund
 * amount, a description and up to nine photos. Each picked photo is uploaded in its own presenter
 * call, and the answers come back through addUploadFilesInfo or requstFail, which collect server
 * URLs into imgs and count down pendingUploads. Commit builds an ApplyServiceBody from bean and
 * these choices and submits it; the result comes back through addApplyServiceInfo.
 */
package com.velmera.com.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.ApplyServiceBean;
import com.velmera.com.app.model.bean.ApplyServiceGoodBean;
import com.velmera.com.app.model.bean.UploadFilesBean;
import com.velmera.com.app.model.body.ApplyServiceBody;
import com.velmera.com.app.model.body.UploadFileRequestBody;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.component.ImageLoader;
import com.velmera.com.component.ImgSelConfig;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.ApplyService;
import com.velmera.com.presenter.presenterImpl.ApplyServiceImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.adapter.NinePicturesAdapter;
import com.velmera.com.ui.view.NoScrollGridView;
import com.velmera.com.ui.view.PopupWindowUT;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.ApplyServiceView;
import com.velmera.com.view.DefaultProgressListener;
import com.velmera.com.view.ImageLoaderView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the ApplyServiceView for the ApplyServiceImpl presenter created in initView, so upload
 * and submit results are delivered back through the overridden view methods at the end of this
 * class.
 */
public class ApplyServiceActivity extends BaseCommonActivity implements ApplyServiceView {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;//返回bk
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.contact)
    TextView contact;//联系客服
    @BindView(R.id.shopImg)
    ImageView shopImg;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.good_name)
    TextView good_name;
    @BindView(R.id.sort)
    TextView sort;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.good_money)
    TextView good_money;
    @BindView(R.id.tv_classify)
    TextView tv_classify;//退款原因分类
    /**
     * Holds the reason dropdown that is currently open; showPopup_type replaces it on every open,
     * and the item click listener dismisses whichever window was stored last.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.ll_classify)
    LinearLayout ll_classify;
    @BindView(R.id.gridview)
    NoScrollGridView gridview;
    @BindView(R.id.scope)
    EditText scope;//问题描述
    @BindView(R.id.commit)
    TextView commit;//提交申请

    /**
     * Links the image picker started in choosePhoto to onActivityResult, which ignores results
     * that carry any other request code.
     */
    private int REQUEST_CODE = 120;

    /**
     * The quantity to claim; the minus and plus handlers keep it between 1 and max_count, and
     * commit sends it as the item count.
     */
    private int good_count = 1;//购买数量
    @BindView(R.id.tc_count)
    TextView tc_count;//弹窗中数量
    @BindView(R.id.count_jian)
    ImageView count_jian;
    @BindView(R.id.count_add)
    ImageView count_add;//-+
    /**
     * Ordered quantity parsed from the event bean and used as the ceiling for the plus button;
     * until the event arrives it is 0, so plus changes nothing.
     */
    private int max_count;

    /**
     * Set only by eventBusReceive; the contact and commit handlers read shop and product fields
     * from it.
     */
    private ApplyServiceGoodBean bean;
    /**
     * goodPrice is the unit price; calculatePrice is the refund amount sent on commit, recomputed
     * by the quantity buttons as unit price times good_count, e.g. 25.0 and 3 give 75.0.
     */
    Double goodPrice;
    Double calculatePrice;
    @BindView(R.id.tc_service)
    TextView tc_service;
    @BindView(R.id.tc_reason)
    TextView tc_reason;//提示语
    @BindView(R.id.linear_tuikuan_money)
    LinearLayout linear_tuikuan_money;//线性布局

    @BindView(R.id.apply_service_money)
    TextView apply_service_money;//实际退款金额

    @BindView(R.id.apply_service_tuihuo)
    TextView apply_service_tuihuo;
    @BindView(R.id.apply_service_huanhuo)
    TextView apply_service_huanhuo;
    @BindView(R.id.apply_service_tuikuan)
    TextView apply_service_tuikuan;

    String goodName;
    String goodImg;
    String shopName;

    /**
     * Three reason lists back the dropdown, and applyServiceNum at click time picks which one
     * opens; the return and exchange lists hold the same four reasons.
     */
    private List<String> tuiHuoList;//退货
    private List<String> huanHuoList;//换货
    private List<String> tuiMoneyList;//退款

    String applyServiceNum = "1";//判断退款类型 (1:退货  2:换货  3:退款)
    /**
     * Each type button resets this to the first reason of that type's list, so the reason sent on
     * commit always comes from the selected type.
     */
    String content = "商品有破损";//退款原因

    private ApplyService service;
    /**
     * Read once in initView and passed with every upload and submit call.
     */
    private String token;
    /**
     * Server URLs of uploaded photos, not the local paths shown in the grid; commit sends this
     * list as the image URL list.
     */
    private List<String> imgs = new ArrayList<String>();

    @Override
    public void initContentView() {
        setContentView(R.layout.at_apply_service);
    }

    @Override
    public void initView() {

        // Registering here lets the sticky ApplyServiceGoodBean posted before this screen opened
        // reach eventBusReceive; onDestroy unregisters.
        EventBus.getDefault().register(this);

        title_name.setText("申请售后");

        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");

        tuiHuoList = new ArrayList<>();
        tuiHuoList.add("商品有破损");
        tuiHuoList.add("尺码不合适/效果差");
        tuiHuoList.add("质量问题");
        tuiHuoList.add("颜色/款式/图案与描述不符");


        huanHuoList = new ArrayList<>();
        huanHuoList.add("商品有破损");
        huanHuoList.add("尺码不合适/效果差");
        huanHuoList.add("质量问题");
        huanHuoList.add("颜色/款式/图案与描述不符");

        tuiMoneyList = new ArrayList<>();
        tuiMoneyList.add("商家无货");
        tuiMoneyList.add("未按约定数量发货");
        tuiMoneyList.add("买多/买错");

        service = new ApplyServiceImpl(this);

        // Focus in touch mode is enabled on each touch, and returning false leaves the touch
        // unconsumed so the EditText still handles it itself.
        scope.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //触摸时允许输入框获取焦点
                scope.setFocusableInTouchMode(true);
                return false;
            }
        });


        // The adapter caps the grid at 9 photos; tapping its add slot opens the picker.
        ninePicturesAdapter = new NinePicturesAdapter(this, 9, new NinePicturesAdapter.OnClickAddListener() {
            @Override
            public void onClickAdd(int positin) {
                choosePhoto();
            }
        });
        gridview.setAdapter(ninePicturesAdapter);


        // One dialog covers all uploads: onActivityResult shows it, mHandler advances it, and it
        // closes at 100 or once every pending upload has answered; setCancelable(false) keeps the
        // back key from closing it.
        pd = new ProgressDialog(this);
        pd.setTitle("上传凭证");
        pd.setMessage("正常上传...");
        pd.setMax(100);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setProgress(0);
        pd.setCancelable(false);
        pd.setIndeterminate(false);
    }

    @OnClick({R.id.contact, R.id.apply_service_tuihuo, R.id.apply_service_huanhuo
            , R.id.apply_service_tuikuan, R.id.count_jian, R.id.count_add, R.id.tv_classify
            , R.id.commit, R.id.rl_back})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.contact://联系客服
                // Chat opens only when the seller appkey is set; otherwise the tap does nothing.
                // The appkey goes in as userId, with the shop title and image URL as separate
                // extras.
                if (bean.getSellerAppkey() != null) {
                    Intent intent = new Intent(this, ChatActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", bean.getSellerAppkey());
                    intent.putExtras(bundle);
                    intent.putExtra("objectUserName", bean.getShopTitle());
                    intent.putExtra("objectHeadImageUrl", bean.getShopUrl());
                    startActivity(intent);
                }


                break;
            case R.id.apply_service_tuihuo://退货
                // Selecting a type shows or hides the refund amount row, sets applyServiceNum and
                // restyles all three buttons so only the selected one has the highlighted
                // background and white text.
                linear_tuikuan_money.setVisibility(View.VISIBLE);
                tc_reason.setText("退货理由：");

                content = "商品有破损";
                tv_classify.setText(content);
                applyServiceNum = "1";
                apply_service_tuihuo.setBackgroundResource(R.drawable.bg_rebuy);
                apply_service_huanhuo.setBackgroundResource(R.drawable.bg_no_bg);
                apply_service_tuikuan.setBackgroundResource(R.drawable.bg_no_bg);

                apply_service_tuihuo.setTextColor(getResources().getColor(R.color.white));
                apply_service_huanhuo.setTextColor(getResources().getColor(R.color.main_black));
                apply_service_tuikuan.setTextColor(getResources().getColor(R.color.main_black));

                break;
            case R.id.apply_service_huanhuo://换货
                // Exchange hides the refund amount row.
                linear_tuikuan_money.setVisibility(View.GONE);
                content = "商品有破损";
                tv_classify.setText(content);
                tc_reason.setText("换货理由：");
                applyServiceNum = "2";
                apply_service_huanhuo.setBackgroundResource(R.drawable.bg_rebuy);
                apply_service_tuihuo.setBackgroundResource(R.drawable.bg_no_bg);
                apply_service_tuikuan.setBackgroundResource(R.drawable.bg_no_bg);

                apply_service_huanhuo.setTextColor(getResources().getColor(R.color.white));
                apply_service_tuihuo.setTextColor(getResources().getColor(R.color.main_black));
                apply_service_tuikuan.setTextColor(getResources().getColor(R.color.main_black));
                break;
            case R.id.apply_service_tuikuan://退款
                linear_tuikuan_money.setVisibility(View.VISIBLE);
                content = "商家无货";
                tv_classify.setText(content);
                tc_reason.setText("退款理由：");
                applyServiceNum = "3";
                apply_service_tuikuan.setBackgroundResource(R.drawable.bg_rebuy);
                apply_service_tuihuo.setBackgroundResource(R.drawable.bg_no_bg);
                apply_service_huanhuo.setBackgroundResource(R.drawable.bg_no_bg);

                apply_service_tuikuan.setTextColor(getResources().getColor(R.color.white));
                apply_service_tuihuo.setTextColor(getResources().getColor(R.color.main_black));
                apply_service_huanhuo.setTextColor(getResources().getColor(R.color.main_black));
                break;
            case R.id.count_jian://数量-
                // The count never drops below 1, but the amount is recomputed even at 1, e.g.
                // price 25.0 with count 2 gives count 1 and amount 25.0.
                if (good_count > 1) {
                    --good_count;
                    tc_count.setText(good_count + "");
                }
                calculatePrice = goodPrice * good_count;
                apply_service_money.setText("¥ " + Utils.priceFormat(calculatePrice));
                break;
            case R.id.count_add://数量+
                // Raising stops at max_count, e.g. a max of 3 lets the count go 1, 2, 3 and no
                // further; the amount updates only when the count changes.
                if (good_count < max_count) {
                    ++good_count;
                    tc_count.setText(good_count + "");

                    calculatePrice = goodPrice * good_count;
                    apply_service_money.setText("¥ " + Utils.priceFormat(calculatePrice));

                }


                break;
            case R.id.tv_classify://退款分类
                // Any value other than "1" or "2" falls through to the refund reason list.
                if (applyServiceNum.equals("1")) {
                    showPopup_type(tuiHuoList);
                } else if (applyServiceNum.equals("2")) {
                    showPopup_type(huanHuoList);
                } else {
                    showPopup_type(tuiMoneyList);
                }

                break;
            case R.id.commit://提交
                String description = scope.getText().toString().trim();
                ApplyServiceBody body = new ApplyServiceBody();
                if (applyServiceNum.equals("2")) {
                    body.setProductRefundMoney(0.00);
                }
                // Submitting is refused while isUploas is "1". It becomes "1" when photos are
                // picked and "2" once every picked upload has answered.
                if (isUploas.equals("1")) {

                    ToastUitl.showLong("图片正在上传，请等待！");
                } else {
                    // The quantity, reason, description and type come from this screen, while the
                    // product ids, unit price, photo, category and modify amount come straight
                    // from bean; imgs holds only the URLs of uploads that have succeeded.
                    body.setProductRefundMoney(calculatePrice);
                    body.setType(applyServiceNum);
                    body.setProductName(bean.getGoodName());
                    body.setProductItemPrice(bean.getGoodPrice());
                    body.setProductItemPhoto(bean.getGoodImg());
                    body.setProductItemId(bean.getGoodItemId());
                    body.setProductItemCount(good_count);
                    body.setProductItemCategory(bean.getGoodSort());
                    body.setProductId(bean.getGoodId());
                    body.setProblemDescription(description);
                    body.setSystemOrderId(bean.getSystemOrderId());
                    body.setReason(content);
                    body.setModifyAmount(bean.getModifyAmount());
                    body.setImageUrlList(imgs);
                    // The answer arrives in addApplyServiceInfo on success or in requstFail.
                    service.loadApplyServiceInfo(token, body);


                }


                break;
            case R.id.rl_back://返回bk
                finish();
                break;
        }

    }

    /**
     * Builds a fresh dropdown on each call, as wide as ll_classify and anchored just below it;
     * choosing an entry stores it as the reason, shows it and closes the window.
     */
    private void showPopup_type(List<String> list) {
        final LinearLayout loginGroup = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.drop_list, null);
        ListView lv_group = (ListView) loginGroup.findViewById(R.id.list);
        lv_group.setAdapter(initPopAdapter(list));
        popupWindow = new PopupWindowUT(this, loginGroup).getPopupWindow();
        popupWindow.setWidth(ll_classify.getWidth());
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        popupWindow.showAsDropDown(ll_classify, 0, 0);

        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes the same list handed to initPopAdapter, so the chosen row
                // maps straight to its reason string.
                String str = list.get(position);
                content = str;
                tv_classify.setText(str);//类
                popupWindow.dismiss();

            }
        });
    }

    /**
     * Wraps each string in a one-entry map under the key "text" so SimpleAdapter binds it to the
     * tv view of item_drop_list, keeping the list order.
     */
    private ListAdapter initPopAdapter(List<String> beans) {
        ArrayList<HashMap<String, Object>> textlist = new ArrayList<HashMap<String, Object>>();

        for (int i = 0; i < beans.size(); i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("text", beans.get(i));
            textlist.add(map);
        }
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, textlist,
                R.layout.item_drop_list, new String[]{"text"},
                new int[]{R.id.tv});
        return simpleAdapter;
    }

    //eventpus传值
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusReceive(ApplyServiceGoodBean bean) {
        calculatePrice = bean.getGoodPrice() * Integer.parseInt(bean.getGoodCount());
        this.bean = bean;
        max_count = Integer.parseInt(bean.getGoodCount());
        goodPrice = bean.getGoodPrice();
        Glide.with(this).load(bean.getShopUrl()).placeholder(R.mipmap.icon_logo).error(R.mipmap.icon_logo).crossFade().centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(shopImg);
        shop_name.setText(bean.getShopTitle());
        good_name.setText(bean.getGoodName());
        sort.setText(bean.getGoodSort());
        count.setText("x " + bean.getGoodCount());
        good_money.setText("¥ " + bean.getGoodPrice());

        // The shop title is wrapped in a font tag so Html.fromHtml colours only that part of the
        // sentence.
        String str1 = "本次售后服务由<font color='#e92d11'>" + bean.getShopTitle() + "</font>为您提供";
        tc_service.setText(Html.fromHtml(str1));

        apply_service_money.setText("¥ " + Utils.priceFormat(goodPrice));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    //图片上传
    private ProgressDialog pd;
    private NinePicturesAdapter ninePicturesAdapter;

    /**
     * The picker allows only the remaining slots: 9 minus the photos already in the adapter, e.g.
     * 4 shown leaves at most 5 more.
     */
    private void choosePhoto() {
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                .multiSelect(true)
                .btnBgColor(Color.TRANSPARENT)
                .titleBgColor(ContextCompat.getColor(this, R.color.main_color))
                .statusBarColor(ContextCompat.getColor(this, R.color.main_color))
                .backResId(R.drawable.ic_arrow_back)
                .title("图片")
                .needCamera(true)
                .maxNum(9 - ninePicturesAdapter.getPhotoCount())
                .build();
        ImgSelActivity.startActivity(this, config, REQUEST_CODE);
    }

    /**
     * Lets the picker draw its thumbnails through ImageLoader.display.
     */
    private ImageLoaderView loader = new ImageLoaderView() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            ImageLoader.display(context, imageView, path);
        }

    };

    /**
     * Handles only messages whose arg1 is 1, the same value onActivityResult passes to each
     * DefaultProgressListener, and reads msg.what as progress against the dialog's max of 100.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 1:
                    Log.e("what", msg.what + "");
                    // Values of 0 or below are ignored; reaching 100 closes the shared dialog.
                    if (msg.what > 0) {
                        pd.setProgress(msg.what);
                        if (msg.what == 100)
                            pd.dismiss();

                    }
                    break;
            }
        }

    };
    //上传成功为2，未处理过为0，正在上传为1
    private String isUploas = "0";
    /**
     * Number of picked photos whose upload has not answered yet.
     */
    private int pendingUploads = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            isUploas = "1";

            List<String> pathList = data.getStringArrayListExtra("result");
            // The counter grows by the whole batch before any request starts, so a quick answer to
            // the first file cannot bring it to zero while others are still unsent.
            pendingUploads += pathList.size();
            if (ninePicturesAdapter != null) {
                ninePicturesAdapter.addAll(pathList);

                List<File> fileList = new ArrayList<>();

                pd.show();
                for (int i = 0; i < pathList.size(); i++) {

                    File file = new File(pathList.get(i));

                    fileList.add(file);

                    Map<String, RequestBody> requestBodyMap = new HashMap<>();
                    UploadFileRequestBody fileRequestBody = new UploadFileRequestBody(file, new DefaultProgressListener(mHandler, 1));
                    // The key closes the quoted part name and appends a filename parameter, so a
                    // header built as name="key" reads name="files"; filename="photo.jpg".
                    requestBodyMap.put("files\"; filename=\"" + file.getName(), fileRequestBody);

                    // Each file goes in its own call with the same token and the two fixed string
                    // arguments; each answer counts down once in addUploadFilesInfo or requstFail.
                    service.loadUploadFilesInfo(token,requestBodyMap,"other","afterSalePic");
                }


            }
        }
    }

    /**
     * Builds one form part named "files" per file, keeping the input order, with the list presized
     * to the file count.
     */
    private List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // 没有判断file的类型，统一按image/png处理
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    /**
     * Joins the non-empty adapter entries with ";" and cuts off the trailing separator: ["a", "",
     * "b"] gives "a;b;" and then "a;b". A null or empty list, or one with only empty entries,
     * gives "".
     */
    private String getPictureString() {

        String path = "";

        List<String> strings = ninePicturesAdapter.getData();

        if (strings != null && strings.size() > 0) {
            String url = "";

            StringBuilder allUrl = new StringBuilder();
            for (int i = 0; i < strings.size(); i++) {
                if (!TextUtils.isEmpty(strings.get(i))) {

                    allUrl.append(strings.get(i) + ";");
                }
            }
            if (!TextUtils.isEmpty(allUrl)) {
                url = allUrl.toString();
                url = url.substring(0, url.lastIndexOf(";"));
            }
            path = url;
        }
        return path;
    }

    /**
     * Each successful response appends its URLs to imgs, which is the list sent with the
     * application. A failed response shows the server message. Commit is unlocked once every
     * picked file has answered.
     */
    @Override
    public void addUploadFilesInfo(UploadFilesBean bean) {

        // One response can carry several URLs, and all of them are appended to imgs.
        if (bean.getSuccess()) {
            uploadFinished();
            for (int i = 0; i < bean.getData().size(); i++) {
                imgs.add(bean.getData().get(i).getUrl());
            }
        } else {
            uploadFinished();
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }

    }

    private void uploadFinished() {
        // The guard keeps the counter from going below zero when an answer arrives with nothing
        // pending, such as a submit failure through requstFail. Only the step from 1 to 0 unlocks
        // commit and closes the dialog; three picked photos count 3, 2, 1, 0.
        if (pendingUploads > 0 && --pendingUploads == 0) {
            isUploas = "2";
            pd.dismiss();
        }
    }

    @Override
    public void addApplyServiceInfo(ApplyServiceBean bean) {
        // finish only schedules closing, so the following startActivity still runs from this
        // context and opens the service list.
        if (bean.getSuccess()) {
            ToastUitl.showLong("申请售后成功");
            finish();
            startActivity(new Intent(this, ServiceListActivity.class));
        } else {
            ToastUitl.showToastWithImg("申请售后失败", R.mipmap.ic_error);
        }
    }


    @Override
    public void requstFail(String fail) {
        // Upload and submit failures both land here; each one counts down a pending upload, which
        // uploadFinished ignores when none are pending.
        ToastUitl.showLong(fail);
        uploadFinished();
    }
}
