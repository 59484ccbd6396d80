package com.payment.paymentsdk.sharedclasses.base

/**
 * What billing and shipping details share, as the validators check it.
 */
abstract class BaseBillingShippingDetails {
    abstract val name: String?
    abstract val email: String?
    abstract val phone: String?
    abstract val addressLine: String?
    abstract val city: String?
    abstract val state: String?
    abstract val countryCode: String?
    abstract val zip: String?
}
