/*
 * Bundles the card-view styling: layout flags plus nested input, label and error styles, each
 * defaulting to a fresh instance of its own.
 */
package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName

/**
 * Direction is a plain string, "ltr" by default, and is not checked here.
 */
data class MFCardViewStyle(
    @field:SerializedName("HideCardIcons") var hideCardIcons: Boolean = false,
    @field:SerializedName("Direction") var direction: String = "ltr",
    @field:SerializedName("CardHeight") var cardHeight: Int = 230,
    @field:SerializedName("Input") var input: MFCardViewInput = MFCardViewInput(),
    @field:SerializedName("Label") var label: MFCardViewLabel = MFCardViewLabel(),
    @field:SerializedName("Error") var error: MFCardViewError = MFCardViewError()
)
