/*
 * Declares the two outcomes of a transaction query: the parsed transaction, or a PaymentSdkError.
 */
package com.payment.paymentsdk.sharedclasses.interfaces

import com.payment.paymentsdk.integrationmodels.PaymentSdkError
import com.payment.paymentsdk.sharedclasses.model.response.TransactionResponseBody

/**
 * The merchant's callback for QuerySdkActivity.queryTransaction.
 */
interface CallbackQueryInterface {
    fun onResult(transactionResponseBody: TransactionResponseBody)
    fun onError(error: PaymentSdkError)
}
