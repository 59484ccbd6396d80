/*
 * Holds shipping details and maps them to the ShippingDetails model field by field.
 */
package com.payment.paymentsdk.integrationmodels

import com.payment.paymentsdk.sharedclasses.base.BaseBillingShippingDetails
import details.ShippingDetails

data class PaymentSdkShippingDetails(
    override val name: String? = null,
    override val email: String? = null,
    override val phone: String? = null,
    override val addressLine: String? = null,
    override val city: String? = null,
    override val state: String? = null,
    override val countryCode: String? = null,
    override val zip: String? = null
) : BaseBillingShippingDetails()

/**
 * Passes the eight fields in the order ShippingDetails declares them, unchecked and unchanged.
 */
fun PaymentSdkShippingDetails.toShippingDetails() =
    ShippingDetails(name, email, phone, addressLine, city, state, countryCode, zip)
