/*
 * Lists font families, each with the family string it stands for, and turns a stored entry name
 * back into its entry.
 */
package com.cybefen.sdk.enums

enum class MFFontFamily(val value: String) {
    SansSerif("sans-serif"),
    Arial("Arial"),
    TimesNewRoman("Times New Roman"),
    Helvetica("Helvetica"),
    Tahoma("Tahoma"),
    Verdana("Verdana"),
    Monaco("Monaco"),
    Georgia("Georgia"),
    CourierNew("Courier New"),
    Garamond("Garamond"),
    TrebuchetMS("Trebuchet MS");

    companion object {
        /**
         * Matches on each constant's Kotlin name, not its value, and the match is case sensitive.
         * For example, "TimesNewRoman" gives TimesNewRoman, while "Times New Roman" falls through
         * to SansSerif.
         */
        fun getValue(fontFamily: String): MFFontFamily {
            return when (fontFamily) {
                SansSerif.name -> {
                    SansSerif
                }
                Arial.name -> {
                    Arial
                }
                TimesNewRoman.name -> {
                    TimesNewRoman
                }
                Helvetica.name -> {
                    Helvetica
                }
                Tahoma.name -> {
                    Tahoma
                }
                Verdana.name -> {
                    Verdana
                }
                Monaco.name -> {
                    Monaco
                }
                Georgia.name -> {
                    Georgia
                }
                CourierNew.name -> {
                    CourierNew
                }
                Garamond.name -> {
                    Garamond
                }
                TrebuchetMS.name -> {
                    TrebuchetMS
                }
                else -> {
                    // Any name not matched above falls back to SansSerif instead of throwing as
                    // valueOf would.
                    SansSerif
                }
            }
        }
    }
}
