/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone, real-name status, and
 * WeChat and QQ account links. initView reads the saved token and asks the UserInfo presenter for
 * the profile. Results come back through the UserInfoView callbacks, which update the views and
 * the isLabelWechat and isLabelQQ flags that decide whether a link click binds or unbinds. WeChat
 * binding passes an auth code in over EventBus, swaps it for a token, then sends that for binding.
 * QQ binding runs through the Tencent SDK, whose result returns via onActivityResult to
 * BaseUiListener.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velmera.com.R;
import com.velmera.com.app.BaseApplication;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.UploadAvatarBean;
import com.velmera.com.app.model.bean.UserInfoBean;
import com.velmera.com.app.model.bean.WeiXin;
import com.velmera.com.app.model.bean.WeiXinToken;
import com.velmera.com.app.model.body.BindQQBody;
import com.velmera.com.app.model.body.BindWechatBody;
import com.velmera.com.app.model.body.UpdatNickNameBody;
import com.velmera.com.app.model.body.UploadFileRequestBody;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.component.ImageLoader;
import com.velmera.com.component.ImgSelConfig;
import com.velmera.com.emchat.helper.DemoHelper;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.UserInfo;
import com.velmera.com.presenter.presenterImpl.UserInfoImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.view.PopupNickName;
import com.velmera.com.ui.view.PopupPhone;
import com.velmera.com.ui.view.PopupUnBind;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.DefaultProgressListener;
import com.velmera.com.view.ImageLoaderView;
import com.velmera.com.view.UserInfoView;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the presenter's view: every request goes out through info and its answer arrives in one
 * of the add* or requstFail callbacks below, so each click handler only starts work and the
 * callbacks finish it.
 */
