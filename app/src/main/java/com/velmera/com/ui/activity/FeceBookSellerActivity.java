/*
 * Lets the buyer file a complaint about a seller with a text description and photo proofs. A
 * sticky FeceBookSellerBean from EventBus supplies the shop and after-sale fields. Chosen photos
 * go into a NinePicturesAdapter grid and are uploaded at once through ApplyFeedBackImpl, whose
 * addUploadFilesInfo callback collects the returned URLs in imgs. Submitting needs non-empty text
 * and at least one successful upload response, then sends an ApplyFeedBackBody. On success the
 * screen opens ServiceDetailsActivity for the bean's after-sale id. Both presenter calls use the
 * token read in initView.
 */
package com.velmera.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.FeceBookSellerBean;
import com.velmera.com.app.model.bean.UploadFilesBean;
import com.velmera.com.app.model.body.ApplyFeedBackBody;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.component.ImageLoader;
import com.velmera.com.component.ImgSelConfig;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.ApplyFeedBack;
import com.velmera.com.presenter.presenterImpl.ApplyFeedBackImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.adapter.NinePicturesAdapter;
import com.velmera.com.ui.view.NoScrollGridView;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.ApplyFeedBackView;
import com.velmera.com.view.ImageLoaderView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeceBookSellerActivity extends BaseCommonActivity implements ApplyFeedBackView {
    /**
     * Matched in onActivityResult to recognise the picker's result.
     */
    private int REQUEST_CODE = 120;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.details)
    EditText details;
    @BindView(R.id.gridview)
    NoScrollGridView gridview;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    private String token;
    private ApplyFeedBack feedBack;
    private NinePicturesAdapter ninePicturesAdapter;
    /**
     * Complaint context from the sticky event. Both the commit path and addApplyFeedBackInfo read
     * it, so both depend on the event having arrived.
     */
    private FeceBookSellerBean beans;


    @Override
    public void initContentView() {
        setContentView(R.layout.at_face_book_seller);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        title_name.setText("我要投诉");
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        feedBack = new ApplyFeedBackImpl(this);

        // The same 9 also bounds how many photos choosePhoto lets the picker return.
        ninePicturesAdapter = new NinePicturesAdapter(FeceBookSellerActivity.this, 9, new NinePicturesAdapter.OnClickAddListener() {
            @Override
            public void onClickAdd(int position) {
                choosePhoto();
            }
        });
        gridview.setAdapter(ninePicturesAdapter);
    }

    @OnClick({R.id.rl_back, R.id.commit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.commit:

                String strdetails = details.getText().toString().trim();
                if (strdetails.length() != 0) {
                    // imgs becomes non-null only after an upload reports success. Photos still
                    // uploading, or whose upload failed, do not satisfy this check.
                    if (imgs!=null){
                        ApplyFeedBackBody backBody = new ApplyFeedBackBody();
                        // Seller and after-sale fields come from the sticky bean. The typed
                        // description and every URL collected so far are added to them.
                        backBody.setAfterSaleType(beans.getAfterSaleType());
                        backBody.setShopTitle(beans.getShopTitle());
                        backBody.setSellerUserId(beans.getSellerUserId());
                        backBody.setComplaintDetail(strdetails);
                        backBody.setPhotoUrlList(imgs);
                        feedBack.loadApplyFeedBackInfo(token, backBody);
                    }else {
                        ToastUitl.showLong("未上传凭证");
                    }

                } else {
                    ToastUitl.showLong("详细描述不能为空");
                }
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusReceive(final FeceBookSellerBean bean) {
        beans = bean;
        shop_name.setText(bean.getShopTitle());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    private ImageLoaderView loader = new ImageLoaderView() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            ImageLoader.display(context, imageView, path);
        }
    };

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results for other request codes are ignored. The picker returns
        // the chosen paths under the "result" extra.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            if (ninePicturesAdapter != null) {
                // Each pick is uploaded as its own batch. On success its URLs are appended to imgs,
                // so it holds the URLs of every uploaded batch.
                ninePicturesAdapter.addAll(pathList);
                List<File> fileList = new ArrayList<>();
                for (int i=0;i<pathList.size();i++){
                    File file = new File(pathList.get(i));
                    fileList.add(file);
                }
                List<MultipartBody.Part> partList = filesToMultipartBodyParts(fileList);
                feedBack.loadUploadFilesInfo(token,partList,"other","afterSalePic");
            }
        }
    }
    private List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // Each file becomes an image/png part under the form field "files", keeping its file
            // name, so the request carries them as one repeated field.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    @Override
    public void addApplyFeedBackInfo(CommonBean bean) {
        if (bean.getSuccess()) {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);
            Intent intent = new Intent();
            intent.setClass(FeceBookSellerActivity.this,ServiceDetailsActivity.class);
            // Navigation uses the after-sale id from the sticky bean, not anything from the
            // response.
            intent.putExtra("afterSaleId",beans.getAfterSaleId());
            startActivity(intent);
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    private List<String> imgs;
    @Override
    public void addUploadFilesInfo(UploadFilesBean bean) {
        if (bean.getSuccess()) {
            // Reuses the existing list so that earlier batches are kept; for example, batches of 2
            // and then 3 photos leave 5 URLs, in callback order.
            List<String> imgs = this.imgs != null ? this.imgs : new ArrayList<String>();
            for (int i = 0; i < bean.getData().size(); i++) {
                imgs.add(bean.getData().get(i).getUrl());
            }
            this.imgs = imgs;
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);
    }
}
