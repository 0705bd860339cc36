/*
 * Groups seven account-related requests behind one UserInfoView, and all seven follow the same
 * pattern. Each builds the call from the caller's arguments, applies RxUtil's shared transformer
 * and subscribes. It then passes the typed result to the view method named for that call, or
 * passes the error, via ErrorMessage, to requstFail. Six of the calls go through
 * RetrofitHelper.getApiData and send the token; loadWXLoginInfo uses RetrofitHelper.getWxApiData
 * and sends no token. The methods share no state besides the view, so nothing here orders them or
 * stops several requests running at once.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.UploadAvatarBean;
import com.velmera.com.app.model.bean.UserInfoBean;
import com.velmera.com.app.model.bean.WeiXinToken;
import com.velmera.com.app.model.body.BindQQBody;
import com.velmera.com.app.model.body.BindWechatBody;
import com.velmera.com.app.model.body.UnBindOauthBody;
import com.velmera.com.app.model.body.UpdatNickNameBody;
import com.velmera.com.presenter.presenter.UserInfo;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.UserInfoView;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Subscriber;

public class UserInfoImpl implements UserInfo {

    /**
     * Shared by all seven subscribers; because every error path calls the same requstFail, the
     * view cannot tell from that callback alone which request failed.
     */
    private UserInfoView infoView;

    public UserInfoImpl(UserInfoView infoView) {
        this.infoView = infoView;
    }

    @Override
    public void loadUploadAvatarInfo(String token, Map<String, RequestBody> parts) {

        // Part names and bodies are built by the caller; this method adds nothing to the map and
        // forwards it with the token to getUploadAvatarInfo.
        RetrofitHelper.getApiData()
                .getUploadAvatarInfo(token,parts)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Subscriber<UploadAvatarBean>() {
                    // Completion is ignored here and in every other subscriber of this class, so a
                    // stream that ends without an item leaves the view with no callback at all.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        infoView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(UploadAvatarBean uploadAvatarBean) {
                        infoView.addAvatarInfo(uploadAvatarBean);
                    }
                });
    }

    @Override
    public void loadUploadNickNameInfo(String token, UpdatNickNameBody body) {
        // The result type is CommonBean, the same type used by the WeChat bind, unbind and QQ bind
        // calls, so those view methods all receive the same response shape.
        RetrofitHelper.getApiData()
                .getUpdatNickName(token,body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        infoView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        infoView.addNickNameInfo(commonBean);
                    }
                });
    }

    @Override
    public void loadBindWeChatInfo(String token, BindWechatBody body) {

        RetrofitHelper.getApiData()
                .getBindWechat(token, body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        infoView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        infoView.addBingWechatInfo(commonBean);
                    }
                });
    }

    @Override
    public void loadUnBindOauthInfo(String token, UnBindOauthBody body) {

        // Unbinding sends the token plus an UnBindOauthBody, and the emitted CommonBean reaches
        // addUnBindOauthInfo.
        RetrofitHelper.getApiData()
                .getUnBindOauth(token ,body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        infoView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean sameBean) {
                        infoView.addUnBindOauthInfo(sameBean);
                    }
                });
    }

    @Override
    public void loadWXLoginInfo(String appid, String secret, String code, String grant_type) {

        // Uses the separate client from getWxApiData rather than getApiData; appid, secret, code
        // and grant_type are passed in the order given, and the resulting WeiXinToken goes to
        // addWxLoginTokenInfo.
        RetrofitHelper.getWxApiData()
                .getWXLogin(appid, secret, code, grant_type)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Subscriber<WeiXinToken>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        infoView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(WeiXinToken weiXinToken) {
                        infoView.addWxLoginTokenInfo(weiXinToken);
                    }
                });
    }

    @Override
    public void loadMyInfo(String token) {
        // Takes only the token, with no request body, and delivers the UserInfoBean to addMyInfo.
        RetrofitHelper.getApiData()
                .getUserMessage(token)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Subscriber<UserInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        infoView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        infoView.addMyInfo(userInfoBean);
                    }
                });
    }

    @Override
    public void loadBindQQInfo(String token, BindQQBody body) {
        // Same shape as loadBindWeChatInfo, but with a BindQQBody, getBindQQ and addBindQQInfo.
        RetrofitHelper.getApiData()
                .getBindQQ(token, body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        infoView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean bean) {
                        infoView.addBindQQInfo(bean);
                    }
                });
    }
}
