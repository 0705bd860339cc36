/*
 * Collects order data per seller. Unlike the other beans there is no success or message wrapper,
 * only a list of SureOrderConShopCartData with one entry per seller. Each entry gathers seller
 * identity, delivery and payment codes and amounts, account-period terms, invoice request fields,
 * a buyer message and cart items, reusing ShopCartBean's item type for those. Each method only
 * reads or writes a single field, so no totals or codes are computed or cross-checked here.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

public class SureOrderConShopCartBean {
    /**
     * Null until setCartVOList is called. The setter keeps the caller's list reference, so later
     * changes to that list show through getCartVOList.
     */
    private List<SureOrderConShopCartData> cartVOList;//购物车卖家

    public void setCartVOList(List<SureOrderConShopCartData> cartVOList) {
        this.cartVOList = cartVOList;
    }

    public List<SureOrderConShopCartData> getCartVOList() {
        return cartVOList;
    }

    /**
     * Every String, Double and Boolean field starts null and every int starts 0. An unfilled entry
     * can therefore be told from a zero value only for the boxed fields, not for counts, ids or
     * accountTime.
     */
    public static class SureOrderConShopCartData {
        /**
         * Kept as a String rather than a boolean, so it holds whatever text the caller stores.
         */
        private String arriveAccount;//是否到账
        /**
         * Boxed Double like the other money fields here. Reading one into a primitive double while
         * it is still null throws NullPointerException.
         */
        private Double firstPaymentMoney;//首付款
        private String applyAccount;//申请开票 账号
        private String applyAccountDetails;//申请开票 明细
        /**
         * deliveryMode and deliveryMethodCode are separate strings, as are payMode and methodCode.
         * Setting one does not update its partner, so each must be set on its own.
         */
        private String deliveryMode;//配送方式
        private String payMode;//支付方式
        private String shopLogo;//卖家图片
        private String sellerTitle;//卖家标题
        /**
         * The invoice request is spread across independent strings: personal name, enterprise name
         * and tax id, title type and type, plus applyAccount, applyAccountDetails, invoice,
         * invoiceDetails and invoiceContent. No method here checks which combination is filled.
         */
        private String personalName;//申请开票 姓名
        private String enterpriseName;//申请开票 企业名称
        private String invoiceTitleType;//申请开票 纳税类型
        private String invoiceType;//申请开票 开票类型
        private String enterpriseTaxId;//申请开票 企业税号
        private String deliveryMethodCode;//配送方式编码
        private Double deliveryMethodMoney;//配送方式金额
        private String methodCode;//支付方式编码
        /**
         * accountPrice, accountTime and detailsTime describe an account period. accountTime is an
         * int defaulting to 0 and detailsTime is a String, and nothing ties the due date to the
         * period length.
         */
        private Double accountPrice;//账期金额
        private int accountTime;//账期时间
        private String detailsTime;//账期到期日期
        /**
         * sellerUserId and sellerId are separate ints, both 0 until set, and neither is derived
         * from the other.
         */
        private int sellerUserId;//卖家用户id
        /**
         * Boxed Boolean, so getChoose returns null until setChoose is called, and unboxing it in a
         * condition would then throw.
         */
        private Boolean choose;
        private String buyerMessage;//买家留言
        /**
         * Nothing here builds this string from cartProductVOList. If those items'
         * systemShoppingCartId values change, the caller must rebuild it.
         */
        private String systemShoppingCartStr;//购物车id拼接字符
        /**
         * A stored count, not a computed one. It is not kept in step with the productItemCount of
         * each entry in cartProductVOList.
         */
        private int productItemCount;//商品数量
        /**
         * Spelled sellerAppkey, matching the cart and profile beans rather than SellerShopBean's
         * sellerAppKey.
         */
        private String sellerAppkey;
        private int sellerId;//卖家id
        private String sellerUrl;//卖家地址
        private String invoiceDetails;//发票明细
        private String invoice;//发票
        /**
         * Stored, not derived. It is not recomputed from item prices, counts or
         * deliveryMethodMoney when those change.
         */
        private Double productItemMoneyCount;//订单金额
        private String invoiceContent;//发票内容
        /**
         * Elements are ShopCartBean's CartProductVOList objects, so their isSelect flag, price and
         * count come along unchanged. The list is held by reference, not copied.
         */
        private List<ShopCartBean.ShopCartData.CartVOList.CartProductVOList> cartProductVOList;//提交购物车商品

        public String getPersonalName() {
            return personalName;
        }

        public void setPersonalName(String personalName) {
            this.personalName = personalName;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getArriveAccount() {
            return arriveAccount;
        }

        public void setArriveAccount(String arriveAccount) {
            this.arriveAccount = arriveAccount;
        }

        public Double getFirstPaymentMoney() {
            return firstPaymentMoney;
        }

        public void setFirstPaymentMoney(Double firstPaymentMoney) {
            this.firstPaymentMoney = firstPaymentMoney;
        }

        public String getApplyAccountDetails() {
            return applyAccountDetails;
        }

        public void setApplyAccountDetails(String applyAccountDetails) {
            this.applyAccountDetails = applyAccountDetails;
        }

        public String getInvoiceDetails() {
            return invoiceDetails;
        }

        public void setInvoiceDetails(String invoiceDetails) {
            this.invoiceDetails = invoiceDetails;
        }

        public String getInvoice() {
            return invoice;
        }

        public void setInvoice(String invoice) {
            this.invoice = invoice;
        }

        public Double getAccountPrice() {
            return accountPrice;
        }

        public void setAccountPrice(Double accountPrice) {
            this.accountPrice = accountPrice;
        }

        public int getAccountTime() {
            return accountTime;
        }

        public void setAccountTime(int accountTime) {
            this.accountTime = accountTime;
        }

        public String getDetailsTime() {
            return detailsTime;
        }

        public void setDetailsTime(String detailsTime) {
            this.detailsTime = detailsTime;
        }

        public String getApplyAccount() {
            return applyAccount;
        }

        public void setApplyAccount(String applyAccount) {
            this.applyAccount = applyAccount;
        }

        public String getBuyerMessage() {
            return buyerMessage;
        }

        public void setBuyerMessage(String buyerMessage) {
            this.buyerMessage = buyerMessage;
        }

        public String getInvoiceContent() {
            return invoiceContent;
        }

        public void setInvoiceContent(String invoiceContent) {
            this.invoiceContent = invoiceContent;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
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

        public String getEnterpriseTaxId() {
            return enterpriseTaxId;
        }

        public void setEnterpriseTaxId(String enterpriseTaxId) {
            this.enterpriseTaxId = enterpriseTaxId;
        }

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

        public Boolean getChoose() {
            return choose;
        }

        public void setChoose(Boolean choose) {
            this.choose = choose;
        }

        public String getMethodCode() {
            return methodCode;
        }

        public void setMethodCode(String methodCode) {
            this.methodCode = methodCode;
        }

        public int getProductItemCount() {
            return productItemCount;
        }

        public void setProductItemCount(int productItemCount) {
            this.productItemCount = productItemCount;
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

        public Double getProductItemMoneyCount() {
            return productItemMoneyCount;
        }

        public void setProductItemMoneyCount(Double productItemMoneyCount) {
            this.productItemMoneyCount = productItemMoneyCount;
        }

        public String getDeliveryMode() {
            return deliveryMode;
        }

        public void setDeliveryMode(String deliveryMode) {
            this.deliveryMode = deliveryMode;
        }

        public String getPayMode() {
            return payMode;
        }

        public void setPayMode(String payMode) {
            this.payMode = payMode;
        }

        public List<ShopCartBean.ShopCartData.CartVOList.CartProductVOList> getCartProductVOList() {
            return cartProductVOList;
        }

        public void setCartProductVOList(List<ShopCartBean.ShopCartData.CartVOList.CartProductVOList> cartProductVOList) {
            this.cartProductVOList = cartProductVOList;
        }

        public String getSellerAppkey() {
            return sellerAppkey;
        }

        public void setSellerAppkey(String sellerAppkey) {
            this.sellerAppkey = sellerAppkey;
        }

        public int getSellerId() {
            return sellerId;
        }

        public void setSellerId(int sellerId) {
            this.sellerId = sellerId;
        }

        public String getSellerTitle() {
            return sellerTitle;
        }

        public void setSellerTitle(String sellerTitle) {
            this.sellerTitle = sellerTitle;
        }

        public String getSellerUrl() {
            return sellerUrl;
        }

        public void setSellerUrl(String sellerUrl) {
            this.sellerUrl = sellerUrl;
        }
    }
}
