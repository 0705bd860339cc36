/*
 * Collects the fields of a shop record as one object: location split into province, city, area and
 * detailed address, a licence picture and a shop photo, legal-person name and id card, a credit
 * code, a category id and name, a description and a title. Each field is written and read
 * unchanged. Nothing here checks format or length, or that the category id matches the category
 * name, so those rules belong to the code that fills or reads the object.
 */
package com.velmera.com.app.model.body;

public class CommitSellerBody {
    /**
     * Location parts are separate strings with no link between them. A city need not belong to the
     * given province unless the caller makes sure it does.
     */
    private String area;
    private String businessLicensePicUrl;
    private String city;
    private String definiteSystemCategoryName;
    private String detailedAddress;
    /**
     * Identity text is stored as a plain String with no masking or format checks. An empty or
     * malformed value passes through unchanged.
     */
    private String legalPersonIdCard;
    private String legalPersonName;
    private String lineBusiness;
    private String principal;
    private String province;
    private String realShopPhoto;
    /**
     * Optional-looking fields such as this one get no special handling: an unset value is simply
     * null, just like a required field left empty.
     */
    private String recommendCode;
    private String shopDescription;
    private String shopTitle;
    /**
     * This is the only field that is not a String. As an int it defaults to 0 when unset, while
     * every String field here defaults to null, so a missing category shows up as 0.
     */
    private int systemCategoryId;
    /**
     * Declared last, although its accessors come first in the class. The order of members has no
     * effect on behaviour.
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
}
