/*
 * Carries the shipping address fields that PaymentSdkShippingDetails maps into.
 */
package details

data class ShippingDetails(
    val name: String?,
    val email: String?,
    val phone: String?,
    val addressLine: String?,
    val city: String?,
    val state: String?,
    val countryCode: String?,
    val zip: String?
)
