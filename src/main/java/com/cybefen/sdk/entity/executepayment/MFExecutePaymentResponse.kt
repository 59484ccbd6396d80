/*
 * Gson fills this from an execute-payment answer's Data. Every field defaults to null, so a field
 * the gateway leaves out reads as null. JavascriptInterface treats a null invoiceId as failure.
 */
package com.cybefen.sdk.entity.executepayment

import com.google.gson.annotations.SerializedName

data class MFExecutePaymentResponse(
    @SerializedName("InvoiceId") var invoiceId: Int? = null,
    @SerializedName("IsDirectPayment") var isDirectPayment: Boolean? = null,
    @SerializedName("PaymentURL") var paymentURL: String? = null,
    @SerializedName("CustomerReference") var customerReference: String? = null,
    @SerializedName("UserDefinedField") var userDefinedField: String? = null,
    @SerializedName("RecurringId") var recurringId: String? = null
)
