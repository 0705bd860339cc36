/*
 * Sends favort requests and two kinds of comment requests for a circle item, reporting to one
 * CommentCircleView. Each method composes the API Observable with RxUtil.rxSchedulerHelper and
 * subscribes a Subscriber: onNext forwards the bean, and onError passes ErrorMessage.getMessage to
 * requstFail. Both comment methods call getCircleComent, with the overload picked by body type
 * (CircleComentBody or CircleComentIdBody). Both reply through addCommentInfo, so the view handles
 * either comment result the same way.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CircleComentBean;
import com.velmera.com.app.model.bean.CircleFavortBean;
import com.velmera.com.app.model.body.CircleComentBody;
import com.velmera.com.app.model.body.CircleComentIdBody;
import com.velmera.com.app.model.body.CircleFavortBody;
import com.velmera.com.presenter.presenter.CommentCicle;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.CommentCircleView;

import rx.Subscriber;

public class CommentCicleImpl implements CommentCicle {

    /**
     * Holds the class's only state: it is set once in the constructor and shared by the callbacks
     * of all three requests.
     */
    private CommentCircleView circleView;

    public CommentCicleImpl(CommentCircleView circleView) {
        this.circleView = circleView;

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
                        // Favort results go to addFavoriteInfo, a different view method from the
                        // one the two comment requests use.
                        circleView.addFavoriteInfo(circleFavortBean);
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
                        circleView.addCommentInfo(circleComentBean);
                    }
                });
    }

    /**
     * Differs from loadCircleCommentInfo only in the body type passed to getCircleComent; the view
     * callback and the error path are the same.
     */
    @Override
    public void loadCircleCommentIdInfo(String userToken, CircleComentIdBody circleComentIdBody) {
        RetrofitHelper.getApiData().getCircleComent(userToken,circleComentIdBody)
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
                        circleView.addCommentInfo(circleComentBean);
                    }
                });
    }
}
