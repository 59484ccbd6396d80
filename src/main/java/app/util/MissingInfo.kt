/*
 * Unavailable names no field and has no flag. Each field case's flag separates an absent value
 * from one that is present but was rejected, so callers can word their message differently for
 * each.
 */
package app.util

/**
 * The billing or shipping field that a check found missing or invalid; the flag is true when the
 * value is absent.
 */
sealed class MissingInfo {
    data object Unavailable : MissingInfo()
    data class Country(val isMissing: Boolean) : MissingInfo()
    data class City(val isMissing: Boolean) : MissingInfo()
    data class State(val isMissing: Boolean) : MissingInfo()
    data class Zip(val isMissing: Boolean) : MissingInfo()
    data class Name(val isMissing: Boolean) : MissingInfo()
    data class Phone(val isMissing: Boolean) : MissingInfo()
    data class Email(val isMissing: Boolean) : MissingInfo()
    data class Address(val isMissing: Boolean) : MissingInfo()
}
