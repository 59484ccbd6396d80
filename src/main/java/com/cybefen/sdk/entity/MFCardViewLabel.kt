/*
 * Holds the styling and caption text for card-view labels, with each field read from and written
 * to the capitalized JSON key given by its Gson annotation.
 */
package com.cybefen.sdk.entity

import android.graphics.Color
import com.cybefen.sdk.enums.MFFontFamily
import com.cybefen.sdk.enums.MFFontWeight
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and the defaults act as
 * fallbacks; color is a packed ARGB Int.
 */
data class MFCardViewLabel(
    @field:SerializedName("Display") var display: Boolean = false,
    @field:SerializedName("Color") var color: Int = Color.BLACK,
    @field:SerializedName("FontSize") var fontSize: Float = 13f,
    @field:SerializedName("FontFamily") var fontFamily: MFFontFamily = MFFontFamily.SansSerif,
    @field:SerializedName("FontWeight") var fontWeight: MFFontWeight = MFFontWeight.Normal,
    @field:SerializedName("Text") var text: MFCardViewText = MFCardViewText()
)
