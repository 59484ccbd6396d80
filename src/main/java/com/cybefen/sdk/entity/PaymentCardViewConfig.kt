package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName

/**
 * What the card-form page hands the gateway's card-form script, as JSON.
 */
data class PaymentCardViewConfig(
    @SerializedName("SessionId") val sessionId: String,
    @SerializedName("CountryCode") val countryCode: String,
    @SerializedName("Style") val style: MFCardViewStyle,
    @SerializedName("ShowNFCReadCardIcon") val showNFCReadCardIcon: Boolean
)
