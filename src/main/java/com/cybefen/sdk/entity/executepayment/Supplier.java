package com.cybefen.sdk.entity.executepayment;

import oe.a_2;
import oe.c_2;

/**
 * One supplier's share of an invoice. All three values come only through the constructor or the
 * setters, and any of them may be null.
 */
public class Supplier {
    @c_2("SupplierCode")
    @a_2
    private Integer supplierCode;

    @c_2("ProposedShare")
    @a_2
    private Double proposedShare;

    @c_2("InvoiceShare")
    @a_2
    private Double invoiceShare;

    /**
     * There is no no-argument constructor, so every Supplier is built with all three values.
     * Nothing checks the shares against each other or against the invoice total.
     */
    public Supplier(Integer supplierCode, Double proposedShare, Double invoiceShare) {
        super();
        this.supplierCode = supplierCode;
        this.proposedShare = proposedShare;
        this.invoiceShare = invoiceShare;
    }

    public Double getInvoiceShare() {
        return invoiceShare;
    }

    public Double getProposedShare() {
        return proposedShare;
    }

    public Integer getSupplierCode() {
        return supplierCode;
    }

    public void setInvoiceShare(Double invoiceShare) {
        this.invoiceShare = invoiceShare;
    }

    public void setProposedShare(Double proposedShare) {
        this.proposedShare = proposedShare;
    }

    public void setSupplierCode(Integer supplierCode) {
        this.supplierCode = supplierCode;
    }
}
