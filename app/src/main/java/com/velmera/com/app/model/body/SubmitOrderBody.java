/*
 * Builds an order request as a default address id plus a list of sections. Each section is a
 * SubSubmitOrderDTOList holding a seller id, payment, delivery and arrival methods, invoice
 * details, a buyer message, a cart string and two money amounts. Callers fill each section through
 * its setters, put the sections in a list and hand that list to setSubSubmitOrderDTOList. The
 * outer class stores that list reference and never copies, validates or totals it. An empty list
 * or a null list is kept just as given.
 */
package com.velmera.com.app.model.body;

import java.util.List;

public class SubmitOrderBody {
    /**
     * As an int, this reads 0 when no address was chosen, rather than null.
     */
    private int defaultAddressId;

    public int getDefaultAddressId() {
        return defaultAddressId;
    }

    public void setDefaultAddressId(int defaultAddressId) {
        this.defaultAddressId = defaultAddressId;
    }

    public List<SubSubmitOrderDTOList> getSubSubmitOrderDTOList() {
        return subSubmitOrderDTOList;
    }

    public void setSubSubmitOrderDTOList(List<SubSubmitOrderDTOList> subSubmitOrderDTOList) {
        this.subSubmitOrderDTOList = subSubmitOrderDTOList;
    }

    /**
     * This field has no access modifier, unlike every other field, so it is package-private.
     * Classes in the same package can read or replace it without the accessors. It stays null
     * until it is set.
     */
    List<SubSubmitOrderDTOList> subSubmitOrderDTOList;


    /**
     * A static nested class, so instances can be created without an outer SubmitOrderBody. Despite
     * the name, one instance is a single section, not a list.
     */
    public static class SubSubmitOrderDTOList {
        /**
         * Double wrappers, so either amount is null when unset, and unboxing it then throws
         * NullPointerException. Nothing here checks that firstPaymentMoney is at most accountPrice
         * or that either amount is non-negative.
         */
        private Double accountPrice,firstPaymentMoney;
        private String arrivalMethod;
        /**
         * Plain ints that default to 0. No unit or range for accountTime is stated or enforced
         * here.
         */
        private int  accountTime,sellerUserId;
        private String applyAccount;
        private String buyerMessage;
        private String deliveryMethod;
        /**
         * The enterprise, personal and tax id strings are independent of each other. Changing
         * invoiceType or invoiceTitleType does not clear the ones that no longer apply, so stale
         * values remain until they are overwritten.
         */
        private String enterpriseName;
        private String invoiceContent;
        private String personalName;
        private String invoiceType;
        private String invoice;
        private String paymentMethod;
        /**
         * Kept as one string. Splitting or joining cart ids is not done in this class.
         */
        private String systemShoppingCartStr;
        private String enterpriseTaxId;
        private String invoiceTitleType;


        /**
         * The accessors come first, although the field is declared last. Member order has no
         * effect.
         */
        public String getInvoiceTitleType() {
            return invoiceTitleType;
        }

        public void setInvoiceTitleType(String invoiceTitleType) {
            this.invoiceTitleType = invoiceTitleType;
        }

        public int getSellerUserId() {
            return sellerUserId;
        }

        public void setSellerUserId(int sellerUserId) {
            this.sellerUserId = sellerUserId;
        }

        public String getArrivalMethod() {
            return arrivalMethod;
        }

        public void setArrivalMethod(String arrivalMethod) {
            this.arrivalMethod = arrivalMethod;
        }

        public Double getFirstPaymentMoney() {
            return firstPaymentMoney;
        }

        public void setFirstPaymentMoney(Double firstPaymentMoney) {
            this.firstPaymentMoney = firstPaymentMoney;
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

        public String getDeliveryMethod() {
            return deliveryMethod;
        }

        public void setDeliveryMethod(String deliveryMethod) {
            this.deliveryMethod = deliveryMethod;
        }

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

        public String getPersonalName() {
            return personalName;
        }

        public void setPersonalName(String personalName) {
            this.personalName = personalName;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getInvoice() {
            return invoice;
        }

        public void setInvoice(String invoice) {
            this.invoice = invoice;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getSystemShoppingCartStr() {
            return systemShoppingCartStr;
        }

        public void setSystemShoppingCartStr(String systemShoppingCartStr) {
            this.systemShoppingCartStr = systemShoppingCartStr;
        }

        public String getEnterpriseTaxId() {
            return enterpriseTaxId;
        }

        public void setEnterpriseTaxId(String enterpriseTaxId) {
            this.enterpriseTaxId = enterpriseTaxId;
        }
    }
}
