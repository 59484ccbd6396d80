/*
 * Holds the caption strings for the four card fields; the label style embeds one as its text.
 */
package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName

data class MFCardViewText(
    @field:SerializedName("HolderName") var holderName: String = "Card Holder Name",
    @field:SerializedName("CardNumber") var cardNumber: String = "Card Number",
    @field:SerializedName("ExpiryDate") var expiryDate: String = "Expiry Date",
    @field:SerializedName("SecurityCode") var securityCode: String = "Security Code"
)
