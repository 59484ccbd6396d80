/*
 * Describes a repeating payment for Gson, and the constructor turns the enum into its type text.
 */
package com.cybefen.sdk.entity.executepayment

import com.cybefen.sdk.enums.MFRecurringType
import com.google.gson.annotations.SerializedName

/**
 * Repeats a payment by its type; only a CUSTOM type sends its days as IntervalDays.
 */
class RecurringModel(recurringType: MFRecurringType, @SerializedName("Iteration") val iteration: Int? = null) {
    /**
     * Holds the text rather than the enum, so Gson writes a plain string.
     */
    @SerializedName("RecurringType")
    val recurringType: String = recurringType.type

    /**
     * For any type other than CUSTOM the safe cast gives null.
     */
    @SerializedName("IntervalDays")
    val intervalDays: Int? = (recurringType as? MFRecurringType.CUSTOM)?.days
}
