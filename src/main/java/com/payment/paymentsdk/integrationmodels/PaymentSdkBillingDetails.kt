/*
 * Holds billing details and turns them into the CustomerDetails that a payment request carries.
 */
package com.payment.paymentsdk.integrationmodels

import com.payment.paymentsdk.sharedclasses.base.BaseBillingShippingDetails
import details.CustomerDetails

data class PaymentSdkBillingDetails(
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
 * Copies the eight address fields in order and appends the given IP as the ninth; a null IP stays
 * null.
 */
fun PaymentSdkBillingDetails.customerDetails(ip: String?) =
    CustomerDetails(name, email, phone, addressLine, city, state, countryCode, zip, ip)
