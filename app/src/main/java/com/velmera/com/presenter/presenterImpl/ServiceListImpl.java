package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.ServiceListBean;
import com.velmera.com.presenter.presenter.ServiceList;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.ServiceListView;

import rx.Subscriber;

/**
 * Presenter for the paged after-sale service list.
 */
public class ServiceListImpl implements ServiceList {

    private ServiceListView listView;

    public ServiceListImpl(ServiceListView listView) {
        this.listView = listView;
    }

    /**
     * The page number and page size are sent. An action of "up" replaces the list, any
     * other value appends, and a null action throws in onNext.
     */
    @Override
    public void loadServiceListInfo(String token, int page, int size, final String action) {
        RetrofitHelper.getApiData().getServiceList(token, page, size)
                .compose(RxUtil.<ServiceListBean>rxSchedulerHelper())
                .subscribe(new Subscriber<ServiceListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(ServiceListBean serviceListBean) {
                        if (!action.equals("up")) {
                            listView.addLoadMoreServiceListInfo(serviceListBean);
                        } else {
                            listView.addServiceListInfo(serviceListBean);
                        }
                    }
                });
    }
}
