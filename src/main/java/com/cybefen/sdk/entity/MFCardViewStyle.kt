package com.cybefen.sdk.entity

import oe.c_2

/**
 * direction is an unchecked string that defaults to "ltr". cardHeight is a plain Int with no unit
 * stated here.
 */
data class MFCardViewStyle(
    @field:c_2("HideCardIcons") var hideCardIcons: Boolean = false,
    @field:c_2("Direction") var direction: String = "ltr",
    @field:c_2("CardHeight") var cardHeight: Int = 230,
    @field:c_2("Input") var input: MFCardViewInput = MFCardViewInput(),
    @field:c_2("Label") var label: MFCardViewLabel = MFCardViewLabel(),
    @field:c_2("Error") var error: MFCardViewError = MFCardViewError()
)
