/*
 * Holds a success flag and, under data, whether offline payment is allowed, the amounts paid and
 * still owed, and two times kept as strings.
 */
package com.velmera.com.app.model.bean;

/** Payment state of an order about to be confirmed as received. */
public class SureShouHuoBean {
    private boolean success;
    private SureShouHuoData data;

    public boolean getSuccess() { return success; }
    public SureShouHuoData getData() { return data; }

    public static class SureShouHuoData {
        private boolean canOfflinePay;
        /**
         * Both amounts are boxed and may be null; unboxing a missing one throws.
         */
        private Double payMoney;
        private String payTime;
        private Double wait2PayMoney;
        private String zhangqiExpireTime;

        public boolean getCanOfflinePay() { return canOfflinePay; }
        public Double getPayMoney() { return payMoney; }
        public String getPayTime() { return payTime; }
        public Double getWait2PayMoney() { return wait2PayMoney; }
        public String getZhangqiExpireTime() { return zhangqiExpireTime; }
    }
}
