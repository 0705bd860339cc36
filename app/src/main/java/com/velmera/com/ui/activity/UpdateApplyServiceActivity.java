/*
 * Lets the user edit and resubmit an after-sale request for one product: a return, an exchange or
 * a refund. The product arrives as a sticky ApplyServiceGoodBean over EventBus. That event fills
 * the header and sets the reason list and default reason from the bean's type. Picked photos are
 * uploaded one request per file, with mHandler driving the progress dialog. Meanwhile
 * pendingUploads and isUploas hold back the commit until every upload has answered. Commit builds
 * an ApplyServiceBody from the bean, the chosen reason, the description and the collected image
 * URLs. On success the activity finishes and posts ServiceDetailsEvent.
 */
package com.velmera.com.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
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
import com.velmera.com.app.model.event.ServiceDetailsEvent;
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

public class UpdateApplyServiceActivity extends BaseCommonActivity implements ApplyServiceView {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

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
    TextView tv_classify;

    @BindView(R.id.tc_reason)
    TextView tc_reason;

    @BindView(R.id.scope)
    EditText scope;

    @BindView(R.id.gridview)
    NoScrollGridView gridview;

    @BindView(R.id.commit)
    TextView commit;

    @BindView(R.id.title_name)
    ColorTextView title_name;


    @BindView(R.id.ll_classify)
    LinearLayout ll_classify;

    /**
     * One presenter handles both the photo uploads and the final submit. It answers through
     * requstFail, addUploadFilesInfo and addApplyServiceInfo.
     */
    private ApplyService service;

    /**
     * token
     * */
    private String token;

    /**
     * Progress dialog for uploads, scaled 0 to 100 and updated by mHandler. It is dismissed when
     * progress reaches 100 or when the last pending upload answers.
     */
    private ProgressDialog pd;

    private NinePicturesAdapter ninePicturesAdapter;

    private PopupWindow popupWindow;

    /**
     * Set only by eventBusReceive. The commit branch reads it, so the sticky event must have been
     * delivered before the user commits.
     */
    private ApplyServiceGoodBean beans;

    /**选择图片*/
    private int REQUEST_CODE = 120;

    /**
     * Stays null until the first successful upload; after that, each successful response appends
     * its URLs. Commit passes it unchanged, so a request with no uploaded photos sends null.
     */
    private List<String> imgs = null;

    /***
     * 退货/换货，退款原因*/
    private List<String> tuiHuoList;
    private List<String> tuiMoneyList;
    private List<String> huanHuoList;

    /**
     * The reason sent with the commit. eventBusReceive resets it to the type's default, and a
     * popup selection replaces it.
     */
    String content = "商品有破损";

    /**
     * "1" means return, "2" exchange and "3" refund. It is set by eventBusReceive and read when
     * tv_classify is clicked to pick the reason list.
     */
    private String label = null;

    /**
     * Upload state: "0" before any pick, "1" once photos are picked, "2" after every picked
     * upload has answered. Commit is refused only while it is "1".
     */
    private String isUploas = "0";

    /**
     * Number of picked photos whose upload has not answered yet.
     */
    private int pendingUploads = 0;




    @Override
    public void initContentView() {
        setContentView(R.layout.at_update_apply_service);
    }

