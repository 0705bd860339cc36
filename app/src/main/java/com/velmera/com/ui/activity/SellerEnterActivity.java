/*
 * Collects a merchant store application and sends it through the SellerEnter presenter, which
 * calls back into the add* and requstFail methods of SellerEnterView. The category, sub-category,
 * area, licence photo and shop-front photo are picked through presenter lists, AreaSelectActivity
 * and ImgSelActivity. The form's state lives in shared fields: sortId, province/city/area, the two
 * uploaded image URLs, isAgree, and isUpdate with sellerUserInfoId. commit() checks that state and
 * then sends either a new-application body or an update body. If a sticky EnterInfoBean is waiting
 * when initView registers with EventBus, it prefills every field and switches the screen to update
 * mode.
 */
package com.velmera.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.EnterInfoBean;
import com.velmera.com.app.model.bean.SortBean;
import com.velmera.com.app.model.bean.UpLoadImageBean;
import com.velmera.com.app.model.body.CommitSellerBody;
import com.velmera.com.app.model.body.CommitSellerUpdateBody;
import com.velmera.com.app.model.body.DetailsSortBody;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.component.ImageLoader;
import com.velmera.com.component.ImgSelConfig;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.SellerEnter;
import com.velmera.com.presenter.presenterImpl.SellerEnterImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.adapter.PopupSortListAdapter;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.ImageLoaderView;
import com.velmera.com.view.SellerEnterView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.File;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The store application form. Opened with a sticky EnterInfoBean (from SelectEnterDetails), it
 * edits that rejected application instead of sending a new one.
 */
