/*
 * Loads a page of circle comments and sends a comment request by id, reporting to one
 * CircleCommentView. Both methods compose the API Observable with RxUtil.rxSchedulerHelper and
 * subscribe a Subscriber. It forwards the result in onNext, or passes the ErrorMessage text to
 * requstFail in onError. For the comment list, the action string picks which view method receives
 * the page: addCircleCommentInfo or addOnMoreCircleCommentInfo.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CircleComentBean;
import com.velmera.com.app.model.bean.CommentListBean;
import com.velmera.com.app.model.body.CircleComentIdBody;
import com.velmera.com.presenter.presenter.CircleComment;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.CircleCommentView;

import rx.Subscriber;

public class CircleCommentImpl implements CircleComment{
    private CircleCommentView circleCommentView;

    public CircleCommentImpl(CircleCommentView circleCommentView) {
        this.circleCommentView = circleCommentView;
    }

    @Override
    public void loadCircleCommentInfo(String userToken, int page, int pageSize, final String action) {
        RetrofitHelper.getApiData().getCommentList(userToken,page,pageSize)
                .compose(RxUtil.<CommentListBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CommentListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        circleCommentView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommentListBean commentListBean) {
                        // Only the exact string "up" takes the addCircleCommentInfo branch. Any
                        // other value, such as "down" or "", goes to addOnMoreCircleCommentInfo.
                        if (!action.equals("up")){
                            circleCommentView.addOnMoreCircleCommentInfo(commentListBean);
                        }else {
                            circleCommentView.addCircleCommentInfo(commentListBean);
                        }
                    }
                });
    }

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
                        circleCommentView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CircleComentBean circleComentBean) {
                        circleCommentView.addCommentInfo(circleComentBean);
                    }
                });
    }
}
