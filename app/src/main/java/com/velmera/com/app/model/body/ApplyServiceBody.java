/*
 * Gathers the values for one product line of an after-sale request: the item's ids and count,
 * photo, name, category and price, a reason and description, a type string, image URLs and several
 * money amounts. Every accessor is a direct read or write with no checks and no derived values.
 * Any consistency between count, price, refund and modified amount must therefore be kept by the
 * caller; this class will hold contradictory values without complaint.
 */
package com.velmera.com.app.model.body;

import java.util.List;

public class ApplyServiceBody {
    /**
     * The setter stores the caller's list reference, so later changes to that list are visible
     * through getImageUrlList.
     */
    private List<String> imageUrlList;
    private String problemDescription;
    private int productId;
    private String productItemCategory;
    private int productItemCount;
    private int productItemId;
    private String productItemPhoto;
    /**
     * Declared as the Double wrapper rather than double, so it reads back null when never set.
     * Unboxing a null into a double, for example in arithmetic, throws NullPointerException.
     */
    private Double productItemPrice;
    private String productName;
    private String reason;
    /**
     * A plain int, so an order id left unset reads as 0 rather than null.
     */
    private int systemOrderId;
    private String type;
    private Double productRefundMoney;//退款金额 ；
    /**
     * These two use Integer wrappers, unlike the int ids above, so an absent after-sale id or
     * reference stays null instead of becoming 0.
     */
    private Integer afterSaleId;
    private Integer afterSaleRefProductId ;

    public Integer getAfterSaleId() {
        return afterSaleId;
    }

    public void setAfterSaleId(Integer afterSaleId) {
        this.afterSaleId = afterSaleId;
    }

    public Integer getAfterSaleRefProductId() {
        return afterSaleRefProductId;
    }

    public void setAfterSaleRefProductId(Integer afterSaleRefProductId) {
        this.afterSaleRefProductId = afterSaleRefProductId;
    }

    public Double getProductRefundMoney() {
        return productRefundMoney;
    }

    /**
     * Returns modifyAmount, whose field is declared further down. Java resolves fields regardless
     * of where in the class they appear, so the order is harmless.
     */
    public Double getModifyAmount() {
        return modifyAmount;
    }

    public void setModifyAmount(Double modifyAmount) {
        this.modifyAmount = modifyAmount;
    }

    /**
     * Null until setModifyAmount is called. No code here ties it to productRefundMoney or
     * productItemPrice, so setting one never changes the others.
     */
    private Double modifyAmount;
    public void setProductRefundMoney(Double productRefundMoney) {
        this.productRefundMoney = productRefundMoney;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductItemCategory() {
        return productItemCategory;
    }

    public void setProductItemCategory(String productItemCategory) {
        this.productItemCategory = productItemCategory;
    }

    public int getProductItemCount() {
        return productItemCount;
    }

    public void setProductItemCount(int productItemCount) {
        this.productItemCount = productItemCount;
    }

    public int getProductItemId() {
        return productItemId;
    }

    public void setProductItemId(int productItemId) {
        this.productItemId = productItemId;
    }

    public String getProductItemPhoto() {
        return productItemPhoto;
    }

    public void setProductItemPhoto(String productItemPhoto) {
        this.productItemPhoto = productItemPhoto;
    }

    public Double getProductItemPrice() {
        return productItemPrice;
    }

    public void setProductItemPrice(Double productItemPrice) {
        this.productItemPrice = productItemPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getSystemOrderId() {
        return systemOrderId;
    }

    public void setSystemOrderId(int systemOrderId) {
        this.systemOrderId = systemOrderId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class ImageUrlList {

    }
}
