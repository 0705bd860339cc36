/*
 * Backs a feed screen for a seller with three operations: loading pages of posts for a userId,
 * sending a like, and sending a comment, all reported to one CircleView. Each method makes one API
 * call through RetrofitHelper and passes it through RxUtil.rxSchedulerHelper. It then forwards the
 * result to a view method named for that call. Failures from all three calls go to the same
 * requstFail, so that callback alone does not tell the view which request failed. The only state
 * is the view reference set in the constructor.
 */
package com.velmera.com.presenter.presenterImpl;

import android.util.Log;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CircleBean;
import com.velmera.com.app.model.bean.CircleComentBean;
import com.velmera.com.app.model.bean.CircleFavortBean;
import com.velmera.com.app.model.body.CircleComentBody;
import com.velmera.com.app.model.body.CircleFavortBody;
import com.velmera.com.presenter.presenter.SellerZone;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.CircleView;

import rx.Subscriber;

public class SellerZoneImpl implements SellerZone {

    private CircleView circleView;

    public SellerZoneImpl(CircleView circleView) {
        this.circleView = circleView;
    }

    @Override
    public void loadSellerZoneInfo(String token, int currPage, int pageSize, int userId, final String action) {
        RetrofitHelper.getApiData().getSellerZone(token, currPage, pageSize, userId)
                .compose(RxUtil.<CircleBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CircleBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        circleView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CircleBean circleBean) {
                        // With action "up" the page goes to addCircleInfo as a fresh list, and any
                        // other string sends it to addLoadMoreCircleInfo to be appended. A null
                        // action throws on this equals call.
                        if (!action.equals("up")) {
                            Log.e("加载更多", "dddddd");
                            circleView.addLoadMoreCircleInfo(circleBean);
                        } else {
                            circleView.addCircleInfo(circleBean);
                            Log.e("下拉刷新", "dddddd");
                        }

                    }
                });
    }

    @Override
    public void loadCircleFavortInfo(String token, CircleFavortBody body) {
        // The like request is described entirely by CircleFavortBody, and the returned
        // CircleFavortBean goes straight to addCircleFavortInfo.
        RetrofitHelper.getApiData().getCircleFavort(token, body)
                .compose(RxUtil.<CircleFavortBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CircleFavortBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        circleView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CircleFavortBean circleFavortBean) {
                        circleView.addCircleFavortInfo(circleFavortBean);
                    }
                });
    }

    @Override
    public void loadCircleCommentInfo(String token, CircleComentBody body) {
        // Sending a comment mirrors the like call: CircleComentBody goes in and the
        // CircleComentBean reply goes to addCircleCommentInfo.
        RetrofitHelper.getApiData().getCircleComent(token, body)
                .compose(RxUtil.<CircleComentBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CircleComentBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        circleView.requstFail(ErrorMessage.getMessage(e));

                    }

                    @Override
                    public void onNext(CircleComentBean circleComentBean) {
                        circleView.addCircleCommentInfo(circleComentBean);
                    }
                });
    }
}
