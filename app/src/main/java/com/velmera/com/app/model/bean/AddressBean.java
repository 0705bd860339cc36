/*
 * Holds the address-list reply: a success flag and the list of addresses, each with a full address
 * line and its province, city, area and street parts.
 */
package com.velmera.com.app.model.bean;

import java.io.Serializable;
import java.util.List;

/** The user's shipping addresses. */
public class AddressBean {
    private boolean success;
    /**
     * Null, not empty, when absent.
     */
    private List<AddressData> data;

    public boolean isSuccess() { return success; }
    public List<AddressData> getData() { return data; }

    /**
     * Serializable so an address can be put in an Intent or Bundle and passed to another screen.
     */
    public static class AddressData implements Serializable {
        private int id;
        private String userName;
        private String userPhone;
        private String fullAddress;
        private String province;
        private String city;
        private String area;
        private String detailedAddress;

        public int getId() { return id; }
        public String getUserName() { return userName; }
        public String getUserPhone() { return userPhone; }
        public String getFullAddress() { return fullAddress; }
        public String getProvince() { return province; }
        public String getCity() { return city; }
        public String getArea() { return area; }
        public String getDetailedAddress() { return detailedAddress; }
    }
}
