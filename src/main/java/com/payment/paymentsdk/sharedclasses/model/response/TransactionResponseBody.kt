/*
 * Maps the gateway's snake_case JSON to a transaction and its nested payment result through
 * SerializedName. Every field is nullable and defaults to null, so a missing field stays null.
 */
package com.payment.paymentsdk.sharedclasses.model.response

import com.google.gson.annotations.SerializedName

/**
 * A transaction as the gateway's query returns it.
 */
data class TransactionResponseBody(
    @SerializedName("tran_ref") val transactionReference: String? = null,
    @SerializedName("tran_type") val transactionType: String? = null,
    @SerializedName("cart_id") val cartId: String? = null,
    @SerializedName("cart_description") val cartDescription: String? = null,
    @SerializedName("cart_currency") val cartCurrency: String? = null,
    @SerializedName("cart_amount") val cartAmount: String? = null,
    @SerializedName("payment_result") val paymentResult: PaymentResult? = null
) {
    /**
     * The payment outcome: status, code and message all arrive as text, the code included.
     */
    data class PaymentResult(
        @SerializedName("response_status") val responseStatus: String? = null,
        @SerializedName("response_code") val responseCode: String? = null,
        @SerializedName("response_message") val responseMessage: String? = null
    )
}
