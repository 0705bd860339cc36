/*
 * Single callback delivering an AwayBuyBean result to the implementing screen.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.AwayBuyBean;
import com.velmera.com.base.BaseView;

public interface AwayBuyView extends BaseView{
    void addAwayBuyInfo(AwayBuyBean awayBuyBean);
}
