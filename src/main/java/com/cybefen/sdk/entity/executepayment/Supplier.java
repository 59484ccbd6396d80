/*
 * Describes one entry of the Suppliers list in MFExecutePaymentRequest: a supplier code and two
 * shares, serialized as SupplierCode, ProposedShare and InvoiceShare.
 */
package com.cybefen.sdk.entity.executepayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Supplier {
    @SerializedName("SupplierCode")
    @Expose
    private Integer supplierCode;

    @SerializedName("ProposedShare")
    @Expose
    private Double proposedShare;

    /**
     * Nothing here ties InvoiceShare to ProposedShare or to the invoice total.
     */
    @SerializedName("InvoiceShare")
    @Expose
    private Double invoiceShare;

    /**
     * The only constructor takes all three values. Since the fields are boxed and not checked, any
     * of them may be null.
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
