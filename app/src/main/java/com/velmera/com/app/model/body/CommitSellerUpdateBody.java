/*
 * Holds the same shop fields as CommitSellerBody, plus an int sellerUserInfoId that identifies an
 * existing record. The two classes share no common type or parent. A field added to or renamed in
 * one must be changed in the other by hand, or the two will drift apart. As in the other class,
 * every accessor is a plain read or write with no validation, so a partly filled object is stored
 * as it is.
 */
package com.velmera.com.app.model.body;

public class CommitSellerUpdateBody {
    /**
     * Location parts are independent strings. Nothing here keeps province, city and area
     * consistent with each other.
     */
    private String area;
    private String businessLicensePicUrl;
    private String city;
    private String definiteSystemCategoryName;
    private String detailedAddress;
    private String legalPersonIdCard;
    private String legalPersonName;
    private String lineBusiness;
    private String principal;
    private String province;
    private String realShopPhoto;
    private String recommendCode;
    private String shopDescription;
    private String shopTitle;
    /**
     * Defaults to 0 when unset, like sellerUserInfoId, while all String fields default to null.
     */
    private int systemCategoryId;
    /**
     * This is the one field not present in CommitSellerBody. Because it is an int, it reads 0 when
     * unset, which gives no sign that a caller forgot to set it before using the object.
     */
    private int sellerUserInfoId;
    /**
     * Declared last, although its accessors appear first. Member order has no effect on behaviour.
     */
    private String socialCreditCode;

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBusinessLicensePicUrl() {
        return businessLicensePicUrl;
    }

    public void setBusinessLicensePicUrl(String businessLicensePicUrl) {
        this.businessLicensePicUrl = businessLicensePicUrl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDefiniteSystemCategoryName() {
        return definiteSystemCategoryName;
    }

    public void setDefiniteSystemCategoryName(String definiteSystemCategoryName) {
        this.definiteSystemCategoryName = definiteSystemCategoryName;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getLegalPersonIdCard() {
        return legalPersonIdCard;
    }

    public void setLegalPersonIdCard(String legalPersonIdCard) {
        this.legalPersonIdCard = legalPersonIdCard;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public String getLineBusiness() {
        return lineBusiness;
    }

    public void setLineBusiness(String lineBusiness) {
        this.lineBusiness = lineBusiness;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRealShopPhoto() {
        return realShopPhoto;
    }

    public void setRealShopPhoto(String realShopPhoto) {
        this.realShopPhoto = realShopPhoto;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public String getShopDescription() {
        return shopDescription;
    }

    public void setShopDescription(String shopDescription) {
        this.shopDescription = shopDescription;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

    public int getSystemCategoryId() {
        return systemCategoryId;
    }

    public void setSystemCategoryId(int systemCategoryId) {
        this.systemCategoryId = systemCategoryId;
    }

    /**
     * A plain getter. No code here checks that the id is positive or relates it to the other
     * fields.
     */
    public int getSellerUserInfoId() {
        return sellerUserInfoId;
    }

    public void setSellerUserInfoId(int sellerUserInfoId) {
        this.sellerUserInfoId = sellerUserInfoId;
    }
}
