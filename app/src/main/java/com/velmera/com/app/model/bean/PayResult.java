/*
 * Copies two entries of a payment result map into fields once, at construction; a missing key
 * leaves its field null, and a null map throws a NullPointerException.
 */
package com.velmera.com.app.model.bean;

import java.util.Map;

/** Alipay result, read from the map PayTask.payV2 returns. */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() { return resultStatus; }
    public String getResult() { return result; }
}
