/*
 * Holds the result of an order details lookup as plain mutable objects: an outer holder with a
 * success flag, a message and one OrderDetailsData payload, which nests static holder classes for
 * seller, buyer, address, logistics, invoice, deposit, ZhangqiVO and product entries. Every field
 * sits behind a getter and setter pair with no validation, computation or shared state, so the
 * values are only as consistent as whatever code fills them. Amounts use nullable Double (plus one
 * String), ids and counts use int, and fields named as times are plain unparsed strings.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/**
 * Top-level wrapper that pairs a success flag and a message with one payload. A freshly
 * constructed instance has success false and both data and message null, so code that reads
 * getData before checking for null can throw a NullPointerException.
 */
public class OrderDetailsBean {

    /**
     * Primitive boolean, so an instance that is never set reads as false, the same as an explicit
     * failure.
     */
    private boolean success;
    private OrderDetailsData data;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored payload object itself, not a copy, so changes made through the returned
     * object show in this wrapper too.
     */
    public OrderDetailsData getData() {
        return data;
    }

    public void setData(OrderDetailsData data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * Static nested class, so it can be built without an OrderDetailsBean instance and holds no
     * reference to one. Its nested VO classes follow the same rule and can be read and replaced
     * independently of each other.
     */
    public static class OrderDetailsData {
        /**
         * The int fields default to 0 when never set, so a 0 here cannot be told apart from a
         * missing value.
         */
        private int systemOrderId;
        private String orderType;
        /**
         * Boxed Double amounts stay null when never set, unlike the int fields. Auto-unboxing a
         * null into a double, for example in modifyPaymentAmount + 1, throws a
         * NullPointerException.
         */
        private Double modifyPaymentAmount;
        private Double modifyDeliveryMethodMoney;
        private String arrivalMethod;
        private String buyerMessage;
        private SellerInfoVO sellerInfoVO;
        private BuyerUserVO buyerUserVO;
        private String createTime;
        private String deliveryMethod;
        private DepositVO depositVO;
        private InvoiceVO invoiceVO;
        private String modifyOrderContent;
        private String modifyOrderTime;
        private String orderNumber;
        private String orderStatus;
        private String paymentMethod;
        private String paymentStatus;
        private String paymentTime;
        /**
         * Kept as a raw String; nothing in this class parses it or counts it down.
         */
        private String paymentTimeRest;
        /**
         * Stored separately from orderDetailsProductVOList, and nothing keeps it equal to the list
         * size or to the sum of the productItemCount values.
         */
        private int productCount;
        private LogisticsVO logisticsVO;
        private OrderAddressVO orderAddressVO;
        /**
         * A stored value, not one computed here. Setting modifyPaymentAmount or
         * modifyDeliveryMethodMoney leaves it unchanged, so a caller that changes one amount must
         * also set this one if the two should agree.
         */
        private Double paymentAmountAddDeliveryMoney;
        /**
         * Null until set; an empty list and a missing list are different states that callers must
         * check for separately.
         */
        private List<OrderDetailsProductVOList> orderDetailsProductVOList;
        private ZhangqiVO zhangqiVO;

        public BuyerUserVO getBuyerUserVO() {
            return buyerUserVO;
        }

        public void setBuyerUserVO(BuyerUserVO buyerUserVO) {
            this.buyerUserVO = buyerUserVO;
        }

        public String getArrivalMethod() {
            return arrivalMethod;
        }

        public void setArrivalMethod(String arrivalMethod) {
            this.arrivalMethod = arrivalMethod;
        }

        public int getSystemOrderId() {
            return systemOrderId;
        }

        public void setSystemOrderId(int systemOrderId) {
            this.systemOrderId = systemOrderId;
        }

        public Double getModifyDeliveryMethodMoney() {
            return modifyDeliveryMethodMoney;
        }

        public void setModifyDeliveryMethodMoney(Double modifyDeliveryMethodMoney) {
            this.modifyDeliveryMethodMoney = modifyDeliveryMethodMoney;
        }

        public Double getModifyPaymentAmount() {
            return modifyPaymentAmount;
        }

        public void setModifyPaymentAmount(Double modifyPaymentAmount) {
            this.modifyPaymentAmount = modifyPaymentAmount;
        }

        public Double getPaymentAmountAddDeliveryMoney() {
            return paymentAmountAddDeliveryMoney;
        }

        public void setPaymentAmountAddDeliveryMoney(Double paymentAmountAddDeliveryMoney) {
            this.paymentAmountAddDeliveryMoney = paymentAmountAddDeliveryMoney;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public String getBuyerMessage() {
            return buyerMessage;
        }

        public void setBuyerMessage(String buyerMessage) {
            this.buyerMessage = buyerMessage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDeliveryMethod() {
            return deliveryMethod;
        }

        public void setDeliveryMethod(String deliveryMethod) {
            this.deliveryMethod = deliveryMethod;
        }

        public DepositVO getDepositVO() {
            return depositVO;
        }

        public void setDepositVO(DepositVO depositVO) {
            this.depositVO = depositVO;
        }

        public InvoiceVO getInvoiceVO() {
            return invoiceVO;
        }

        public void setInvoiceVO(InvoiceVO invoiceVO) {
            this.invoiceVO = invoiceVO;
        }

        public LogisticsVO getLogisticsVO() {
            return logisticsVO;
        }

        public void setLogisticsVO(LogisticsVO logisticsVO) {
            this.logisticsVO = logisticsVO;
        }

        public String getModifyOrderContent() {
            return modifyOrderContent;
        }

        public void setModifyOrderContent(String modifyOrderContent) {
            this.modifyOrderContent = modifyOrderContent;
        }

        public String getModifyOrderTime() {
            return modifyOrderTime;
        }

        public void setModifyOrderTime(String modifyOrderTime) {
            this.modifyOrderTime = modifyOrderTime;
        }

        public OrderAddressVO getOrderAddressVO() {
            return orderAddressVO;
        }

        public void setOrderAddressVO(OrderAddressVO orderAddressVO) {
            this.orderAddressVO = orderAddressVO;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * object's list.
         */
        public List<OrderDetailsProductVOList> getOrderDetailsProductVOList() {
            return orderDetailsProductVOList;
        }

        /**
         * Keeps the caller's list reference without copying it, so later changes the caller makes
         * to that list show up here.
         */
        public void setOrderDetailsProductVOList(List<OrderDetailsProductVOList> orderDetailsProductVOList) {
            this.orderDetailsProductVOList = orderDetailsProductVOList;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public String getPaymentTimeRest() {
            return paymentTimeRest;
        }

        public void setPaymentTimeRest(String paymentTimeRest) {
            this.paymentTimeRest = paymentTimeRest;
        }

        public int getProductCount() {
            return productCount;
        }

        public void setProductCount(int productCount) {
            this.productCount = productCount;
        }

        public SellerInfoVO getSellerInfoVO() {
            return sellerInfoVO;
        }

        public void setSellerInfoVO(SellerInfoVO sellerInfoVO) {
            this.sellerInfoVO = sellerInfoVO;
        }


        /**
         * May return null, because nothing creates a ZhangqiVO by default.
         */
        public ZhangqiVO getZhangqiVO() {
            return zhangqiVO;
        }

        public void setZhangqiVO(ZhangqiVO zhangqiVO) {
            this.zhangqiVO = zhangqiVO;
        }

        /**
         * Groups fields named for a first payment and a balance payment, along with status, expiry
         * and amount fields. firstPaymentMoney, zhangqiMoney and productPriceAddDeliveryMoney are
         * Double, but balancePaymentMoney is a String. Any arithmetic across them therefore has to
         * convert that one value first.
         */
        public static class ZhangqiVO {

            private int id;
            private String firstPaymentStatus;
            private String firstPaymentTime;
            private Double firstPaymentMoney;
            private String balancePaymentStatus;
            private String balancePaymentTime;
            /**
             * String, not Double. Converting it with Double.parseDouble("12.50") gives 12.5, while
             * a null argument throws NullPointerException and non-numeric text throws
             * NumberFormatException.
             */
            private String balancePaymentMoney;
            /**
             * Separate from OrderDetailsData's createTime; setting one does not change the other.
             */
            private String createTime;
            private Double zhangqiMoney;
            private String zhangqiExpireTime;
            /**
             * Stored as a String, not an int, so any comparison or date arithmetic needs an
             * explicit conversion.
             */
            private String zhangqiDay;
            private String status;
            /**
             * A stored value; nothing here adds anything up to produce it.
             */
            private Double productPriceAddDeliveryMoney;

            public String getBalancePaymentMoney() {
                return balancePaymentMoney;
            }

            public void setBalancePaymentMoney(String balancePaymentMoney) {
                this.balancePaymentMoney = balancePaymentMoney;
            }

            public String getBalancePaymentStatus() {
                return balancePaymentStatus;
            }

            public void setBalancePaymentStatus(String balancePaymentStatus) {
                this.balancePaymentStatus = balancePaymentStatus;
            }

            public String getBalancePaymentTime() {
                return balancePaymentTime;
            }

            public void setBalancePaymentTime(String balancePaymentTime) {
                this.balancePaymentTime = balancePaymentTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getFirstPaymentStatus() {
                return firstPaymentStatus;
            }

            public void setFirstPaymentStatus(String firstPaymentStatus) {
                this.firstPaymentStatus = firstPaymentStatus;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getZhangqiDay() {
                return zhangqiDay;
            }

            public void setZhangqiDay(String zhangqiDay) {
                this.zhangqiDay = zhangqiDay;
            }

            public String getZhangqiExpireTime() {
                return zhangqiExpireTime;
            }

            public void setZhangqiExpireTime(String zhangqiExpireTime) {
                this.zhangqiExpireTime = zhangqiExpireTime;
            }

            public Double getFirstPaymentMoney() {
                return firstPaymentMoney;
            }

            public void setFirstPaymentMoney(Double firstPaymentMoney) {
                this.firstPaymentMoney = firstPaymentMoney;
            }

            public String getFirstPaymentTime() {
                return firstPaymentTime;
            }

            public void setFirstPaymentTime(String firstPaymentTime) {
                this.firstPaymentTime = firstPaymentTime;
            }

            public Double getProductPriceAddDeliveryMoney() {
                return productPriceAddDeliveryMoney;
            }

            public void setProductPriceAddDeliveryMoney(Double productPriceAddDeliveryMoney) {
                this.productPriceAddDeliveryMoney = productPriceAddDeliveryMoney;
            }

            public Double getZhangqiMoney() {
                return zhangqiMoney;
            }

            public void setZhangqiMoney(Double zhangqiMoney) {
                this.zhangqiMoney = zhangqiMoney;
            }
        }


        /**
         * Shop details for the order's seller. sellerUserId is an int that defaults to 0, while
         * BuyerUserVO keeps its user id as a String, so comparing the two ids needs a conversion.
         */
        public static class SellerInfoVO {
            private String sellerAppkey;
            private int sellerUserId;
            private String shopTitle;
            private String shopUrl;
            private String shopLogo;

            public String getShopLogo() {
                return shopLogo;
            }

            public void setShopLogo(String shopLogo) {
                this.shopLogo = shopLogo;
            }

            /**
             * Returns whatever string was last set; no format is checked.
             */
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

            public String getShopTitle() {
                return shopTitle;
            }

            public void setShopTitle(String shopTitle) {
                this.shopTitle = shopTitle;
            }

            public String getShopUrl() {
                return shopUrl;
            }

            public void setShopUrl(String shopUrl) {
                this.shopUrl = shopUrl;
            }
        }

        /**
         * Despite its name, each instance holds the single values of one element of
         * orderDetailsProductVOList and contains no list itself.
         */
        public static class OrderDetailsProductVOList {
            /**
             * afterSaleId and afterSaleStatus are ints defaulting to 0, so an entry that never had
             * them set reads as 0.
             */
            private int afterSaleId;
            private Double depositAmount;
            private int afterSaleStatus;
            /**
             * depositRate, depositAmount and modifyAmount are independent stored values. Nothing
             * here derives one from another or from productItemPrice.
             */
            private Double depositRate;
            private Double modifyAmount;
            private String productItemName;
            /**
             * The count and price are stored separately; a line total such as 2 × 10.5 = 21.0 must
             * be computed by the caller. productItemPrice may be null, which would throw when
             * unboxed in that multiplication.
             */
            private int productItemCount;
            private int productItemId;
            /**
             * productId and productItemId are distinct int fields, so setting one leaves the other
             * at its previous value or 0.
             */
            private int productId;
            /**
             * Kept as a String, unlike the int afterSaleStatus.
             */
            private String productStatus;
            private String productItemPhoto;
            private Double productItemPrice;
            private String productName;
            private String productUrl;

            public int getAfterSaleId() {
                return afterSaleId;
            }

            public void setAfterSaleId(int afterSaleId) {
                this.afterSaleId = afterSaleId;
            }

            public int getAfterSaleStatus() {
                return afterSaleStatus;
            }

            public void setAfterSaleStatus(int afterSaleStatus) {
                this.afterSaleStatus = afterSaleStatus;
            }

            public String getProductStatus() {
                return productStatus;
            }

            public void setProductStatus(String productStatus) {
                this.productStatus = productStatus;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public Double getDepositAmount() {
                return depositAmount;
            }

            public void setDepositAmount(Double depositAmount) {
                this.depositAmount = depositAmount;
            }

            public Double getDepositRate() {
                return depositRate;
            }

            public void setDepositRate(Double depositRate) {
                this.depositRate = depositRate;
            }

            public Double getModifyAmount() {
                return modifyAmount;
            }

            public void setModifyAmount(Double modifyAmount) {
                this.modifyAmount = modifyAmount;
            }

            public String getProductItemName() {
                return productItemName;
            }

            public void setProductItemName(String productItemName) {
                this.productItemName = productItemName;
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

            public String getProductUrl() {
                return productUrl;
            }

            public void setProductUrl(String productUrl) {
                this.productUrl = productUrl;
            }
        }

        /**
         * One delivery address for the order. The id is an int defaulting to 0. The phone is kept
         * as a String, so leading zeros or a plus sign are not lost.
         */
        public static class OrderAddressVO {
            private String buyerShoppingAddressCompleteAddress;
            private int buyerShoppingAddressId;
            private String buyerShoppingAddressUserName;
            private String buyerShoppingAddressUserPhone;

            public String getBuyerShoppingAddressCompleteAddress() {
                return buyerShoppingAddressCompleteAddress;
            }

            public void setBuyerShoppingAddressCompleteAddress(String buyerShoppingAddressCompleteAddress) {
                this.buyerShoppingAddressCompleteAddress = buyerShoppingAddressCompleteAddress;
            }

            public int getBuyerShoppingAddressId() {
                return buyerShoppingAddressId;
            }

            public void setBuyerShoppingAddressId(int buyerShoppingAddressId) {
                this.buyerShoppingAddressId = buyerShoppingAddressId;
            }

            public String getBuyerShoppingAddressUserName() {
                return buyerShoppingAddressUserName;
            }

            public void setBuyerShoppingAddressUserName(String buyerShoppingAddressUserName) {
                this.buyerShoppingAddressUserName = buyerShoppingAddressUserName;
            }

            public String getBuyerShoppingAddressUserPhone() {
                return buyerShoppingAddressUserPhone;
            }

            public void setBuyerShoppingAddressUserPhone(String buyerShoppingAddressUserPhone) {
                this.buyerShoppingAddressUserPhone = buyerShoppingAddressUserPhone;
            }
        }

        /**
         * All four fields are Strings that stay null until set. The time fields are not parsed, so
         * comparing or ordering them is up to the caller.
         */
        public static class LogisticsVO {
            private String confirmReceiptTime;
            private String deliveryTime;
            private String logisticsCompany;
            private String logisticsNumber;


            public String getConfirmReceiptTime() {
                return confirmReceiptTime;
            }

            public void setConfirmReceiptTime(String confirmReceiptTime) {
                this.confirmReceiptTime = confirmReceiptTime;
            }

            public String getDeliveryTime() {
                return deliveryTime;
            }

            public void setDeliveryTime(String deliveryTime) {
                this.deliveryTime = deliveryTime;
            }

            public String getLogisticsCompany() {
                return logisticsCompany;
            }

            public void setLogisticsCompany(String logisticsCompany) {
                this.logisticsCompany = logisticsCompany;
            }

            public String getLogisticsNumber() {
                return logisticsNumber;
            }

            public void setLogisticsNumber(String logisticsNumber) {
                this.logisticsNumber = logisticsNumber;
            }
        }

        /**
         * Holds both enterprise fields (name, tax id) and a personal name. No code here ties which
         * of them are filled to invoiceTitleType or invoiceType.
         */
        public static class InvoiceVO {
            private String enterpriseName;
            private String invoiceContent;
            private String invoiceTitleType;
            private String invoiceType;
            private String personalName;
            private String enterpriseTaxId;

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public void setEnterpriseName(String enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            public String getInvoiceContent() {
                return invoiceContent;
            }

            public void setInvoiceContent(String invoiceContent) {
                this.invoiceContent = invoiceContent;
            }

            public String getInvoiceTitleType() {
                return invoiceTitleType;
            }

            public void setInvoiceTitleType(String invoiceTitleType) {
                this.invoiceTitleType = invoiceTitleType;
            }

            public String getInvoiceType() {
                return invoiceType;
            }

            public void setInvoiceType(String invoiceType) {
                this.invoiceType = invoiceType;
            }

            public String getPersonalName() {
                return personalName;
            }

            public void setPersonalName(String personalName) {
                this.personalName = personalName;
            }

            public String getEnterpriseTaxId() {
                return enterpriseTaxId;
            }

            public void setEnterpriseTaxId(String enterpriseTaxId) {
                this.enterpriseTaxId = enterpriseTaxId;
            }
        }

        /**
         * First- and second-payment fields for the deposit. Both amounts are nullable Double, and
         * offlinePayment and secondPayMethod are plain Strings. Nothing here checks that the two
         * amounts add up to any order total.
         */
        public static class DepositVO {
            private String firstPaymentStatus;
            private String firstPaymentTime;
            /**
             * int defaulting to 0, as in ZhangqiVO, which has its own separate id field.
             */
            private int id;
            private String secondPayMethod;
            private Double firstPaymentMoney;
            private String offlinePayment;
            private Double secondPaymentMoney;
            private String secondPaymentStatus;
            private String secondPaymentTime;

            public String getSecondPayMethod() {
                return secondPayMethod;
            }

            public void setSecondPayMethod(String secondPayMethod) {
                this.secondPayMethod = secondPayMethod;
            }

            public String getFirstPaymentStatus() {
                return firstPaymentStatus;
            }

            public void setFirstPaymentStatus(String firstPaymentStatus) {
                this.firstPaymentStatus = firstPaymentStatus;
            }

            public String getFirstPaymentTime() {
                return firstPaymentTime;
            }

            public void setFirstPaymentTime(String firstPaymentTime) {
                this.firstPaymentTime = firstPaymentTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Double getFirstPaymentMoney() {
                return firstPaymentMoney;
            }

            public void setFirstPaymentMoney(Double firstPaymentMoney) {
                this.firstPaymentMoney = firstPaymentMoney;
            }

            public String getOfflinePayment() {
                return offlinePayment;
            }

            public void setOfflinePayment(String offlinePayment) {
                this.offlinePayment = offlinePayment;
            }

            public Double getSecondPaymentMoney() {
                return secondPaymentMoney;
            }

            public void setSecondPaymentMoney(Double secondPaymentMoney) {
                this.secondPaymentMoney = secondPaymentMoney;
            }

            public String getSecondPaymentStatus() {
                return secondPaymentStatus;
            }

            public void setSecondPaymentStatus(String secondPaymentStatus) {
                this.secondPaymentStatus = secondPaymentStatus;
            }

            public String getSecondPaymentTime() {
                return secondPaymentTime;
            }

            public void setSecondPaymentTime(String secondPaymentTime) {
                this.secondPaymentTime = secondPaymentTime;
            }
        }

        /**
         * Buyer identity for the order. buyerUserId is a String here, unlike SellerInfoVO's int
         * sellerUserId.
         */
        public static class BuyerUserVO {
            private String buyerAppkey;
            private String buyerName;
            private String buyerUserId;
            private String face;

            public String getBuyerAppkey() {
                return buyerAppkey;
            }

            public void setBuyerAppkey(String buyerAppkey) {
                this.buyerAppkey = buyerAppkey;
            }

            public String getBuyerName() {
                return buyerName;
            }

            public void setBuyerName(String buyerName) {
                this.buyerName = buyerName;
            }

            public String getBuyerUserId() {
                return buyerUserId;
            }

            public void setBuyerUserId(String buyerUserId) {
                this.buyerUserId = buyerUserId;
            }

            /**
             * Returns the stored string unchanged, null if never set.
             */
            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }
        }
    }


}
