/*
 * Every method issues one API request with the caller's token, applies RxUtil's scheduler
 * transformer, and routes the response to a matching ReBuyView method, or a message from
 * ErrorMessage to requstFail. The requests cover a paged re-buy list, a re-buy button action,
 * reading the cart, deleting cart contents and updating a product count. The presenter keeps no
 * state besides the view. The caller tracks page numbers and chooses between a first load and a
 * load-more, passing both in.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.ReBuyBean;
import com.velmera.com.app.model.bean.ReBuyBtnBean;
import com.velmera.com.app.model.bean.ShopCartBean;
import com.velmera.com.app.model.bean.UpdateProductCountBean;
import com.velmera.com.app.model.body.ReBuyBtnBody;
import com.velmera.com.app.model.body.UpdateProductCountBody;
import com.velmera.com.presenter.presenter.ReBuy;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.ReBuyView;

import rx.Subscriber;

public class ReBuyImpl implements ReBuy{

    /**
     * The only state. Each callback reads it when its response arrives, so it must stay usable for
     * as long as any request started here can still answer.
     */
    private ReBuyView reBuyView;
    public ReBuyImpl(ReBuyView reBuyView) {
        this.reBuyView = reBuyView;
    }

    @Override
    public void loadReBuyInfo(String token, int page, int size, int orderStatus,String action) {
        RetrofitHelper.getApiData().getReBuyList(token, page, size, orderStatus)
                .compose(RxUtil.<ReBuyBean>rxSchedulerHelper())
                .subscribe(new Subscriber<ReBuyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        reBuyView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(ReBuyBean reBuyBean) {
                        // Only the exact, case-sensitive string "up" selects addReBuyInfo. For
                        // example, "up" gives addReBuyInfo, while "down", "UP" or an empty string
                        // all go to addLoadMoreMyOrderInfo. A null action throws
                        // NullPointerException at this call when the response arrives, not when
                        // the request is made.
                        if (!action.equals("up")){
                            reBuyView.addLoadMoreMyOrderInfo(reBuyBean);
                        }else {
                            reBuyView.addReBuyInfo(reBuyBean);
                        }

                    }
                });
    }

    @Override
    public void loadReBuyBtrnInfo(String token, ReBuyBtnBody body) {
        // Sends the ReBuyBtnBody unchanged and passes the ReBuyBtnBean straight to addReBuyBtnInfo
        // without inspecting it.
        RetrofitHelper.getApiData().getReBuyBtn(token, body)
                .compose(RxUtil.<ReBuyBtnBean>rxSchedulerHelper())
                .subscribe(new Subscriber<ReBuyBtnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        reBuyView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(ReBuyBtnBean reBuyBtnBean) {
                        reBuyView.addReBuyBtnInfo(reBuyBtnBean);
                    }
                });
    }

    @Override
    public void loadShopCartInfo(String token) {
        // Same endpoint and same token as loadOpenCartShopInfo. The two differ only in the view
        // method, addShopCartInfo here, which is how the view knows which caller asked.
        RetrofitHelper.getApiData().getPopupAgainBuy(token)
                .compose(RxUtil.<ShopCartBean>rxSchedulerHelper())
                .subscribe(new Subscriber<ShopCartBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        reBuyView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(ShopCartBean shopCartBean) {
                        reBuyView.addShopCartInfo(shopCartBean);
                    }
                });
    }

    @Override
    public void loadDelCartShopInfo(String token) {
        // Takes only the token, so what the server deletes is decided by the token alone. The
        // result goes to addDelShopCartInfo.
        RetrofitHelper.getApiData().getDelReaptAllShopCart(token)
                .compose(RxUtil.<CommonBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        reBuyView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        reBuyView.addDelShopCartInfo(commonBean);
                    }
                });
    }

    @Override
    public void loadOpenCartShopInfo(String token) {
        // Repeats the getPopupAgainBuy request of loadShopCartInfo but reports through
        // addOpenShopCartInfo.
        RetrofitHelper.getApiData().getPopupAgainBuy(token)
                .compose(RxUtil.<ShopCartBean>rxSchedulerHelper())
                .subscribe(new Subscriber<ShopCartBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        reBuyView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(ShopCartBean shopCartBean) {
                        reBuyView.addOpenShopCartInfo(shopCartBean);
                    }
                });
    }

    @Override
    public void loadUpdateProductCountInfo(String token, UpdateProductCountBody body) {
        // The count change travels in UpdateProductCountBody and is not checked here before
        // sending. addSucceedUpdateInfo receives whatever UpdateProductCountBean the server
        // returns; only errors raised by the stream reach requstFail.
        RetrofitHelper.getApiData().getUpdateProductCount(token, body)
                .compose(RxUtil.<UpdateProductCountBean>rxSchedulerHelper())
                .subscribe(new Subscriber<UpdateProductCountBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        reBuyView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(UpdateProductCountBean updateProductCountBean) {
                        reBuyView.addSucceedUpdateInfo(updateProductCountBean);
                    }
                });
    }
}
