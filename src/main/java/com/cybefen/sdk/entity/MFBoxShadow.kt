package com.cybefen.sdk.entity

import android.graphics.Color

import oe.c_2

internal data class MFBoxShadow(
    @c_2("HOffset") var hOffset: Int = 0,
    @c_2("VOffset") var vOffset: Int = 0,
    @c_2("Blur") var blur: Int = 0,
    @c_2("Spread") var spread: Int = 0,
    @c_2("Color") var color: Int = Color.WHITE
) {

    override fun toString(): String {
        // Yields a CSS box-shadow value. With the defaults it gives "0px 0px 0px 0px #ffffff",
        // since Color.WHITE is ff ffffff.
        return "${hOffset}px ${vOffset}px ${blur}px ${spread}px ${hexColor(color)}"
    }

    // Drops the alpha byte of the ARGB hex string, leaving "#RRGGBB"
    private fun hexColor(int: Int): String {
        val hexColor = Integer.toHexString(int)
        return "#" + hexColor.removeRange(0, 2)
    }
}
