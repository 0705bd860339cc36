package com.velmera.com.presenter.presenter;

public interface GetProvinceCityArea {
    /**
     * The token comes first, as elsewhere, then the province, city and area ids.
     */
    void loadProvinceCityAreaInfo(String token, String provinceId,String cityId,String areaId);
}
