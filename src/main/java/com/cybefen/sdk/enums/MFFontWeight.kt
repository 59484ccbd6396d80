/*
 * Names nine font weights, from 100 to 900 in steps of 100, and maps a numeric weight back to its
 * entry.
 */
package com.cybefen.sdk.enums

enum class MFFontWeight(val value: Int) {
    Thin(100),
    ExtraLight(200),
    Light(300),
    Normal(400),
    Medium(500),
    SemiBold(600),
    Bold(700),
    ExtraBold(800),
    Heavy(900);

    companion object {
        /**
         * Only exact values match, so a weight such as 450 is not rounded to a neighbour.
         */
        fun getValue(fontWeight: Int): MFFontWeight {
            return when (fontWeight) {
                Thin.value -> {
                    Thin
                }
                ExtraLight.value -> {
                    ExtraLight
                }
                Light.value -> {
                    Light
                }
                Normal.value -> {
                    Normal
                }
                Medium.value -> {
                    Medium
                }
                SemiBold.value -> {
                    SemiBold
                }
                Bold.value -> {
                    Bold
                }
                ExtraBold.value -> {
                    ExtraBold
                }
                Heavy.value -> {
                    Heavy
                }
                else -> {
                    // Any unmatched weight falls back to Thin (100), the lightest entry, not to
                    // Normal.
                    Thin
                }
            }

        }
    }
}
