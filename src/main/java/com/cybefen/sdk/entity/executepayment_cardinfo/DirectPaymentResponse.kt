/*
 * The gateway's answer to a card payment. The paymentId identifies the payment in its callback
 * address.
 */
package com.cybefen.sdk.entity.executepayment_cardinfo

import com.google.gson.annotations.SerializedName

data class DirectPaymentResponse(
    @SerializedName("Status") var status: String? = null,
    @SerializedName("ErrorMessage") var errorMessage: String? = null,
    @SerializedName("PaymentId") var paymentId: String? = null
)
