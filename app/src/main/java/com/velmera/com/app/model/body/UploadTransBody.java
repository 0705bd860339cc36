/*
 * Carries the shipping details of an after-sale request: its afterSaleId, how it is sent, the
 * logistics company and tracking number, and a free-text memo.
 */
package com.velmera.com.app.model.body;

public class UploadTransBody {
    private int afterSaleId;
    private String deliveryMethod;
    private String logisticsCompany;
    private String logisticsNumber;
    private String memo;

    public void setAfterSaleId(int afterSaleId) { this.afterSaleId = afterSaleId; }
    public void setDeliveryMethod(String deliveryMethod) { this.deliveryMethod = deliveryMethod; }
    public void setLogisticsCompany(String logisticsCompany) { this.logisticsCompany = logisticsCompany; }
    public void setLogisticsNumber(String logisticsNumber) { this.logisticsNumber = logisticsNumber; }
    public void setMemo(String memo) { this.memo = memo; }
}
