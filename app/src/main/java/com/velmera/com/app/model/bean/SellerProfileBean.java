/*
 * Holds a seller's shop profile as plain mutable state. An outer object carries a success flag, a
 * message and one SellerProfileData. That data carries shop details, trade figures and a list of
 * SystemGrouppingVO entries, each pairing an int id with a tag name. No method does more than read
 * or write its own field, so nothing is checked, copied or derived, and the setters can be called
 * in any order. Unset references stay null and unset int fields stay 0.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

public class SellerProfileBean {
        private SellerProfileData data;
        /**
         * Boxed Boolean, unlike the primitive flag in the other beans here, so getSuccess returns
         * null until setSuccess is called. Using it directly in a condition unboxes it and throws
         * NullPointerException in that case.
         */
        private Boolean success;
        private String message;

        public SellerProfileData getData() {
            return data;
        }

        public void setData(SellerProfileData data) {
            this.data = data;
        }

        public Boolean getSuccess() {
            return success;
        }

        public void setSuccess(Boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Static nested class, so it can be built without an outer SellerProfileBean. Callers
         * reach it through getData, which returns null if setData was never called.
         */
        public static class SellerProfileData {
            private String sellerAppkey;
            private String address;
            private String cellphoneNumber;
            private String certificationLevel;
            /**
             * sellerUserId and transactionCount are primitive ints that read 0 when never set, so
             * a real 0 cannot be told apart from a missing value.
             */
            private int sellerUserId;
            private String principal;
            private String shopLogo;
            private String shopTitle;
            private String systemCategoryName;
            /**
             * Boxed Double, so an unset transaction amount is null rather than 0.0 and must be
             * checked before arithmetic.
             */
            private Double transactionAmount;
            private int transactionCount;
            /**
             * The setter stores the caller's list reference and the getter hands back that same
             * reference, so changes made through either show up here. It is null until set.
             */
            private List<SystemGrouppingVO> systemGrouppingVOS;

            public List<SystemGrouppingVO> getSystemGrouppingVOS() {
                return systemGrouppingVOS;
            }

            public void setSystemGrouppingVOS(List<SystemGrouppingVO> systemGrouppingVOS) {
                this.systemGrouppingVOS = systemGrouppingVOS;
            }

            public String getSellerAppkey() {
                return sellerAppkey;
            }

            public void setSellerAppkey(String sellerAppkey) {
                this.sellerAppkey = sellerAppkey;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCellphoneNumber() {
                return cellphoneNumber;
            }

            public void setCellphoneNumber(String cellphoneNumber) {
                this.cellphoneNumber = cellphoneNumber;
            }

            public String getCertificationLevel() {
                return certificationLevel;
            }

            public void setCertificationLevel(String certificationLevel) {
                this.certificationLevel = certificationLevel;
            }

            public int getSellerUserId() {
                return sellerUserId;
            }

            public void setSellerUserId(int sellerUserId) {
                this.sellerUserId = sellerUserId;
            }

            public String getPrincipal() {
                return principal;
            }

            public void setPrincipal(String principal) {
                this.principal = principal;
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

            public String getSystemCategoryName() {
                return systemCategoryName;
            }

            public void setSystemCategoryName(String systemCategoryName) {
                this.systemCategoryName = systemCategoryName;
            }

            public Double getTransactionAmount() {
                return transactionAmount;
            }

            public void setTransactionAmount(Double transactionAmount) {
                this.transactionAmount = transactionAmount;
            }

            public int getTransactionCount() {
                return transactionCount;
            }

            public void setTransactionCount(int transactionCount) {
                this.transactionCount = transactionCount;
            }

            /**
             * One grouping entry: an int id that defaults to 0 and a tag name string that defaults
             * to null.
             */
            public static class SystemGrouppingVO {
                private int systemGrouppingId;
                private String tagName;

                public int getSystemGrouppingId() {
                    return systemGrouppingId;
                }

                public void setSystemGrouppingId(int systemGrouppingId) {
                    this.systemGrouppingId = systemGrouppingId;
                }

                public String getTagName() {
                    return tagName;
                }

                public void setTagName(String tagName) {
                    this.tagName = tagName;
                }
            }
        }
}
