package com.cybefen.sdk.entity.sendpayment

import com.google.gson.annotations.SerializedName

/**
 * An invoice to send to a customer; notificationOption is LNK (link only), EML, SMS or ALL.
 */
data class MFSendPaymentRequest(
    @SerializedName("InvoiceValue") val invoiceValue: Double,
    @SerializedName("CustomerName") val customerName: String,
    @SerializedName("NotificationOption") val notificationOption: String,
    @SerializedName("CustomerEmail") val customerEmail: String? = null,
    @SerializedName("CustomerReference") val customerReference: String? = null,
    @SerializedName("UserDefinedField") val userDefinedField: String? = null
)
