/*
 * Holds one order-summary response: a success flag and message at the top, with a single order
 * record under data that carries seller details and a list of product entries. Every class is a
 * plain holder of fields with getters and setters, and nothing validates, computes or defaults
 * values beyond Java's own null, 0 or false. Field names match the keys quoted in the sample
 * comments, so renaming a field breaks that correspondence.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

public class HomeOrderBean {

    /**
     * success : true
     * message : OK
     */

    private boolean success;
    private String message;
    /**
     * Nothing ties this to success. A response marked successful can still leave data null, so
     * callers null-check getData() before reading the order.
     */
    private HomeOrderData data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public HomeOrderData getData() {
        return data;
    }

    public void setData(HomeOrderData data) {
        this.data = data;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One order as shown in a summary list. Its seller and product children are nested types that
     * are filled and read through this record.
     */
    public static class HomeOrderData {



        /**
         * orderNumber : 254591024751590400
         * orderType : 人民币支付
         * actualPaymentAmount : 1.1
         * systemOrderId : 49378
         * orderStatus : 待付款
         * productCount : 2
         * canAfterSale : true
         * wait2Payment : 0.0
         */

        private String orderNumber;
        private String orderType;
        /**
         * Boxed, so an absent amount stays null. Unboxing it into a double, for example in
         * arithmetic, throws NullPointerException.
         */
        private Double actualPaymentAmount;
        private int systemOrderId;
        private String orderStatus;
        /**
         * Stored separately from productVOList. No code keeps the two in step, so a count of 2
         * does not guarantee two list entries.
         */
        private int productCount;
        private SellerInfoVO sellerInfoVO;
        /**
         * A three-state Boolean: true, false or null. Writing if (getCanAfterSale()) throws
         * NullPointerException on null, while Boolean.TRUE.equals(...) treats null as false.
         */
        private Boolean canAfterSale;
        /**
         * Unlike actualPaymentAmount, this is a primitive that defaults to 0.0, so an absent value
         * and a real zero look the same.
         */
        private double wait2Payment;
        private List<ProductVOList> productVOList;

        public SellerInfoVO getSellerInfoVO() {
            return sellerInfoVO;
        }

        public void setSellerInfoVO(SellerInfoVO sellerInfoVO) {
            this.sellerInfoVO = sellerInfoVO;
        }

        public double getWait2Payment() {
            return wait2Payment;
        }

        public void setWait2Payment(double wait2Payment) {
            this.wait2Payment = wait2Payment;
        }

        public Boolean getCanAfterSale() {
            return canAfterSale;
        }

        public void setCanAfterSale(Boolean canAfterSale) {
            this.canAfterSale = canAfterSale;
        }

        /**
         * The sample 254591024751590400 is about 2.5×10^17. That is beyond int range and above
         * 2^53 ≈ 9.0×10^15, where doubles stop holding every integer, so keeping it as a String
         * preserves all digits.
         */
        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public Double getActualPaymentAmount() {
            return actualPaymentAmount;
        }

        public void setActualPaymentAmount(Double actualPaymentAmount) {
            this.actualPaymentAmount = actualPaymentAmount;
        }

        public int getSystemOrderId() {
            return systemOrderId;
        }

        public void setSystemOrderId(int systemOrderId) {
            this.systemOrderId = systemOrderId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getProductCount() {
            return productCount;
        }

        public void setProductCount(int productCount) {
            this.productCount = productCount;
        }


        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this bean;
         * it is null until set.
         */
        public List<ProductVOList> getProductVOList() {
            return productVOList;
        }

        public void setProductVOList(List<ProductVOList> productVOList) {
            this.productVOList = productVOList;
        }

        /**
         * Seller identity and shop display data for the order. The int ids default to 0 when
         * absent, which cannot be told apart from a real id of 0.
         */
        public static class SellerInfoVO {
            /**
             * sellerUserId : 66217
             * sellerUserInfoId : 65954
             */

            private String sellerAppkey;
            private int sellerUserId;
            private int sellerUserInfoId;
            private String shopLogo;
            private String shopTitle;

            public String getSellerAppkey() {
                return sellerAppkey;
            }

            public void setSellerAppkey(String sellerAppkey) {
                this.sellerAppkey = sellerAppkey;
            }

            public int getSellerUserId() {
                return sellerUserId;
            }

            public void setSellerUserId(int sellerUserId) {
                this.sellerUserId = sellerUserId;
            }

            public int getSellerUserInfoId() {
                return sellerUserInfoId;
            }

            public void setSellerUserInfoId(int sellerUserInfoId) {
                this.sellerUserInfoId = sellerUserInfoId;
            }

            public String getShopLogo() {
                return shopLogo;
            }

            public void setShopLogo(String shopLogo) {
                this.shopLogo = shopLogo;
            }

            public String getShopTitle() {
                return shopTitle;
            }

            public void setShopTitle(String shopTitle) {
                this.shopTitle = shopTitle;
            }
        }

        /**
         * A single product entry, a photo string and its quantity, despite the List in the name;
         * the list itself lives in productVOList.
         */
        public static class ProductVOList {
            /**
             * count : 1
             */

            private String productItemPhoto;
            private int count;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getProductItemPhoto() {
                return productItemPhoto;
            }

            public void setProductItemPhoto(String productItemPhoto) {
                this.productItemPhoto = productItemPhoto;
            }
        }
    }


}
