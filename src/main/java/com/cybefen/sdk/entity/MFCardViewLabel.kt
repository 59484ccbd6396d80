package com.cybefen.sdk.entity

import android.graphics.Color
import com.cybefen.sdk.enums.MFFontFamily
import com.cybefen.sdk.enums.MFFontWeight
import oe.c_2

/**
 * Labels are hidden by default because display starts false. color is an Android ARGB int,
 * defaulting to Color.BLACK.
 */
data class MFCardViewLabel(
    @field:c_2("Display") var display: Boolean = false,
    @field:c_2("Color") var color: Int = Color.BLACK,
    @field:c_2("FontSize") var fontSize: Float = 13f,
    @field:c_2("FontFamily") var fontFamily: MFFontFamily = MFFontFamily.SansSerif,
    @field:c_2("FontWeight") var fontWeight: MFFontWeight = MFFontWeight.Normal,
    @field:c_2("Text") var text: MFCardViewText = MFCardViewText()
)
