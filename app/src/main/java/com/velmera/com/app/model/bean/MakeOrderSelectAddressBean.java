/*
 * Models the response used when choosing a delivery address for a new order: a string code and
 * message, plus data holding the default address and one delivery-method entry per seller. All
 * classes only store what is set, so nothing checks that an address is present or that each seller
 * appears once. Only DefaultAddressVO is Serializable, so it alone can pass through Java
 * serialization apart from the rest of the response.
 */
package com.velmera.com.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class MakeOrderSelectAddressBean {


    /**
     * code : 1
     * message : OK
     */

    private String code;
    /**
     * May be null when the response carries no data. Callers check it before reaching the address
     * or delivery list.
     */
    private MakeOrderSelectAddressData data;
    private String message;

    /**
     * The code is text (the sample is "1"), so compare it with "1".equals(code). Using == compares
     * references and can fail for equal text.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public MakeOrderSelectAddressData getData() {
        return data;
    }

    public void setData(MakeOrderSelectAddressData data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class MakeOrderSelectAddressData {

        private DefaultAddressVO defaultAddressVO;
        /**
         * Expected to hold one entry per seller, matched by sellerId, though no code enforces
         * uniqueness. The returned list is the stored reference and may be null.
         */
        private List<SellerDeliveryMethodVOList> sellerDeliveryMethodVOList;

        public DefaultAddressVO getDefaultAddressVO() {
            return defaultAddressVO;
        }

        public void setDefaultAddressVO(DefaultAddressVO defaultAddressVO) {
            this.defaultAddressVO = defaultAddressVO;
        }

        public List<SellerDeliveryMethodVOList> getSellerDeliveryMethodVOList() {
            return sellerDeliveryMethodVOList;
        }

        public void setSellerDeliveryMethodVOList(List<SellerDeliveryMethodVOList> sellerDeliveryMethodVOList) {
            this.sellerDeliveryMethodVOList = sellerDeliveryMethodVOList;
        }

        /**
         * Serializable with no serialVersionUID, so Java derives one from the class shape. Adding
         * or removing a field changes it, and data serialized under the old shape then fails to
         * deserialize.
         */
        public static class DefaultAddressVO implements Serializable {

            private String defaultAddress;
            private String defaultAddressCellPhone;
            /**
             * A primitive int, so an absent id reads as 0.
             */
            private int defaultAddressId;
            private String defaultAddressUserName;

            public String getDefaultAddress() {
                return defaultAddress;
            }

            public void setDefaultAddress(String defaultAddress) {
                this.defaultAddress = defaultAddress;
            }

            public String getDefaultAddressCellPhone() {
                return defaultAddressCellPhone;
            }

            public void setDefaultAddressCellPhone(String defaultAddressCellPhone) {
                this.defaultAddressCellPhone = defaultAddressCellPhone;
            }

            public int getDefaultAddressId() {
                return defaultAddressId;
            }

            public void setDefaultAddressId(int defaultAddressId) {
                this.defaultAddressId = defaultAddressId;
            }

            public String getDefaultAddressUserName() {
                return defaultAddressUserName;
            }

            public void setDefaultAddressUserName(String defaultAddressUserName) {
                this.defaultAddressUserName = defaultAddressUserName;
            }
        }

        /**
         * One seller's delivery option, a single entry despite the List in its name, pairing
         * sellerId with that seller's method.
         */
        public static class SellerDeliveryMethodVOList {
            /**
             * sellerId : 2534586
             * deliveryMethodVO : {"deliveryMethodCode":"express_delivery","deliveryMethodMoney":0,"deliveryMethodName":"邮寄"}
             */

            private int sellerId;
            private DeliveryMethodVO deliveryMethodVO;


            public DeliveryMethodVO getDeliveryMethodVO() {
                return deliveryMethodVO;
            }

            public void setDeliveryMethodVO(DeliveryMethodVO deliveryMethodVO) {
                this.deliveryMethodVO = deliveryMethodVO;
            }

            public int getSellerId() {
                return sellerId;
            }

            public void setSellerId(int sellerId) {
                this.sellerId = sellerId;
            }

            public static class DeliveryMethodVO {
                /**
                 * deliveryMethodCode : express_delivery
                 * deliveryMethodMoney : 0
                 * deliveryMethodName : 邮寄
                 */

                private String deliveryMethodCode;
                /**
                 * A whole-number int (sample 0), unlike the Double of the same name in
                 * MakeSureOrderBean. The two DeliveryMethodVO classes are distinct and cannot be
                 * assigned to each other.
                 */
                private int deliveryMethodMoney;
                private String deliveryMethodName;

                public String getDeliveryMethodCode() {
                    return deliveryMethodCode;
                }

                public void setDeliveryMethodCode(String deliveryMethodCode) {
                    this.deliveryMethodCode = deliveryMethodCode;
                }

                public int getDeliveryMethodMoney() {
                    return deliveryMethodMoney;
                }

                public void setDeliveryMethodMoney(int deliveryMethodMoney) {
                    this.deliveryMethodMoney = deliveryMethodMoney;
                }

                public String getDeliveryMethodName() {
                    return deliveryMethodName;
                }

                public void setDeliveryMethodName(String deliveryMethodName) {
                    this.deliveryMethodName = deliveryMethodName;
                }
            }


        }
    }
}
