/*
 * Mutable holder for one item in an after-sale request. It groups shop details, the item's name,
 * image, count, sort and price, several ids (good, item, order, after-sale record) and the refund
 * and modified amounts. No logic is kept here: each field has one getter and one setter that read
 * or replace it directly. Money values are boxed Double and stay null until set, while the int ids
 * default to 0.
 */
package com.velmera.com.app.model.bean;

public class ApplyServiceGoodBean {

    /**
     * Shop-side fields; the good fields below describe the item itself.
     */
    private String shopTitle;
    private String shopUrl;
    private String sellerAppkey;

    private String goodName;
    private String goodImg;
    /**
     * Count and sort are Strings, so callers must parse them before doing any arithmetic.
     */
    private String goodCount;
    private String goodSort;
    private Double goodPrice;

    /**
     * Several more fields are declared further down beside their accessors; Java allows fields
     * anywhere in the class body, so their position has no effect.
     */
    private int goodId;

    public int getAfterSaleId() {
        return afterSaleId;
    }

    public void setAfterSaleId(int afterSaleId) {
        this.afterSaleId = afterSaleId;
    }

    public int getAfterSaleRefProductId() {
        return afterSaleRefProductId;
    }

    public void setAfterSaleRefProductId(int afterSaleRefProductId) {
        this.afterSaleRefProductId = afterSaleRefProductId;
    }

    private int afterSaleId;
    private int afterSaleRefProductId;

    public Double getProductRefundMoney() {
        return productRefundMoney;
    }

    public void setProductRefundMoney(Double productRefundMoney) {
        this.productRefundMoney = productRefundMoney;
    }

    /**
     * Boxed like goodPrice, so null means no refund amount has been set yet.
     */
    private Double productRefundMoney;

    /**
     * The accessor names follow the field spelling tpye, so renaming either one changes the
     * property name seen through the getter and setter.
     */
    public String getTpye() {
        return tpye;
    }

    public void setTpye(String tpye) {
        this.tpye = tpye;
    }

    private String tpye;

    public int getSystemOrderId() {
        return systemOrderId;
    }

    public void setSystemOrderId(int systemOrderId) {
        this.systemOrderId = systemOrderId;
    }

    private int systemOrderId;

    public int getGoodItemId() {
        return goodItemId;
    }

    public void setGoodItemId(int goodItemId) {
        this.goodItemId = goodItemId;
    }

    private int goodItemId;

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public Double getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(Double goodPrice) {
        this.goodPrice = goodPrice;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getSellerAppkey() {
        return sellerAppkey;
    }

    public void setSellerAppkey(String sellerAppkey) {
        this.sellerAppkey = sellerAppkey;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodImg() {
        return goodImg;
    }

    public void setGoodImg(String goodImg) {
        this.goodImg = goodImg;
    }

    public String getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(String goodCount) {
        this.goodCount = goodCount;
    }

    public String getGoodSort() {
        return goodSort;
    }

    public void setGoodSort(String goodSort) {
        this.goodSort = goodSort;
    }

    public Double getModifyAmount() {
        return modifyAmount;
    }

    public void setModifyAmount(Double modifyAmount) {
        this.modifyAmount = modifyAmount;
    }

    /**
     * Boxed Double, so it reads null until setModifyAmount is called.
     */
    private Double modifyAmount;
}
