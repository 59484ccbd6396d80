/*
 * Holds Gson-mapped styling for an input field's text, size, spacing and border, with nested
 * shadow and placeholder settings. Every property has a default, so a no-argument instance is
 * fully populated.
 */
package com.cybefen.sdk.entity

import android.graphics.Color

import com.cybefen.sdk.enums.MFFontFamily

import com.google.gson.annotations.SerializedName

data class MFCardViewInput(
    @SerializedName("Color") var color: Int = Color.BLACK,
    @SerializedName("FontSize") var fontSize: Float = 13f,
    @SerializedName("FontFamily") var fontFamily: MFFontFamily = MFFontFamily.SansSerif,
    @SerializedName("InputHeight") var inputHeight: Float = 32f,
    @SerializedName("InputMargin") var inputMargin: Float = 0f,
    @SerializedName("BorderColor") var borderColor: Int = Color.parseColor("#c7c7c7"),
    @SerializedName("BorderWidth") var borderWidth: Float = 1f,
    @SerializedName("BorderRadius") var borderRadius: Float = 8f,
    @SerializedName("BoxShadow") var boxShadow: MFBoxShadow = MFBoxShadow(),
    @SerializedName("PlaceHolder") var placeHolder: MFCardViewPlaceHolder = MFCardViewPlaceHolder()
)
