/*
 * Holds three strings: suggestion text, a system type and an app code. All are null until set and
 * are stored without trimming or length checks.
 */
package com.velmera.com.app.model.body;

public class FeedBackBody {
    private String suggest,systemType;
    private String appCode;

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }
}
