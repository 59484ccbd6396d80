package details

/**
 * The customer as a payment request carries it: the billing details and the customer's IP.
 */
data class CustomerDetails(
    val name: String?,
    val email: String?,
    val phone: String?,
    val addressLine: String?,
    val city: String?,
    val state: String?,
    val countryCode: String?,
    val zip: String?,
    val ip: String?
)
