package com.cybefen.sdk.entity.initiatepayment

import com.google.gson.annotations.SerializedName

/**
 * A payment method offered for an amount; totalAmount is the amount with the service charge.
 */
data class PaymentMethod(
    @SerializedName("PaymentMethodId") val paymentMethodId: Int? = null,
    @SerializedName("PaymentMethodEn") val paymentMethodEn: String? = null,
    @SerializedName("PaymentMethodCode") val paymentMethodCode: String? = null,
    @SerializedName("ServiceCharge") val serviceCharge: Double? = null,
    @SerializedName("TotalAmount") val totalAmount: Double? = null,
    @SerializedName("CurrencyIso") val currencyIso: String? = null
)
