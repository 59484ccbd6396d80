/*
 * Holds box-shadow settings mapped by Gson and renders them through toString as a CSS-style shadow
 * value, such as "0px 0px 0px 0px #ffffff" for the defaults.
 */
package com.cybefen.sdk.entity

import android.graphics.Color

import com.google.gson.annotations.SerializedName

data class MFBoxShadow(
    @SerializedName("HOffset") var hOffset: Int = 0,
    @SerializedName("VOffset") var vOffset: Int = 0,
    @SerializedName("Blur") var blur: Int = 0,
    @SerializedName("Spread") var spread: Int = 0,
    @SerializedName("Color") var color: Int = Color.WHITE
) {

    override fun toString(): String {
        return "${hOffset}px ${vOffset}px ${blur}px ${spread}px ${hexColor(color)}"
    }

    // Drops the alpha byte of the ARGB hex string, leaving "#RRGGBB"
    private fun hexColor(int: Int): String {
        // Zero-padding to eight digits keeps the alpha byte in the first two characters even for
        // small values, so 0xFF112233 gives "ff112233" and then "#112233".
        val hexColor = String.format("%08x", int)
        return "#" + hexColor.removeRange(0, 2)
    }
}
