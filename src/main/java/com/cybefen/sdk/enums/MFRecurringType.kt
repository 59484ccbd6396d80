/*
 * Recurrence choices are three fixed singletons plus CUSTOM, where each instance carries its own
 * day count.
 */
package com.cybefen.sdk.enums

sealed class MFRecurringType(val type: String) {
    object DAILY : MFRecurringType("Daily")
    object WEEKLY : MFRecurringType("Weekly")
    object MONTHLY : MFRecurringType("Monthly")
    class CUSTOM(val days: Int) : MFRecurringType("Custom")
}
