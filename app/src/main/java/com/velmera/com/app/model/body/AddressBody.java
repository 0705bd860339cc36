/*
 * Request body for an address; each field has a setter only, so callers fill it and nothing here
 * reads it back.
 */
package com.velmera.com.app.model.body;

/** New or edited shipping address; id 0 adds one. */
public class AddressBody {
    /**
     * Defaults to 0, so leaving setId uncalled sends the add case.
     */
    private int id;
    private String userName;
    private String userPhone;
    private String province;
    private String city;
    private String area;
    private String detailedAddress;

    public void setId(int id) { this.id = id; }
    public void setUserName(String userName) { this.userName = userName; }
    public void setUserPhone(String userPhone) { this.userPhone = userPhone; }
    public void setProvince(String province) { this.province = province; }
    public void setCity(String city) { this.city = city; }
    public void setArea(String area) { this.area = area; }
    public void setDetailedAddress(String detailedAddress) { this.detailedAddress = detailedAddress; }
}
