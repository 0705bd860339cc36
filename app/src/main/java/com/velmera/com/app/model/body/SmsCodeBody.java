/*
 * Holds one phone number string, kept without format or length checks and null until set.
 */
package com.velmera.com.app.model.body;

public class SmsCodeBody {
    private String cellphoneNumber;

    public String getCellphoneNumber() {
        return cellphoneNumber;
    }

    public void setCellphoneNumber(String cellphoneNumber) {
        this.cellphoneNumber = cellphoneNumber;
    }
}