public class SellerEnterActivity extends BaseCommonActivity implements SellerEnterView {
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.shop_name)
    EditText shop_name;
    @BindView(R.id.sort)
    TextView sort;
    @BindView(R.id.details_sort)
    EditText details_sort;
    @BindView(R.id.scope)
    EditText scope;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.details_address)
    EditText details_address;
    @BindView(R.id.legal_person)
    EditText legal_person;
    @BindView(R.id.intro_id)
    EditText intro_id;
    @BindView(R.id.img_license)
    ImageView img_license;
    @BindView(R.id.license_number)
    EditText license_number;
    @BindView(R.id.shop_details)
    EditText shop_details;
    @BindView(R.id.tc_door)
    TextView tc_door;
    @BindView(R.id.tc_license)
    TextView tc_license;
    @BindView(R.id.img_door)
    ImageView img_door;
    @BindView(R.id.license_id)
    EditText license_id;
    @BindView(R.id.law_penson)
    EditText law_penson;
    @BindView(R.id.rel_details_sort)
    RelativeLayout rel_details_sort;
    @BindView(R.id.rel_sort)
    RelativeLayout rel_sort;
    @BindView(R.id.right_name)
    TextView right_name;
    @BindView(R.id.root_view)
    LinearLayout rootview;
    @BindView(R.id.img_agrees)
    ImageView img_agrees;
    @BindView(R.id.tc_agrees)
    TextView tc_agrees;

    /**
     * Request codes for the area picker and the two photo pickers; onActivityResult uses them to
     * route each result.
     */
    private static final int REQUEST_AREA = 1;
    private static final int REQUEST_LICENSE = 2;
    private static final int REQUEST_DOOR = 3;
    /**
     * Read from shared preferences in initView, with the string "token" as the default when
     * nothing is stored, and passed to every presenter call.
     */
    private String token;
    private SellerEnter enter;
    /**
     * A value of 0 means no parent category is chosen yet; the sub-category list and commit() both
     * refuse to go on while it is 0.
     */
    private int sortId;
    /**
     * These stay null until the area picker returns or a prefill sets them; commit() checks only
     * province for null.
     */
    private String province, city, area;
    /**
     * Server paths of uploaded images, set after a successful upload or by a prefill; commit()
     * blocks while either one is null.
     */
    private String licenseUrl, doorUrl;
    private boolean isAgree;
    // Set when editing: the application's id goes with the update.
    private boolean isUpdate;
    /**
     * Used only when isUpdate is true, where commit() puts it into the update body.
     */
    private int sellerUserInfoId;

    /**
     * Lets the image picker show thumbnails through the app's ImageLoader.
     */
    private ImageLoaderView loader = new ImageLoaderView() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            ImageLoader.display(context, imageView, path);
        }
    };

    @Override
    public void initContentView() {
        setContentView(R.layout.at_seller_enter);
    }

    @Override
    public void initView() {
        title_name.setText("商户入驻");
        // Read here and not per call, so a token changed while this screen is open is not picked
        // up until it is created again.
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        enter = new SellerEnterImpl(this);
        // Makes the checkbox icon and the commit button background start unchecked, matching
        // isAgree.
        setAgree(false);
        // Called last, because registering delivers any waiting sticky EnterInfoBean at once on
        // the main thread, and that prefill overwrites the title set above.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusReceive(EnterInfoBean bean) {
        // Taken once, so a later fresh application does not open as an edit.
        EventBus.getDefault().removeStickyEvent(bean);
        EnterInfoBean.EnterInfoData d = bean.getData();
        // Switches commit() to the update body and presenter call.
        isUpdate = true;
        sellerUserInfoId = d.getSellerUserInfoId();
        title_name.setText("修改入驻信息");
        shop_name.setText(d.getShopTitle());
        // Restoring the parent id lets the user open the sub-category list without choosing the
        // parent again.
        sortId = d.getSystemCategoryId();
        sort.setText(d.getSystemCategoryName());
        details_sort.setText(d.getDefiniteSystemCategoryName());
        scope.setText(d.getLineBusiness());
        province = d.getProvince();
        city = d.getCity();
        area = d.getArea();
        address.setText(province + city + area);
        details_address.setText(d.getDetailedAddress());
        legal_person.setText(d.getPrincipal());
        law_penson.setText(d.getLegalPersonName());
        license_number.setText(d.getLegalPersonIdCard());
        license_id.setText(d.getSocialCreditCode());
        intro_id.setText(d.getRecommendCode());
        shop_details.setText(d.getShopDescription());
        // Prefilled URLs count as already uploaded, so an edit can be sent without choosing the
        // photos again.
        licenseUrl = d.getBusinessLicensePicUrl();
        doorUrl = d.getRealShopPhoto();
        ImageLoader.display(this, img_license, licenseUrl);
        ImageLoader.display(this, img_door, doorUrl);
    }

    @OnClick({R.id.rl_back, R.id.commit, R.id.address, R.id.tc_door, R.id.tc_license, R.id.rel_details_sort,
            R.id.rel_sort, R.id.img_agrees, R.id.tc_agrees})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rel_sort:
                enter.loadSortListInfo(token);
                break;
            case R.id.rel_details_sort:
                // Sub-categories are fetched by parent id, so with no parent chosen there is
                // nothing to request.
                if (sortId == 0) {
                    ToastUitl.showToastWithImg("请先选择主营分类", R.mipmap.ic_warm);
                    break;
                }
                DetailsSortBody body = new DetailsSortBody();
                body.setSystemCategoryId(sortId);
                enter.loadDedailsSortListInfo(token, body);
                break;
            case R.id.address:
                // The chosen area comes back in onActivityResult under REQUEST_AREA.
                startActivityForResult(new Intent(this, AreaSelectActivity.class), REQUEST_AREA);
                break;
            case R.id.tc_license:
                // The request code passes through the picker and decides which upload and which
                // image slot the chosen file goes to.
                choosePhoto(REQUEST_LICENSE);
                break;
            case R.id.tc_door:
                choosePhoto(REQUEST_DOOR);
                break;
            case R.id.img_agrees:
                // Only toggles the flag and its visuals; commit() reads the flag later.
                setAgree(!isAgree);
                break;
            case R.id.tc_agrees:
                Intent intent = new Intent(this, UserAgreesActivity.class);
                // The extra tells the agreement screen which agreement text to show.
                intent.putExtra("userAgrees", "seller");
                startActivity(intent);
                break;
            case R.id.commit:
                commit();
                break;
        }
    }

    /**
     * Keeps isAgree, the checkbox icon and the commit button background in step; it is the only
     * place isAgree is set.
     */
    private void setAgree(boolean agree) {
        isAgree = agree;
        img_agrees.setImageResource(agree ? R.mipmap.icon_invoice_check_on : R.mipmap.icon_invoice_check);
        commit.setBackgroundResource(agree ? R.drawable.bg_seller_enter_commit : R.drawable.bg_seller_enter_conmit_un);
    }

    /**
     * Opens the picker for one image with the camera option on; maxNum(1) together with
     * multiSelect(false) means the result list holds a single path.
     */
    private void choosePhoto(int requestCode) {
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                .multiSelect(false)
                .btnBgColor(Color.TRANSPARENT)
                .titleBgColor(ContextCompat.getColor(this, R.color.main_color))
                .statusBarColor(ContextCompat.getColor(this, R.color.main_color))
                .backResId(R.drawable.ic_arrow_back)
                .title("图片")
                .needCamera(true)
                .maxNum(1)
                .build();
        ImgSelActivity.startActivity(this, config, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The area picker reports success with its own AREASELECT result code rather than
        // RESULT_OK.
        if (requestCode == REQUEST_AREA && resultCode == AreaSelectActivity.AREASELECT) {
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            area = data.getStringExtra("area");
            address.setText(province + city + area);
        } else if (requestCode != REQUEST_AREA && resultCode == RESULT_OK && data != null) {
            // Takes the first and only path returned by the single-select picker.
            File file = new File(data.getStringArrayListExtra(ImgSelActivity.INTENT_RESULT).get(0));
            // The file is sent as a multipart form part named "file" with an image/png media type,
            // whatever format the picked image has.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            List<MultipartBody.Part> parts = Collections.singletonList(
                    MultipartBody.Part.createFormData("file", file.getName(), requestBody));
            // Each slot uploads under its own field name, and the presenter answers through
            // addUploadLicenseInfo or addUploadDoorInfo.
            if (requestCode == REQUEST_LICENSE) {
                enter.loadUploadLicenseInfo(token, parts, "businessLicense");
            } else {
                enter.loadUploadDoorInfo(token, parts, "realShopPhoto");
            }
        }
    }

    /**
     * Shows both the category list and the sub-category list in one dialog; parent chooses which
     * callback a tapped item goes to. If the response is not successful, only its message is shown
     * and no dialog opens.
     */
    private void showSortList(SortBean bean, final boolean parent) {
        if (!bean.isSuccess()) {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
            return;
        }
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        final PopupSortListAdapter adapter = new PopupSortListAdapter(this);
        adapter.addAll(bean.getData());
        list.setAdapter(adapter);
        // The dialog is built before the click listener is set so the listener can hold the final
        // reference and dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(list).show();
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SortBean.SortBeanData item = adapter.getItem(position);
                if (parent) {
                    // A parent pick stores both the id and the name, so addSortIdInfo can compare
                    // it with the current sortId.
                    addSortIdInfo(item.getId(), item.getName());
                } else {
                    // A sub-category is stored only as display text, and commit() reads it back
                    // from the field.
                    addDetailsSortNameInfo(item.getName());
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void addSortListInfo(SortBean sortBean) {
        // The presenter sends the parent list here after a rel_sort click.
        showSortList(sortBean, true);
    }

    @Override
    public void addDetailsSortListInfo(SortBean sortBean) {
        // The presenter sends the sub-category list here after a rel_details_sort click.
        showSortList(sortBean, false);
    }

    @Override
    public void addSortIdInfo(int id, String sortName) {
        // A new parent category clears the detail category picked under the old one.
        if (id != sortId) details_sort.setText("");
        sortId = id;
        sort.setText(sortName);
    }

    @Override
    public void addDetailsSortNameInfo(String sortName) {
        details_sort.setText(sortName);
    }

    /**
     * On failure licenseUrl keeps its previous value, so an earlier upload or prefill is not lost.
     */
    @Override
    public void addUploadLicenseInfo(UpLoadImageBean bean) {
        if (bean.isSuccess()) {
            licenseUrl = bean.getData().getImagePath();
            ImageLoader.display(this, img_license, licenseUrl);
            ToastUitl.showToastWithImg("上传成功", R.mipmap.ic_success);
        } else {
            ToastUitl.showToastWithImg("上传失败", R.mipmap.ic_error);
        }
    }

    @Override
    public void addUploadDoorInfo(UpLoadImageBean bean) {
        if (bean.isSuccess()) {
            // The same pattern as the licence upload, for the shop-front photo.
            doorUrl = bean.getData().getImagePath();
            ImageLoader.display(this, img_door, doorUrl);
            ToastUitl.showToastWithImg("上传成功", R.mipmap.ic_success);
        } else {
            ToastUitl.showToastWithImg("上传失败", R.mipmap.ic_error);
        }
    }

    /**
     * Trims the text so that a field holding only spaces counts as empty in commit().
     */
    private static String text(TextView v) {
        return v.getText().toString().trim();
    }

    /**
     * Runs three checks in order, each stopping with a toast: the agreement is accepted, the
     * required fields are filled, and both photos are uploaded. The shop description and recommend
     * code are not checked and may be sent empty.
     */
    private void commit() {
        if (!isAgree) {
            ToastUitl.showToastWithImg("请先同意商户服务协议", R.mipmap.ic_warm);
            return;
        }
        if (text(shop_name).isEmpty() || sortId == 0 || text(details_sort).isEmpty() || text(scope).isEmpty()
                || province == null || text(details_address).isEmpty() || text(legal_person).isEmpty()
                || text(law_penson).isEmpty() || text(license_number).isEmpty() || text(license_id).isEmpty()) {
            ToastUitl.showToastWithImg("请填写完整的入驻信息", R.mipmap.ic_warm);
            return;
        }
        if (licenseUrl == null || doorUrl == null) {
            ToastUitl.showToastWithImg("请上传营业执照和门头照", R.mipmap.ic_warm);
            return;
        }
        // Both bodies carry the same fields read the same way; the update body also carries
        // sellerUserInfoId and goes to a different presenter call.
        if (isUpdate) {
            CommitSellerUpdateBody body = new CommitSellerUpdateBody();
            body.setSellerUserInfoId(sellerUserInfoId);
            body.setShopTitle(text(shop_name));
            body.setSystemCategoryId(sortId);
            body.setDefiniteSystemCategoryName(text(details_sort));
            body.setLineBusiness(text(scope));
            body.setProvince(province);
            body.setCity(city);
            body.setArea(area);
            body.setDetailedAddress(text(details_address));
            body.setPrincipal(text(legal_person));
            body.setLegalPersonName(text(law_penson));
            body.setLegalPersonIdCard(text(license_number));
            body.setSocialCreditCode(text(license_id));
            body.setBusinessLicensePicUrl(licenseUrl);
            body.setRealShopPhoto(doorUrl);
            body.setShopDescription(text(shop_details));
            body.setRecommendCode(text(intro_id));
            enter.loadEnterStepUpdate2Info(token, body);
        } else {
            CommitSellerBody body = new CommitSellerBody();
            body.setShopTitle(text(shop_name));
            body.setSystemCategoryId(sortId);
            body.setDefiniteSystemCategoryName(text(details_sort));
            body.setLineBusiness(text(scope));
            body.setProvince(province);
            body.setCity(city);
            body.setArea(area);
            body.setDetailedAddress(text(details_address));
            body.setPrincipal(text(legal_person));
            body.setLegalPersonName(text(law_penson));
            body.setLegalPersonIdCard(text(license_number));
            body.setSocialCreditCode(text(license_id));
            body.setBusinessLicensePicUrl(licenseUrl);
            body.setRealShopPhoto(doorUrl);
            body.setShopDescription(text(shop_details));
            body.setRecommendCode(text(intro_id));
            enter.loadEnterStep2Info(token, body);
        }
    }

    /**
     * On success the screen closes. On failure it stays open with the server message, so the user
     * can correct the form and send again.
     */
    @Override
    public void addEnterStep2Info(CommonBean bean) {
        if (bean.getSuccess()) {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);
            finish();
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    @Override
    public void addEnterStepUpdate2Info(CommonBean bean) {
        // An update result is handled the same way as a new application.
        addEnterStep2Info(bean);
    }

    @Override
    public void requstFail(String fail) {
        // Transport failures are shown as a long toast and leave the form as it is.
        ToastUitl.showLong(fail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
