/*
 * Holds the invoice choice as seven strings, all with getters and setters, so one screen can fill
 * it in and pass it to another.
 */
package com.velmera.com.app.model.bean;

import java.io.Serializable;

/** The invoice choice made on the invoice screen for an order. */
public class InvoiceInfoBean implements Serializable {
    /**
     * Being Serializable, the object can go into an Intent extra; with no serialVersionUID, adding
     * or removing a field changes the computed one, so a copy written before the change fails to
     * read back.
     */
    private String invoice;
    private String invoiceType;
    private String invoiceTitleType;
    private String invoiceContent;
    /**
     * Personal and enterprise names are separate fields; nothing here clears one when the other is
     * set.
     */
    private String personalName;
    private String enterpriseName;
    private String enterpriseTaxId;

    public String getInvoice() { return invoice; }
    public void setInvoice(String invoice) { this.invoice = invoice; }
    public String getInvoiceType() { return invoiceType; }
    public void setInvoiceType(String invoiceType) { this.invoiceType = invoiceType; }
    public String getInvoiceTitleType() { return invoiceTitleType; }
    public void setInvoiceTitleType(String invoiceTitleType) { this.invoiceTitleType = invoiceTitleType; }
    public String getInvoiceContent() { return invoiceContent; }
    public void setInvoiceContent(String invoiceContent) { this.invoiceContent = invoiceContent; }
    public String getPersonalName() { return personalName; }
    public void setPersonalName(String personalName) { this.personalName = personalName; }
    public String getEnterpriseName() { return enterpriseName; }
    public void setEnterpriseName(String enterpriseName) { this.enterpriseName = enterpriseName; }
    public String getEnterpriseTaxId() { return enterpriseTaxId; }
    public void setEnterpriseTaxId(String enterpriseTaxId) { this.enterpriseTaxId = enterpriseTaxId; }
}
