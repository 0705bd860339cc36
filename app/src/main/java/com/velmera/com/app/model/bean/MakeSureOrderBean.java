/*
 * Models the order-confirmation response: a string code and message, and data with the default
 * address plus one sub-order entry per seller. Each entry bundles the chosen delivery method, the
 * payment method, item count, money total, seller id and a cart string. The classes only hold
 * values, so totals are neither computed nor checked here. Nested types share names with those in
 * MakeOrderSelectAddressBean but are separate classes, so data moves between the two beans only by
 * copying field by field.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

public class MakeSureOrderBean {

    /**
     * code : 1
     * message : OK
     */

    private String code;
    private MakeSureOrderData data;
    private String message;

    /**
     * A text code (sample "1"), compared with equals rather than ==, since == checks references.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public MakeSureOrderData getData() {
        return data;
    }

    public void setData(MakeSureOrderData data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class MakeSureOrderData {

        /**
         * This DefaultAddressVO is not Serializable, unlike the like-named class in
         * MakeOrderSelectAddressBean, so it cannot go through Java serialization as that one can.
         */
        private DefaultAddressVO defaultAddressVO;
        /**
         * One entry per seller's part of the order. The getter hands back the stored list itself,
         * not a copy, and it is null until set.
         */
        private List<SubMakeSureOrderVOList> subMakeSureOrderVOList;

        public DefaultAddressVO getDefaultAddressVO() {
            return defaultAddressVO;
        }

        public void setDefaultAddressVO(DefaultAddressVO defaultAddressVO) {
            this.defaultAddressVO = defaultAddressVO;
        }

        public List<SubMakeSureOrderVOList> getSubMakeSureOrderVOList() {
            return subMakeSureOrderVOList;
        }

        public void setSubMakeSureOrderVOList(List<SubMakeSureOrderVOList> subMakeSureOrderVOList) {
            this.subMakeSureOrderVOList = subMakeSureOrderVOList;
        }

        /**
         * Holds the same four fields as the address type in MakeOrderSelectAddressBean. The id is
         * a primitive that reads 0 when absent.
         */
        public static class DefaultAddressVO {

            private String defaultAddress;
            private String defaultAddressCellPhone;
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
         * One seller's sub-order. In the sample, seller 2534586 has 1 item totalling 1.1, with its
         * delivery and payment choices nested alongside.
         */
        public static class SubMakeSureOrderVOList {

            /**
             * deliveryMethodVO : {"deliveryMethodCode":"cash_pick-up","deliveryMethodMoney":0,"deliveryMethodName":"自提"}
             * payMethodVO : {"choose":true,"methodCode":"man2man","methodName":"面对面"}
             * productItemCount : 1
             * productItemMoneyCount : 1.1
             * sellerUserId : 2534586
             */

            private DeliveryMethodVO deliveryMethodVO;
            private PayMethodVO payMethodVO;
            /**
             * A primitive defaulting to 0, so an absent count and an empty sub-order look alike.
             */
            private int productItemCount;
            /**
             * Boxed and null when absent, so unboxing throws NullPointerException. As a binary
             * double, 1.1 is inexact: 1.1 + 2.2 evaluates to 3.3000000000000003 and shows that way
             * unless formatted.
             */
            private Double productItemMoneyCount;
            private int sellerUserId;
            /**
             * Kept as an opaque String. Nothing here parses or checks its format.
             */
            private String systemShoppingCartStr;

            public DeliveryMethodVO getDeliveryMethodVO() {
                return deliveryMethodVO;
            }

            public void setDeliveryMethodVO(DeliveryMethodVO deliveryMethodVO) {
                this.deliveryMethodVO = deliveryMethodVO;
            }

            public PayMethodVO getPayMethodVO() {
                return payMethodVO;
            }

            public void setPayMethodVO(PayMethodVO payMethodVO) {
                this.payMethodVO = payMethodVO;
            }

            public int getProductItemCount() {
                return productItemCount;
            }

            public void setProductItemCount(int productItemCount) {
                this.productItemCount = productItemCount;
            }

            public Double getProductItemMoneyCount() {
                return productItemMoneyCount;
            }

            public void setProductItemMoneyCount(Double productItemMoneyCount) {
                this.productItemMoneyCount = productItemMoneyCount;
            }

            public int getSellerUserId() {
                return sellerUserId;
            }

            public void setSellerUserId(int sellerUserId) {
                this.sellerUserId = sellerUserId;
            }

            public String getSystemShoppingCartStr() {
                return systemShoppingCartStr;
            }

            public void setSystemShoppingCartStr(String systemShoppingCartStr) {
                this.systemShoppingCartStr = systemShoppingCartStr;
            }

            /**
             * The delivery choice for this sub-order. Its money is a nullable Double here, not the
             * int used in the address-selection bean.
             */
            public static class DeliveryMethodVO {
                /**
                 * deliveryMethodCode : cash_pick-up
                 * deliveryMethodMoney : 0
                 * deliveryMethodName : 自提
                 */

                private String deliveryMethodCode;
                /**
                 * Adding this to productItemMoneyCount unboxes both, which throws
                 * NullPointerException if either is null. With the sample values, 1.1 + 0.0 = 1.1.
                 */
                private Double deliveryMethodMoney;
                private String deliveryMethodName;

                public String getDeliveryMethodCode() {
                    return deliveryMethodCode;
                }

                public void setDeliveryMethodCode(String deliveryMethodCode) {
                    this.deliveryMethodCode = deliveryMethodCode;
                }

                public Double getDeliveryMethodMoney() {
                    return deliveryMethodMoney;
                }

                public void setDeliveryMethodMoney(Double deliveryMethodMoney) {
                    this.deliveryMethodMoney = deliveryMethodMoney;
                }

                public String getDeliveryMethodName() {
                    return deliveryMethodName;
                }

                public void setDeliveryMethodName(String deliveryMethodName) {
                    this.deliveryMethodName = deliveryMethodName;
                }
            }

            /**
             * The payment method for this sub-order. choose is a primitive boolean, so an absent
             * flag reads false, the same as "not chosen".
             */
            public static class PayMethodVO {
                /**
                 * choose : true
                 * methodCode : man2man
                 * methodName : 面对面
                 */

                private boolean choose;
                private String methodCode;
                private String methodName;

                /**
                 * Reports the stored flag as set, with no check against other entries. Nothing
                 * here stops several sub-orders' methods from all being chosen.
                 */
                public boolean isChoose() {
                    return choose;
                }

                public void setChoose(boolean choose) {
                    this.choose = choose;
                }

                public String getMethodCode() {
                    return methodCode;
                }

                public void setMethodCode(String methodCode) {
                    this.methodCode = methodCode;
                }

                public String getMethodName() {
                    return methodName;
                }

                public void setMethodName(String methodName) {
                    this.methodName = methodName;
                }
            }
        }
    }
}
