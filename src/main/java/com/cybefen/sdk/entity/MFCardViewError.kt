package com.cybefen.sdk.entity

import android.graphics.Color

import oe.c_2

/**
 * Default arguments run on every construction, so each instance gets its own MFBoxShadow.
 */
internal data class MFCardViewError(
    @c_2("BorderColor") var borderColor: Int = Color.RED,
    @c_2("BorderRadius") var borderRadius: Float = 8f,
    @c_2("BoxShadow") var boxShadow: MFBoxShadow = MFBoxShadow()
)
