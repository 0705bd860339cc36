/*
 * Declares a load by orderId and a step-two post carrying a SureShouHuoStepBody, both with the
 * token.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.SureShouHuoStepBody;

public interface SureShouHuo {

    void loadSureShouHuoInfo(String token, int orderId);
    void loadSureShouHuoStepTwoInfo(String token, SureShouHuoStepBody sureShouHuoStepBody);

}
