/*
 * Serves the circle feed screen: it loads feed pages, sends a comment and sends a favort request,
 * reporting each to the one CircleView. Each method composes the API Observable with
 * RxUtil.rxSchedulerHelper and subscribes a Subscriber that forwards the bean to a view method
 * named for that request. Failures from all three requests reach the same requstFail, so that
 * callback alone does not say which request failed.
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
import com.velmera.com.presenter.presenter.Circle;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.CircleView;

import rx.Subscriber;

public class CircleImpl implements Circle {
    private CircleView circleView;

    public CircleImpl(CircleView circleView) {
        this.circleView = circleView;
    }

    @Override
    public void loadCircleInfo(String userToken, int page, int pageSize,final String action) {
        RetrofitHelper.getApiData().getCircle(userToken, page, pageSize)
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

                        // Any action other than exactly "up" counts as loading further pages and
                        // goes to addLoadMoreCircleInfo; "up" goes to addCircleInfo. For example,
                        // page 2 with action "more" is delivered through addLoadMoreCircleInfo,
                        // while page 1 with "up" is delivered through addCircleInfo.
                        if (!action.equals("up")){
                            // Logs at error level before handing the bean to the view, while the
                            // "up" branch logs after; both lines only trace which branch ran.
                            Log.e("加载更多","dddddd");
                            circleView.addLoadMoreCircleInfo(circleBean);
                        }else {
                            circleView.addCircleInfo(circleBean);
                            Log.e("下拉刷新","dddddd");
                        }
                    }
                });
    }

    @Override
    public void loadCircleCommentInfo(String userToken, CircleComentBody circleComentBody) {
        RetrofitHelper.getApiData().getCircleComent(userToken,circleComentBody)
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

    @Override
    public void loadCircleFavortInfo(String userToken, CircleFavortBody circleFavortBody) {
        RetrofitHelper.getApiData().getCircleFavort(userToken,circleFavortBody)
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
}
