package com.cybefen.sdk.entity

import oe.c_2

/**
 * Caption strings. Each MFCardViewLabel built with defaults gets its own new instance.
 */
data class MFCardViewText(
    @field:c_2("HolderName") var holderName: String = "Card Holder Name",
    @field:c_2("CardNumber") var cardNumber: String = "Card Number",
    @field:c_2("ExpiryDate") var expiryDate: String = "Expiry Date",
    @field:c_2("SecurityCode") var securityCode: String = "Security Code"
)
