/*
 * Presenter for online payment. Both methods post the same OnLinePayBody to getOnLinePay and
 * differ only in how the OnLinePayBean reply is handed to OnLinePayView. The plain method passes
 * the bean as it is. The WeChat method pulls the order info string out of the bean, strips its
 * backslashes and parses it into a WeiXinPay before calling back. Errors from either method go to
 * requstFail.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.OnLinePayBean;
import com.velmera.com.app.model.bean.WeiXinPay;
import com.velmera.com.app.model.body.OnLinePayBody;
import com.velmera.com.presenter.presenter.OnLinePay;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.OnLinePayView;
import com.google.gson.Gson;

import rx.Subscriber;

public class OnLinePayImpl implements OnLinePay {
    private OnLinePayView payView;

    public OnLinePayImpl(OnLinePayView payView) {
        this.payView = payView;
    }

    @Override
    public void loadOnLinePayInfo(String token, OnLinePayBody body) {
        RetrofitHelper
                .getApiData()
                .getOnLinePay(token,body)
                .compose(RxUtil.<OnLinePayBean>rxSchedulerHelper())
                .subscribe(new Subscriber<OnLinePayBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        payView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(OnLinePayBean onLinePayBean) {
                        payView.addOnLinePayInfo(onLinePayBean);
                    }
                });
    }

    @Override
    public void loadOnLinePayWechatInfo(String token, OnLinePayBody body) {
        RetrofitHelper
                .getApiData()
                .getOnLinePay(token,body)
                .compose(RxUtil.<OnLinePayBean>rxSchedulerHelper())
                .subscribe(new Subscriber<OnLinePayBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        payView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(OnLinePayBean onLinePayBean) {
                        // Every backslash is removed, so order info like {\"appid\":\"a1\"}
                        // becomes {"appid":"a1"} before parsing, and backslashes inside values are
                        // dropped too. getData() and getOrderInfo() must be non-null here, or
                        // onNext throws.
                        String backlogJsonStrTmp = onLinePayBean.getData().getOrderInfo().replace("\\","");
                        Gson gson = new Gson();
                        // A new Gson is made for each response. If the cleaned text is not valid
                        // JSON, fromJson throws JsonSyntaxException from inside onNext.
                        WeiXinPay weiXinPay = gson.fromJson(backlogJsonStrTmp, WeiXinPay.class);
                        payView.addOnLinePayWechatInfo(weiXinPay);
                    }
                });
    }



}
