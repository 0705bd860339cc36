/*
 * Holds five payment parameters as strings, with field names spelled as in the parsed text;
 * getters return them unchanged, so even the timestamp stays a string.
 */
package com.velmera.com.app.model.bean;

/** WeChat Pay request parameters, parsed from OnLinePayBean orderInfo. */
public class WeiXinPay {
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPartnerid() { return partnerid; }
    public String getPrepayid() { return prepayid; }
    public String getNoncestr() { return noncestr; }
    public String getTimestamp() { return timestamp; }
    public String getSign() { return sign; }
}
