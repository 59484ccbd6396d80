package com.payment.paymentsdk.integrationmodels

/**
 * The gateway's error as the query callback receives it; code is null when the gateway's code is
 * not numeric.
 */
data class PaymentSdkError(val code: Int?, val message: String?)
