package features

/**
 * Switches for the validators; both are off unless set.
 */
object SdkFeatures {
    var skipValidation = false
    var strictChecks = false

    fun skipsValidation() = skipValidation

    fun requiresStrictChecks() = strictChecks
}
