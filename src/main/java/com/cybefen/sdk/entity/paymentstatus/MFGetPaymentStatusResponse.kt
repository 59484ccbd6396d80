package com.cybefen.sdk.entity.paymentstatus

import com.google.gson.annotations.SerializedName

/**
 * An invoice's status, as GetPaymentStatus returns it.
 */
data class MFGetPaymentStatusResponse(
    @SerializedName("InvoiceId") var invoiceId: Int? = null,
    @SerializedName("InvoiceStatus") var invoiceStatus: String? = null,
    @SerializedName("InvoiceValue") var invoiceValue: Double? = null
)
