/*
 * Lists every outcome a configuration check can report: Valid, a top-level setting, or one field
 * of the billing or shipping details. Cases whose value can be present yet wrong carry the flag,
 * and cases that can only be absent are plain objects.
 */
package app.util

/**
 * The outcome of checking a payment configuration; a flag is true when the value is absent.
 */
sealed class ValidationResult {
    /**
     * The one case that reports success; every other case names what failed.
     */
    data object Valid : ValidationResult()
    data object MissingConfiguration : ValidationResult()
    data object MissingProfileId : ValidationResult()
    data object MissingServerKey : ValidationResult()
    data object MissingClientKey : ValidationResult()
    data object MissingCartId : ValidationResult()
    data object MissingCartDescription : ValidationResult()
    /**
     * isMissing false means a currency code was given but not accepted.
     */
    data class InvalidCurrencyCode(val isMissing: Boolean) : ValidationResult()
    data object ZeroAmount : ValidationResult()
    data object InvalidCustomerIp : ValidationResult()
    /**
     * As with the currency, false means a country was given but not accepted.
     */
    data class InvalidMerchantCountry(val isMissing: Boolean) : ValidationResult()
    data object MissingBillingDetails : ValidationResult()
    data object MissingShippingDetails : ValidationResult()
    data object NoAlternativePaymentMethods : ValidationResult()
    data object MissingSavedCardInfo : ValidationResult()
    data object MissingToken : ValidationResult()

    /**
     * The billing cases follow the same eight fields, in the same order, as MissingInfo's field
     * cases.
     */
    data class BillingCountryMissing(val isMissing: Boolean) : ValidationResult()
    data class BillingCityMissing(val isMissing: Boolean) : ValidationResult()
    data class BillingStateMissing(val isMissing: Boolean) : ValidationResult()
    data class BillingZipInvalid(val isMissing: Boolean) : ValidationResult()
    data class BillingNameMissing(val isMissing: Boolean) : ValidationResult()
    data class BillingPhoneMissing(val isMissing: Boolean) : ValidationResult()
    data class BillingEmailInvalid(val isMissing: Boolean) : ValidationResult()
    data class BillingAddressMissing(val isMissing: Boolean) : ValidationResult()

    /**
     * The shipping cases repeat that set, so a change to the field list touches MissingInfo and
     * both groups here.
     */
    data class ShippingCountryMissing(val isMissing: Boolean) : ValidationResult()
    data class ShippingCityMissing(val isMissing: Boolean) : ValidationResult()
    data class ShippingStateMissing(val isMissing: Boolean) : ValidationResult()
    data class ShippingZipInvalid(val isMissing: Boolean) : ValidationResult()
    data class ShippingNameMissing(val isMissing: Boolean) : ValidationResult()
    data class ShippingPhoneMissing(val isMissing: Boolean) : ValidationResult()
    data class ShippingEmailInvalid(val isMissing: Boolean) : ValidationResult()
    data class ShippingAddressMissing(val isMissing: Boolean) : ValidationResult()
}
