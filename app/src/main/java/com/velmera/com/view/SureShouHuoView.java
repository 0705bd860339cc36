/*
 * Two-step callbacks: the first delivers a SureShouHuoBean, the step-two callback a CommonBean.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.SureShouHuoBean;
import com.velmera.com.base.BaseView;

public interface SureShouHuoView extends BaseView {

    void addSureShouHuoInfo(SureShouHuoBean sureShouHuoBean);

    void addSureShouHuoStepTwoInfo(CommonBean commonBean);

}
