package com.payment.paymentsdk.integrationmodels

import java.util.Locale

/**
 * A payment's configuration as the merchant's app gives it to the SDK.
 */
data class PaymentSdkConfigurationDetails(
    val profileId: String? = null,
    val serverKey: String? = null,
    val clientKey: String? = null,
    val cartId: String? = null,
    val cartDescription: String? = null,
    val currencyCode: String? = null,
    val amount: Double = .0,
    val customerIp: String? = null,
    val merchantCountry: String? = null,
    val billingDetails: PaymentSdkBillingDetails? = null,
    val shippingDetails: PaymentSdkShippingDetails? = null,
    val token: String? = null,
    val request3DS: Boolean = false,
    val showBillingInfo: Boolean? = false,
    val showShippingInfo: Boolean? = false,
    val forceShippingInfoValidation: Boolean? = false,
    val alternativePaymentMethods: List<String>? = null,
    val showSaveCardsUI: Boolean = false,
    // The saved card's masked number.
    val savedCardInfo: String? = null,
    val callback: String? = null,
    val locale: Locale = Locale.ENGLISH,
    val transactionClass: String? = null,
    val transactionType: String? = null
)
