/*
 * Carries a boolean flag, a nullable Double price and an array of order number strings, using
 * plain accessors with no checks.
 */
package com.velmera.com.app.model.bean;

public class PayArgsBean {

    /**
     * Primitive boolean, false until set.
     */
    private  boolean idLable;

    private  Double  price;
    /**
     * The array reference is stored and returned as is, so changing an element through
     * getOrderNumber changes this bean too.
     */
    private String [] orderNumber;

    public boolean isIdLable() {
        return idLable;
    }

    public void setIdLable(boolean idLable) {
        this.idLable = idLable;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String[] getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String[] orderNumber) {
        this.orderNumber = orderNumber;
    }
}
