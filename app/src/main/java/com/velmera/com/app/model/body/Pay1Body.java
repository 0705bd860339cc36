/*
 * Wraps a String array of order numbers, which is stored and returned as the same array reference.
 */
package com.velmera.com.app.model.body;

public class Pay1Body {
    private String[] orderNumberList ;

    public String[] getOrderNumberList() {
        return orderNumberList;
    }

    public void setOrderNumberList(String[] orderNumberList) {
        this.orderNumberList = orderNumberList;
    }
}
