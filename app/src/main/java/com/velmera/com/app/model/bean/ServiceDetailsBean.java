/*
 * Describes one after-sale request in full: ids, type, refund amount, times kept as strings, photo
 * URLs, the product involved, the seller, both parties' addresses and the two shipments. Buyer and
 * seller share the AddressVO type and the two shipments share LogisticsVO, so one field set serves
 * each pair. Every getter returns its field as stored and there are no setters, so the object is
 * read-only once filled.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** One after-sale request. */
public class ServiceDetailsBean {
    /**
     * Defaults to false, so a reply without the flag reads as a failure; message carries the
     * accompanying text.
     */
    private boolean success;
    private String message;
    private ServiceDetailsData data;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public ServiceDetailsData getData() { return data; }

    public static class ServiceDetailsData {
        private int id;
        private int systemOrderId;
        private String type;
        /**
         * Boxed, so it may be null; unboxing a missing amount throws instead of giving 0.
         */
        private Double refundMoney;
        /**
         * The four times are plain strings, so nothing here parses or orders them.
         */
        private String createTime;
        private String closeTime;
        private String completeTime;
        private String restHandleTime;
        /**
         * Null when absent rather than empty, so check it before iterating.
         */
        private List<String> photoUrlList;
        private AfterSaleProductVO afterSaleProductVO;
        private SellerUserVO sellerUserVO;
        /**
         * Either address or shipment may be null if the reply omits it, so check each before
         * reading its fields.
         */
        private AddressVO buyerAddressVO;
        private AddressVO sellerAddressVO;
        private LogisticsVO afterSaleBuyerLogisticsVO;
        private LogisticsVO afterSaleSellerLogisticsVO;

        public int getId() { return id; }
        public int getSystemOrderId() { return systemOrderId; }
        public String getType() { return type; }
        public Double getRefundMoney() { return refundMoney; }
        public String getCreateTime() { return createTime; }
        public String getCloseTime() { return closeTime; }
        public String getCompleteTime() { return completeTime; }
        public String getRestHandleTime() { return restHandleTime; }
        public List<String> getPhotoUrlList() { return photoUrlList; }
        public AfterSaleProductVO getAfterSaleProductVO() { return afterSaleProductVO; }
        public SellerUserVO getSellerUserVO() { return sellerUserVO; }
        public AddressVO getBuyerAddressVO() { return buyerAddressVO; }
        public AddressVO getSellerAddressVO() { return sellerAddressVO; }
        public LogisticsVO getAfterSaleBuyerLogisticsVO() { return afterSaleBuyerLogisticsVO; }
        public LogisticsVO getAfterSaleSellerLogisticsVO() { return afterSaleSellerLogisticsVO; }

        public static class AfterSaleProductVO {
            private int id;
            private int productId;
            private int productItemId;
            private int productItemCount;
            private String productName;
            private String productItemName;
            private String productItemPhoto;
            private String reason;
            private String problemDescription;
            /**
             * A per-product status string, separate from the request's own type.
             */
            private String status;
            /**
             * modifyAmount and productRefundMoney are boxed and may be null, unlike the int ids
             * and count, which read 0 when absent.
             */
            private Double modifyAmount;
            private Double productRefundMoney;

            public int getId() { return id; }
            public int getProductId() { return productId; }
            public int getProductItemId() { return productItemId; }
            public int getProductItemCount() { return productItemCount; }
            public String getProductName() { return productName; }
            public String getProductItemName() { return productItemName; }
            public String getProductItemPhoto() { return productItemPhoto; }
            public String getReason() { return reason; }
            public String getProblemDescription() { return problemDescription; }
            public String getStatus() { return status; }
            public Double getModifyAmount() { return modifyAmount; }
            public Double getProductRefundMoney() { return productRefundMoney; }
        }

        /**
         * Distinct from ProductDetailsBean's seller type even though most fields match; this one
         * adds shopUrl and drops certificationLevel.
         */
        public static class SellerUserVO {
            private int sellerUserId;
            private String sellerAppkey;
            private String shopTitle;
            private String shopLogo;
            private String shopUrl;

            public int getSellerUserId() { return sellerUserId; }
            public String getSellerAppkey() { return sellerAppkey; }
            public String getShopTitle() { return shopTitle; }
            public String getShopLogo() { return shopLogo; }
            public String getShopUrl() { return shopUrl; }
        }

        /**
         * Used for both the buyer's and the seller's address, so a field added here appears on
         * both.
         */
        public static class AddressVO {
            private String recipient;
            private String cellphoneNumber;
            private String address;

            public String getRecipient() { return recipient; }
            public String getCellphoneNumber() { return cellphoneNumber; }
            public String getAddress() { return address; }
        }

        /** Goods sent back by the buyer or out by the seller. */
        public static class LogisticsVO {
            /**
             * All five fields are strings, so the delivery time is not parsed here.
             */
            private String deliveryMethod;
            private String deliveryTime;
            private String logisticsCompany;
            private String logisticsNumber;
            private String memo;

            public String getDeliveryMethod() { return deliveryMethod; }
            public String getDeliveryTime() { return deliveryTime; }
            public String getLogisticsCompany() { return logisticsCompany; }
            public String getLogisticsNumber() { return logisticsNumber; }
            public String getMemo() { return memo; }
        }
    }
}
