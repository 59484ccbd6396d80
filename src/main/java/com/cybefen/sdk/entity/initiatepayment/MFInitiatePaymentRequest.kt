/*
 * The amount and ISO currency for which initiatePayment lists the available payment methods.
 */
package com.cybefen.sdk.entity.initiatepayment

import com.google.gson.annotations.SerializedName

data class MFInitiatePaymentRequest(
    @SerializedName("InvoiceAmount") val invoiceAmount: Double,
    @SerializedName("CurrencyIso") val currencyIso: String
)