    @Override
    public void initView() {

        title_name.setText("修改申请");

        // The subscription is sticky, so registering here delivers the last posted
        // ApplyServiceGoodBean right away. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");

        // Enables focus in touch mode at the first touch. Returning false lets the EditText still
        // handle the touch itself.
        scope.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scope.setFocusableInTouchMode(true);
                return false;
            }
        });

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

        // The grid holds at most 9 photos. Tapping its add cell opens the picker.
        ninePicturesAdapter = new NinePicturesAdapter(this, 9, new NinePicturesAdapter.OnClickAddListener() {
            @Override
            public void onClickAdd(int positin) {
                choosePhoto();

            }
        });

        gridview.setAdapter(ninePicturesAdapter);


        // A horizontal, non-cancelable dialog, so the user cannot dismiss it while an upload is
        // running.
        pd = new ProgressDialog(this);
        pd.setTitle("上传凭证");
        pd.setMessage("正常上传...");
        pd.setMax(100);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setProgress(0);
        pd.setCancelable(false);
        pd.setIndeterminate(false);

    }

    @OnClick({R.id.rl_back, R.id.tv_classify, R.id.commit})
    public void OnClick(View v) {

        switch (v.getId()) {

            case R.id.rl_back:

                finish();


                break;

            case R.id.tv_classify:

                // Type "1" gets the return reasons and "2" the exchange reasons. Any other label
                // gets the refund reasons.
                if (label.equals("1")) {
                    showPopup_type(tuiHuoList);
                } else if (label.equals("2")) {
                    showPopup_type(huanHuoList);
                } else {
                    showPopup_type(tuiMoneyList);
                }

                break;

            case R.id.commit:

                String description = scope.getText().toString().trim();

                ApplyServiceBody body = new ApplyServiceBody();

                // Only refund requests, type "3", carry a refund amount.
                if (beans.getTpye().equals("3")) {

                    body.setProductRefundMoney(beans.getProductRefundMoney());

                }


                // Commit is blocked only while uploads are pending. "0" (no photos picked) and "2"
                // (all uploads answered) both let it through.
                if (isUploas.equals("1")) {

                    ToastUitl.showLong("图片正在上传，请等待！");
                } else {

                    body.setAfterSaleId(beans.getAfterSaleId());

                    body.setAfterSaleRefProductId(beans.getAfterSaleRefProductId());

                    body.setType(beans.getTpye());

                    body.setProductName(beans.getGoodName());

                    body.setProductItemPrice(beans.getGoodPrice());

                    body.setProductItemPhoto(beans.getGoodImg());

                    body.setProductItemId(beans.getGoodItemId());

                    // The count is kept as a string. parseInt throws NumberFormatException if it
                    // is not a plain integer.
                    body.setProductItemCount(Integer.parseInt(beans.getGoodCount()));

                    body.setProductItemCategory(beans.getGoodSort());

                    body.setProductId(beans.getGoodId());

                    body.setProblemDescription(description);

                    body.setSystemOrderId(beans.getSystemOrderId());

                    body.setReason(content);

                    body.setImageUrlList(imgs);

                    // The result comes back through addApplyServiceInfo, or through requstFail.
                    service.loadApplyServiceInfo(token, body);

                }

                break;


        }

    }

    /**
     * Runs on the main thread because it writes to views. Being sticky, it also receives an event
     * posted before this activity registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void eventBusReceive(ApplyServiceGoodBean bean) {

        beans = bean;

        Glide.with(this)
                .load(bean.getGoodImg())
                .placeholder(R.mipmap.icon_logo)
                .error(R.mipmap.icon_logo)
                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(shopImg);

        shop_name.setText(bean.getShopTitle());

        good_name.setText(bean.getGoodName());

        sort.setText(bean.getGoodSort());

        count.setText("× " + bean.getGoodCount());

        good_money.setText("¥ " + Utils.priceFormat(bean.getGoodPrice().doubleValue()));

        // Each type sets both the visible default reason and label. Any type other than "1" or "2"
        // is treated as a refund.
        if (bean.getTpye().equals("1")) {
            tc_reason.setText("退货原因：");
            content = "商品有破损";
            label = "1";
            tv_classify.setText(content);
        } else if (bean.getTpye().equals("2")) {
            tc_reason.setText("换货原因：");
            content = "商品有破损";
            label = "2";
            tv_classify.setText(content);

        } else {
            tc_reason.setText("退款原因：");
            label = "3";
            content = "商家无货";
            tv_classify.setText(content);

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }


    /**
     * Builds a new popup on every click, the width of ll_classify and dropped below it. Picking an
     * item stores the chosen reason in content, shows it in tv_classify and closes the popup.
     */
    private void showPopup_type(final List<String> list) {

        LinearLayout popwindowLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.drop_list, null);

        ListView listView = (ListView) popwindowLayout.findViewById(R.id.list);

        listView.setAdapter(initPopAdapter(list));

        popupWindow = new PopupWindowUT(this, popwindowLayout).getPopupWindow();

        popupWindow.setWidth(ll_classify.getWidth());

        popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);

        popupWindow.showAsDropDown(ll_classify, 0, 0);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String s = list.get(position);
                content = s;
                tv_classify.setText(s);
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Wraps each string in a map under "text", which SimpleAdapter maps to R.id.tv in
     * item_drop_list. For example, ["a","b"] becomes [{text=a},{text=b}].
     */
    private ListAdapter initPopAdapter(List<String> beans) {
        ArrayList<HashMap<String, Object>> textlist = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < beans.size(); i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("text", beans.get(i));
            textlist.add(map);
        }

        SimpleAdapter mSchedule = new SimpleAdapter(this, textlist, R.layout.item_drop_list, new String[]
                {"text"}, new int[]{R.id.tv});
        return mSchedule;
    }


    /**
     * Lets the picker load its thumbnails through the app's ImageLoader.
     */
    private ImageLoaderView loader = new ImageLoaderView() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            ImageLoader.display(context, imageView, path);

        }
    };

    /**
     * Caps the picker at the grid's free slots: with 3 photos already in the grid, up to 6 more
     * can be picked.
     */
    private void choosePhoto() {

        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                // 是否多选
                .multiSelect(true)
                // 确定按钮背景色
                .btnBgColor(Color.TRANSPARENT)
                // 标题栏背景色
                .titleBgColor(ContextCompat.getColor(this, R.color.main_color))
                // 状态栏颜色
                .statusBarColor(ContextCompat.getColor(this, R.color.main_color))
                // 返回图标ResId
                .backResId(R.drawable.ic_arrow_back)
                // 设置标题
                .title("图片")
                // 设置是否显示拍照按钮
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(9 - ninePicturesAdapter.getPhotoCount())
                .build();
        ImgSelActivity.startActivity(this, config, REQUEST_CODE);

    }

    /**
     * Only a picker result with RESULT_OK and data starts uploads. Other results leave the
     * counters untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //判断是否是选择图片的返回结果
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {

            // Set before any upload starts, so commit is locked immediately.
            isUploas = "1";

            List<String> pathList = data.getStringArrayListExtra("result");

            // Each picked file adds one pending answer. Picking 3 while 1 is still pending gives
            // 4, and each answer then decrements by one.
            pendingUploads += pathList.size();

            if (ninePicturesAdapter != null) {

                // The grid shows the local files at once, before their uploads finish.
                ninePicturesAdapter.addAll(pathList);

                List<File> fileList = new ArrayList<>();

                pd.show();

                for (int i = 0; i < pathList.size(); i++) {

                    File file = new File(pathList.get(i));

                    fileList.add(file);

                    Map<String, RequestBody> map = new HashMap<>();

                    // The listener reports upload progress to mHandler tagged with arg1 = 1.
                    UploadFileRequestBody uploadFileRequestBody = new UploadFileRequestBody(file, new DefaultProgressListener(mHandler, 1));

                    map.put("files\"; filename=\"" + file.getName(), uploadFileRequestBody);

                    // One request per file, and each answers once, through addUploadFilesInfo or
                    // requstFail.
                    service.loadUploadFilesInfo(token, map, "other", "afterSalePic");

                }

            }


        }
    }

    /**
     * Turns each file into a "files" form part typed image/png and named after the file.
     */
    private List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    /**
     * Created as a field of the activity, so it handles messages on the main thread and may update
     * the dialog. arg1 picks the source, and what carries the percent.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.arg1) {

                case 1:

                    Log.e("what", "" + msg.what);

                    // Progress of 0 or less is ignored. Reaching 100 closes the dialog.
                    if (msg.what > 0) {

                        pd.setProgress(msg.what);

                        if (msg.what == 100) {
                            pd.dismiss();
                        }
                    }

                    break;


            }
        }
    };

    /**
     * A failure counts as an answered upload so the commit does not stay locked. If no upload is
     * pending, the counters are unchanged.
     */
    @Override
    public void requstFail(String fail) {

        ToastUitl.showLong(fail);

        uploadFinished();

    }

    /**
     * The short-circuit keeps the count from going below zero. With 2 pending, one call leaves 1.
     * The next sets isUploas to "2" and closes the dialog, and later calls do nothing.
     */
    private void uploadFinished() {
        if (pendingUploads > 0 && --pendingUploads == 0) {
            isUploas = "2";
            pd.dismiss();
        }
    }


    @Override
    public void addUploadFilesInfo(UploadFilesBean bean) {

        // The response's success flag decides between collecting the URLs and showing an error.
        if (bean.getSuccess()) {

            // Commit is unlocked once every picked file has answered.
            uploadFinished();

            // 每张图片单独上传，累加返回的地址
            if (imgs == null) {
                imgs = new ArrayList<>();
            }

            // Every URL in the response is appended, so photos from separate uploads accumulate in
            // imgs.
            for (int i = 0; i < bean.getData().size(); i++) {

                imgs.add(bean.getData().get(i).getUrl());

            }

        } else {

            // A failed upload still counts as answered: commit unlocks, but that photo's URL is
            // missing from imgs.
            uploadFinished();

            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }

    }

    /**
     * On success the screen closes and ServiceDetailsEvent is posted to its subscribers. On
     * failure the server's message is shown.
     */
    @Override
    public void addApplyServiceInfo(ApplyServiceBean bean) {

        if (bean.getSuccess()) {

            finish();

            EventBus.getDefault().post(new ServiceDetailsEvent());

            ToastUitl.showToastWithImg("修改成功", R.mipmap.ic_success);

        } else {

            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }

    }
}
