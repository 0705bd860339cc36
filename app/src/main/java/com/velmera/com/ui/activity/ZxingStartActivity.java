/*
 * Runs a QR-code scan screen where a code can come from the live camera or from a decoded gallery
 * photo. Both paths end in showSuccessDialog, which sends the text and the saved token to the
 * ZxingStart presenter and pauses spotting. The presenter answers through addZxingStartInfo. On
 * success that method posts a sticky ZxingRetrunEvent and opens SellerShopActivity; on failure it
 * resumes spotting and shows the message. Toolbar items switch which floating button shows, hide
 * or show the scan rectangle, and open the picker. Holding either floating button keeps the
 * flashlight on, and the chosen button side is kept in SPUtils under "fab_location".
 */
package com.velmera.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.ZxingStartBean;
import com.velmera.com.app.model.event.ZxingRetrunEvent;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.component.ImageLoader;
import com.velmera.com.component.ImgSelConfig;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.ZxingStart;
import com.velmera.com.presenter.presenterImpl.ZxingStartImpl;
import com.velmera.com.utils.SPUtils;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.ImageLoaderView;
import com.velmera.com.view.ZxingStartView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZxingStartActivity extends BaseCommonActivity implements QRCodeView.Delegate, View.OnTouchListener, ZxingStartView {

    /**
     * Intent extra key read by getStyle into mZxingStyle; when the extra is absent the style is 0.
     */
    public static final String STYLE = "zxing_style";
    /**
     * Message.what tag that onActivityResult sets and mHandler checks, so the handler only acts on
     * photo-decode results.
     */
    public static final int mMessageFlag = 4368;
    @BindView(R.id.zxingview)
    ZXingView mZxingview;
    @BindView(R.id.toolbar_zxingstart)
    Toolbar mToolbarZxingstart;
    @BindView(R.id.FAB_left_zxingstart)
    FloatingActionButton mFABLeftZxingstart;
    @BindView(R.id.FAB_right_zxingstart)
    FloatingActionButton mFABRightZxingstart;
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Shared by choosePhoto and onActivityResult so that only the picker's result is decoded.
     */
    private int REQUEST_CODE = 0x78;
    public int mZxingStyle;
    private String token;
    private ZxingStart zxingStart;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_zxing);
    }

    @Override
    public void initView() {
        // Falls back to the literal "token" when no token has been saved.
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        // The presenter is given this activity as its view, so its answers arrive in
        // addZxingStartInfo or requstFail.
        zxingStart = new ZxingStartImpl(this);
        getStyle();
        initToolbar();
        initFAB();
        initZxingView();

    }

    private void getStyle() {
        Intent intent = getIntent();
        mZxingStyle = intent.getIntExtra(STYLE, 0);
    }

    private void initZxingView() {
        // The delegate must be set before startSpot, or decoded codes would not reach
        // onScanQRCodeSuccess.
        mZxingview.setDelegate(this);
        mZxingview.startSpot();
    }

    private void initFAB() {
        mFABLeftZxingstart.setOnTouchListener(this);
        mFABRightZxingstart.setOnTouchListener(this);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mZxingview.openFlashlight();
            }
        });

        // Restores the saved side; the default false shows the left button.
        Boolean fab_location = (Boolean) SPUtils.get(this, "fab_location", false);
        changeFABLocation(fab_location);
    }

    /**
     * Saves the choice first, then leaves one button shown: false means left visible and right
     * gone, true the reverse. Each check changes a button only from the exact opposite state, GONE
     * or VISIBLE.
     */
    private void changeFABLocation(boolean fabLocation) {
        SPUtils.put(this, "fab_location", fabLocation);
        if (!fabLocation) {
            if (mFABLeftZxingstart.getVisibility() == View.GONE) {
                mFABLeftZxingstart.setVisibility(View.VISIBLE);
            }
            if (mFABRightZxingstart.getVisibility() == View.VISIBLE) {
                mFABRightZxingstart.setVisibility(View.GONE);
            }
        } else {
            if (mFABLeftZxingstart.getVisibility() == View.VISIBLE) {
                mFABLeftZxingstart.setVisibility(View.GONE);
            }
            if (mFABRightZxingstart.getVisibility() == View.GONE) {
                mFABRightZxingstart.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initToolbar() {
        mToolbarZxingstart.inflateMenu(R.menu.zxing_start_menu);
        mToolbarZxingstart.setNavigationIcon(R.mipmap.back);
        mToolbarZxingstart.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mToolbarZxingstart.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.fab_location:
                        // Flips the saved flag, e.g. a stored false becomes true and the right
                        // button takes over.
                        changeFABLocation(!(boolean) SPUtils.get(ZxingStartActivity.this, "fab_location", false));
                        break;
                    case R.id.rect_mark:
                        // Toggles mNotShowRect and passes the new value, so true hides the
                        // rectangle and false shows it.
                        changeRect(mNotShowRect = !mNotShowRect);
                        break;
                    case R.id.open_photos:
                        choosePhoto();
                        break;
                    default:
                        break;
                }

                return false;
            }
        });

    }

    /**
     * True while the menu toggle has the scan rectangle hidden.
     */
    boolean mNotShowRect = false;

    private void changeRect(boolean isCheck) {
        if (isCheck) {
            mZxingview.hiddenScanRect();
        } else {
            mZxingview.showScanRect();
        }
    }

    /**
     * Common end point for live and photo decodes. stopSpot keeps the camera from reporting more
     * codes while the request runs, and addZxingStartInfo restarts spotting only on failure.
     */
    public void showSuccessDialog(String result) {
        zxingStart.loadZxingStartInfo(token,result);
        mZxingview.stopSpot();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera opens on every start and closes in onStop, so it is held only while the
        // screen is visible.
        mZxingview.startCamera();
        mZxingview.showScanRect();
    }

    @Override
    protected void onStop() {
        mZxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Lets the scan view release its resources before the activity is torn down.
        mZxingview.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms vibration gives feedback after a live scan.
        vibrator.vibrate(200);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Press-and-hold control: ACTION_DOWN turns the flashlight on and ACTION_UP turns it off.
        // Returning false leaves the rest of the touch to the button.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mZxingview.openFlashlight();
                break;
            case MotionEvent.ACTION_UP:
                mZxingview.closeFlashlight();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // The text is submitted before the phone vibrates.
        showSuccessDialog(result);
        vibrate();

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void addZxingStartInfo(ZxingStartBean bean) {
        if (bean.isSuccess()){
            //店铺：跳转店铺详情页面
            EventBus.getDefault().postSticky(new ZxingRetrunEvent());
            Intent shop=new Intent();
            shop.setClass(this,SellerShopActivity.class);
            shop.putExtra("sellerId",bean.getData().getSellerUserId());
            startActivity(shop);
        }else {
            // Restarts the spotting that showSuccessDialog stopped, so the user can scan again.
            mZxingview.startSpot();
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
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


    private void choosePhoto() {
        // The picker allows one image at most (maxNum 1) and offers camera capture;
        // onActivityResult reads only the first path.
        ImgSelConfig config = new ImgSelConfig.Builder(
                loader)
                .multiSelect(true)
                .btnBgColor(0)
                .titleBgColor(ContextCompat.getColor(this, R.color.main_color))
                .statusBarColor(ContextCompat.getColor(this, R.color.main_color))
                .backResId(R.drawable.ic_arrow_back)
                .title("图片")
                .needCamera(true)
                .maxNum(1)
                .build();

        ImgSelActivity.startActivity(this, config, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // Paths arrive in the "result" extra; the first one is decoded synchronously right
            // here.
            List<String> pathList = data.getStringArrayListExtra("result");
            File file = new File(pathList.get(0));
            String path = file.getAbsolutePath();
            String result = QRCodeDecoder.syncDecodeQRCode(path);
            // The decoded text goes through mHandler, tagged with mMessageFlag, instead of being
            // handled inline.
            Message msg = mHandler.obtainMessage();
            msg.what = mMessageFlag;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The rectangle is shown again for every message, before the result is checked.
            mZxingview.showScanRect();
            switch (msg.what) {
                case mMessageFlag:
                    String result = (String) msg.obj;
                    // A null or empty result means no code was found, so a toast says so and
                    // nothing is sent.
                    if (TextUtils.isEmpty(result)) {
                        Toast.makeText(ZxingStartActivity.this, "未发现二维码", Toast.LENGTH_SHORT).show();
                    } else {
                        showSuccessDialog(result);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void requstFail(String fail) {
        // Presenter failure text is shown as a long toast.
        ToastUitl.showLong(fail);
    }

}
