/*
 * Holds the placeholder hints for the four card input fields, mapped to JSON keys by Gson.
 */
package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName

data class MFCardViewPlaceHolder(
    @field:SerializedName("HolderName") var holderName: String = "Name On Card",
    @field:SerializedName("CardNumber") var cardNumber: String = "Number",
    @field:SerializedName("ExpiryDate") var expiryDate: String = "MM / YY",
    @field:SerializedName("SecurityCode") var securityCode: String = "CVV"
)
