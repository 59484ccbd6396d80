package com.cybefen.sdk.entity

import oe.c_2

/**
 * Placeholder strings, separate from the MFCardViewText captions. The expiry hint shows a two-part
 * month/year form.
 */
data class MFCardViewPlaceHolder(
    @field:c_2("HolderName") var holderName: String = "Name On Card",
    @field:c_2("CardNumber") var cardNumber: String = "Number",
    @field:c_2("ExpiryDate") var expiryDate: String = "MM / YY",
    @field:c_2("SecurityCode") var securityCode: String = "CVV"
)
