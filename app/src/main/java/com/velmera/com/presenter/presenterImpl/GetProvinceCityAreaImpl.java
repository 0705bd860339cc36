/*
 * Loads one level of the region hierarchy (province, city or area) and routes the AreaBean to the
 * matching view callback. The level is chosen by which of the three ids are empty strings, checked
 * in the order regionId, cityId, areaId.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.AreaBean;
import com.velmera.com.presenter.presenter.GetProvinceCityArea;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.GetProvinceCityAreaView;

import rx.Subscriber;

public class GetProvinceCityAreaImpl implements GetProvinceCityArea {
    GetProvinceCityAreaView getProvinceCityAreaView;

    public GetProvinceCityAreaImpl(GetProvinceCityAreaView getProvinceCityAreaView) {
        this.getProvinceCityAreaView = getProvinceCityAreaView;
    }

    @Override
    public void loadProvinceCityAreaInfo(String userToken, final String regionId,
                                         final String cityId,final String areaId) {
        RetrofitHelper.getApiData().getProvinceCityArea(userToken,regionId,cityId,areaId)
                .compose(RxUtil.<AreaBean>rxSchedulerHelper())
                .subscribe(new Subscriber<AreaBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getProvinceCityAreaView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(AreaBean areaBean) {

                        // For example, regionId "" gives getProvinceSucceed whatever the other ids
                        // hold; regionId "11" with cityId "" gives getCitySucceed; regionId and
                        // cityId set with areaId "" gives getAreaSucceed. When all three are
                        // non-empty, no callback runs, and a null id reaching its check throws
                        // NullPointerException.
                        if (regionId.equals("")){
                            getProvinceCityAreaView.getProvinceSucceed(areaBean);
                        }else if (cityId.equals("")){
                            getProvinceCityAreaView.getCitySucceed(areaBean);
                        }else if (areaId.equals("")){
                            getProvinceCityAreaView.getAreaSucceed(areaBean);
                        }
                    }
                });
    }
}
