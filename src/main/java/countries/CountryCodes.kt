package countries

import java.util.Locale

object CountryCodes {
    private val isoCountries = Locale.getISOCountries().toSet()

    /**
     * True for an ISO 3166 alpha-2 code in upper case.
     */
    fun isValid(code: String?) = code != null && code in isoCountries

    // Countries that use no postal codes.
    val noZipCountries = setOf("AE", "AO", "BS", "FJ", "HK", "MO", "QA", "YE")

    // Countries whose postal codes are not required in an address.
    val optionalZipCountries = setOf("BH", "IE", "OM")

    // Countries with one postal code for the whole country.
    val zipFormats = mapOf(
        "AI" to "AI-2640",
        "FK" to "FIQQ 1ZZ",
        "GI" to "GX11 1AA",
        "GS" to "SIQQ 1ZZ",
        "IO" to "BBND 1ZZ",
        "PN" to "PCRN 1ZZ",
        "TC" to "TKCA 1ZZ",
        "VA" to "00120"
    )
}
