/*
 * The card sent as directPayment's JSON body, while the session id travels separately as a query
 * parameter. Only the holder name may be left out.
 */
package com.cybefen.sdk.entity.executepayment_cardinfo

import com.google.gson.annotations.SerializedName

data class MFCardInfo(
    @SerializedName("Number") val number: String,
    @SerializedName("ExpiryMonth") val expiryMonth: String,
    @SerializedName("ExpiryYear") val expiryYear: String,
    @SerializedName("SecurityCode") val securityCode: String,
    @SerializedName("CardHolderName") val cardHolderName: String? = null
)