public class UserInfoActivity extends BaseCommonActivity implements UserInfoView {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_phone)
    TextView user_phone;
    @BindView(R.id.update_phone)
    TextView update_phone;
    @BindView(R.id.user_wachat)
    TextView user_wachat;
    @BindView(R.id.user_wachat_update)
    TextView user_wachat_update;
    @BindView(R.id.user_qq)
    TextView user_qq;
    @BindView(R.id.user_qq_update)
    TextView user_qq_update;
    @BindView(R.id.user_identifi)
    TextView user_identifi;
    @BindView(R.id.identifi_status)
    TextView identifi_status;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.update_nickname)
    TextView update_nickname;

    /**
     * Session token sent with every presenter call; it is read once in initView and never
     * refreshed while the screen is open.
     */
    private String token;
    private UserInfo info;
    private PopupNickName popupView;
    private PopupPhone popupPhone;
    private PopupUnBind popupUnBind;
    private String realName, idCard;
    /**
     * Open ids from the last profile load; they are handed to PopupUnBind, and a null WeChat id
     * blocks the unbind popup.
     */
    private String weChatOpendId, qqOauthOpenid;
    /**
     * True while the server reports the account as linked; flips the matching click between unbind
     * popup and a fresh login.
     */
    private Boolean isLabelWechat = false;
    private Boolean isLabelQQ = false;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_userinfo);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so WeChat auth events reach
        // onEventMainThread only while this screen exists.
        EventBus.getDefault().register(this);
        // If no token was saved, the literal default "token" is sent to the server instead of
        // null.
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        title_name.setText("用户信息");
        info = new UserInfoImpl(this);
        // Starts the first profile load; addMyInfo fills in the screen when it returns.
        info.loadMyInfo(token);
        // The activity itself is passed in as well, presumably so the popup can call
        // requstNickNameInfo with the entered name.
        popupView = new PopupNickName(this, UserInfoActivity.this);
        popupPhone = new PopupPhone(this);
        // Built here but shown only once a compressed image is ready; mHandler advances it and
        // upload callbacks dismiss it.
        pd = new ProgressDialog(this);
        pd.setTitle("上传头像");
        pd.setMessage("正常上传...");
        // Max of 100 lets the upload progress values posted to mHandler be used directly, e.g.
        // what=40 fills 40 percent.
        pd.setMax(100); //设置进度条最大值
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setProgress(0);
        // Not cancelable, so the user cannot leave the dialog while an upload is still reporting
        // progress.
        pd.setCancelable(false);
        pd.setIndeterminate(false);
    }

    private ProgressDialog pd;

    @OnClick({R.id.rl_back, R.id.update_nickname,R.id.update_phone, R.id.user_wachat_update, R.id.user_qq_update,
            R.id.user_identifi, R.id.avatar})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.avatar:
                choosePhoto();
                break;
            case R.id.update_nickname:
                popupView.showPopupWindow();
                break;
            case R.id.update_phone:
                popupPhone.showPopupWindow();
                break;
            case R.id.user_wachat_update:
                // When linked, clicking offers unbinding; type "1" tells PopupUnBind this is the
                // WeChat account.
                if (isLabelWechat) {
                    if(weChatOpendId==null){
                        ToastUitl.showToastWithImg("weChatOpendId为空了", R.mipmap.ic_error);
                        break;
                    }
                    popupUnBind = new PopupUnBind(this, this, weChatOpendId, qqOauthOpenid, "1");
                    popupUnBind.showPopupWindow();
                } else {
                    // Without the app installed the auth request cannot be delivered, so the click
                    // stops here with a warning.
                    if(!BaseApplication.wxAPI.isWXAppInstalled()){
                        ToastUitl.showToastWithImg("您未安装微信", R.mipmap.ic_warm);
                        break;
                    }
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    // The SDK answers asynchronously; the result is expected back as a WeiXin
                    // event handled in onEventMainThread.
                    BaseApplication.wxAPI.sendReq(req);
                }
                break;
            case R.id.user_qq_update:
                if (isLabelQQ) {
                    // Type "2" marks the QQ account; unlike WeChat there is no null check on the
                    // QQ open id first.
                    popupUnBind = new PopupUnBind(this, this, weChatOpendId, qqOauthOpenid, "2");
                    popupUnBind.showPopupWindow();
                } else {
                    // A new Tencent instance is created per login click and kept in mTencent,
                    // which BaseUiListener later reads.
                    mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                    mTencent.login(this, "all", new BaseUiListener());
                }
                break;
            case R.id.user_identifi:
                Intent intent = new Intent();
                intent.setClass(this, UserIdentifiActivity.class);
                // Passes the identity data loaded by addMyInfo; both are null until that first
                // load succeeds.
                intent.putExtra("realName", realName);
                intent.putExtra("idCard", idCard);
                startActivity(intent);
                break;
        }
    }


    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        if (weiXin.getType() == 1) {
            switch (weiXin.getErrCode()) {
                case 0:
                    info.loadWXLoginInfo("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", weiXin.getCode(),
                            "authorization_code");
                    break;
                case -2:
                    ToastUitl.showShort("微信登录取消.....");
                    break;
                case -4:
                    ToastUitl.showShort("微信登录被拒绝.....");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running countdown in the phone popup so it does not keep ticking after the
        // screen is gone.
        popupPhone.stopCountDown();
        EventBus.getDefault().unregister(this);
    }

    private String mHeaderAbsolutePath;

    /**
     * Adapter the image picker uses to draw thumbnails, delegating to the shared ImageLoader.
     */
    private ImageLoaderView loader = new ImageLoaderView() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            ImageLoader.display(context, imageView, path);
        }
    };


    /**
     * Request code that lets onActivityResult tell the picker's result apart from the Tencent
     * login result.
     */
    private int REQUEST_CODE = 120;

    private void choosePhoto() {
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                .multiSelect(true)
                .btnBgColor(Color.TRANSPARENT)
                .titleBgColor(ContextCompat.getColor(this, R.color.main_color))
                .statusBarColor(ContextCompat.getColor(this, R.color.main_color))
                .backResId(R.drawable.ic_arrow_back)
                .title("图片")
                .needCamera(true)
                .maxNum(1)
                .build();
        ImgSelActivity.startActivity(this, config, REQUEST_CODE);
    }

    /**
     * Wraps each file as a multipart part named "logo" typed image/png, keeping input order; an
     * empty list yields an empty result.
     */
    private List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("logo", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    public static final int mMessageFlag = 0x1010;

    /**
     * Receives upload progress on the main thread so the dialog can be updated safely from a
     * background upload.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 is the tag given to DefaultProgressListener in onSuccess (1), so only that
            // upload's messages move the bar; what carries the progress value.
            switch (msg.arg1) {
                case 1:
                    Log.e("what", "" + msg.what);
                    // Zero is skipped, and reaching 100 closes the dialog even before
                    // addAvatarInfo reports the server's answer.
                    if (msg.what > 0) {
                        pd.setProgress(msg.what);
                        if (msg.what == 100) {   //上传进度条结束
                            pd.dismiss();
                        }
                    }
                    break;
                default:
                    break;

            }
            super.handleMessage(msg);
        }
    };

    private String openidString, access_token, openid;
    private Tencent mTencent;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result starts an upload; every other result, including a
        // cancelled pick, is handed to the Tencent SDK for QQ login handling.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            File file = new File(pathList.get(0));
            mHeaderAbsolutePath = file.getAbsolutePath();

            // Luban shrinks the chosen image before upload; the compressed file, not the original,
            // is what reaches onSuccess.
            Luban.get(this)
                    .load(new File(file.getAbsolutePath()))
                    .putGear(Luban.THIRD_GEAR)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The dialog appears only after compression succeeds, so a failed
                            // compression shows a toast with no dialog to dismiss.
                            pd.show();
                            Map<String, RequestBody> requestBodyMap = new HashMap<>();
                            UploadFileRequestBody fileRequestBody = new UploadFileRequestBody(file,
                                    new DefaultProgressListener(mHandler, 1));
                            // The key puts a filename attribute after the field name, so a header
                            // written as name="key" reads name="logo"; filename="photo.png" for a
                            // file named photo.png.
                            requestBodyMap.put("logo\"; filename=\"" + file.getName(), fileRequestBody);
                            info.loadUploadAvatarInfo(token, requestBodyMap);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUitl.showToastWithImg("上传失败", R.mipmap.ic_error);
                        }
                    }).launch();    //启动压缩
        } else {
            Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUiListener());
            Tencent.handleResultData(data, new BaseUiListener());
        }
    }

    @Override
    public void addAvatarInfo(UploadAvatarBean bean) {
        // On success the new image URL is shown as a circle and stored under userHeadImg so other
        // screens can read it; the dialog is dismissed on both paths.
        if (bean.isSuccess()) {
            Glide.with(this).load(bean.getData().getImagePath()).bitmapTransform(new CropCircleTransformation(this))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(avatar);
            pd.dismiss();
            SharedPreferencesUtils.setParam(this, "userHeadImg", bean.getData().getImagePath());
            ToastUitl.showToastWithImg("上传成功", R.mipmap.ic_success);
        } else {
            pd.dismiss();
            ToastUitl.showToastWithImg("上传失败", R.mipmap.ic_error);
        }
    }

    private String nickName;

    @Override
    public void requstNickNameInfo(String name) {
        // The name is kept because the server's reply carries only success and a message;
        // addNickNameInfo applies this stored value once the change is confirmed.
        nickName = name;
        UpdatNickNameBody body = new UpdatNickNameBody();
        body.setName(name);
        info.loadUploadNickNameInfo(token, body);
    }

    @Override
    public void addNickNameInfo(CommonBean bean) {
        if (bean.getSuccess()) {
            SharedPreferencesUtils.setParam(this, "userName", nickName);
            user_name.setText(nickName);
            DemoHelper.getInstance().setCurrentUserName(nickName);
            // The edit button is hidden after one successful rename, matching addMyInfo, which
            // hides it when updatedName is "1".
            update_nickname.setVisibility(View.GONE);
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    @Override
    public void addBingWechatInfo(CommonBean bean) {
        if (bean.getSuccess()) {
            // Reloads the profile so weChatOpendId is filled in; without it the next unbind click
            // would stop at the null check.
            info.loadMyInfo(token);
            isLabelWechat = true;
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);
            user_wachat_update.setText("解绑");
            user_wachat.setText("已绑定");
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    @Override
    public void addWxLoginTokenInfo(WeiXinToken weiXinToken) {
        // Second step of WeChat binding: the token and open id from the exchange are sent with the
        // session token to link the account.
        BindWechatBody body = new BindWechatBody();
        body.setToken(token);
        body.setAccessToken(weiXinToken.getAccess_token());
        body.setOpenid(weiXinToken.getOpenid());
        info.loadBindWeChatInfo(token, body);
    }


    @Override
    public void addUnBindOauthInfo(CommonBean bean) {
        if (bean.getSuccess()) {
            ToastUitl.showToastWithImg("解绑成功", R.mipmap.ic_success);
            // Which account was unlinked is inferred from the server message: exactly "解绑QQ成功"
            // resets the QQ row, any other success message resets the WeChat row.
            if (bean.getMessage().equals("解绑QQ成功")) {
                isLabelQQ=false;
                user_qq_update.setText("去绑定");
                user_qq.setText("未绑定");
            } else {
                isLabelWechat=false;
                user_wachat_update.setText("去绑定");
                user_wachat.setText("未绑定");
            }
        } else {
            ToastUitl.showToastWithImg("解绑失败", R.mipmap.ic_error);
        }
    }

    @Override
    public void addMyInfo(UserInfoBean bean) {
        // A failed load changes nothing, so the screen keeps its layout defaults and the flags
        // stay false.
        if (bean.isSuccess()) {
            DemoHelper.getInstance().setCurrentUserName(bean.getData().getName());
            weChatOpendId = bean.getData().getWechatOauthOpenid();
            qqOauthOpenid = bean.getData().getQqOauthOpenid();
            realName = bean.getData().getRealName();
            idCard = bean.getData().getIdCard();
            if (bean.getData().getFace() != null) {
                Glide.with(this).load(bean.getData().getFace()).bitmapTransform(new CropCircleTransformation(this))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(avatar);//头像
            }
            if (bean.getData().getName() != null) {
                user_name.setText(bean.getData().getName());
            }
            if (bean.getData().getUsername() != null) {
                user_phone.setText(bean.getData().getUsername());
            }
            // A link counts as present when its oauth name is non-null; the flags set here drive
            // the bind-or-unbind choice in OnClick.
            if (bean.getData().getQqOauthName() != null) {
                isLabelQQ = true;
                user_qq_update.setText("解绑");
                user_qq.setText("已绑定");
            } else {
                isLabelQQ = false;
                user_qq_update.setText("去绑定");
                user_qq.setText("未绑定");
            }


            if (bean.getData().getWechatOauthName() != null) {
                isLabelWechat = true;
                user_wachat_update.setText("解绑");
                user_wachat.setText("已绑定");
            } else {
                isLabelWechat = false;
                user_wachat_update.setText("去绑定");
                user_wachat.setText("未绑定");
            }

            // Any non-null id card marks the user as verified; otherwise the action label is left
            // as laid out.
            if (bean.getData().getIdCard() != null) {
                identifi_status.setText("已认证");
                user_identifi.setText("查看");
            } else {
                identifi_status.setText("去认证");
            }
            // updatedName of "1" means the nickname was already changed, so the edit entry is
            // hidden.
            if(bean.getData().getUpdatedName().equals("1")){
                update_nickname.setVisibility(View.GONE);
            }else{
                update_nickname.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void addBindQQInfo(CommonBean bean) {
        if (bean.getSuccess()) {
            isLabelQQ = true;
            // Reloading refreshes qqOauthOpenid, which PopupUnBind needs for a later unbind.
            info.loadMyInfo(token);
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);
            user_qq_update.setText("解绑");
            user_qq.setText("已绑定");
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }


    /**
     * Receives the QQ login result, passes the token and open id to mTencent, then asks the SDK
     * for the user's info before sending the bind request.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(final Object response) {
            try {
                openidString = ((JSONObject) response).getString("openid");     //返回信息的openid字段
                mTencent.setOpenId(openidString);
                // The token must be set on mTencent before getQQToken below, since the user info
                // request is built from that token.
                mTencent.setAccessToken(((JSONObject) response).getString("access_token"), ((JSONObject) response).getString("expires_in"));
                access_token = ((JSONObject) response).getString("access_token");
                openid = ((JSONObject) response).getString("openid");
                Log.v("TAG", "-------------" + openidString);

            } catch (JSONException e) {
                // If a field is missing, the fields read before it stay set and the rest keep
                // their old values, and the flow still goes on to request user info.
                e.printStackTrace();
            }
            QQToken qqToken = mTencent.getQQToken();
            com.tencent.connect.UserInfo infoUser = new com.tencent.connect.UserInfo(getApplicationContext(), qqToken);
            infoUser.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(final Object o) {
                    try {
                        // The profile the SDK returns is not read; the callback only confirms the
                        // token works before binding with the saved access_token and openid.
                        BindQQBody qqBody = new BindQQBody();
                        qqBody.setAccessToken(access_token);
                        qqBody.setSystemType("android");
                        qqBody.setOpenid(openid);
                        qqBody.setToken(token);
                        info.loadBindQQInfo(token, qqBody);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(UiError uiError) {

                    Log.v("UserInfo", "onError");
                }

                @Override
                public void onCancel() {
                    Log.v("UserInfo", "onCancel");
                }
            });
        }


        @Override
        public void onError(UiError uiError) {
            ToastUitl.showLong("登录错误");
        }

        @Override
        public void onCancel() {
            ToastUitl.showLong("取消");
        }
    }

    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);
    }
}
