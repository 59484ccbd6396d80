/*
 * Groups one instance of each SDK use case, from loading the config and starting a session,
 * through initiating, executing, sending or direct payments, to status checks and
 * recurring-payment or token cancellation, so they can be passed together as one value.
 */
package com.cybefen.sdk.views

import com.cybefen.sdk.domain.CancelRecurringPayment
import com.cybefen.sdk.domain.CancelToken
import com.cybefen.sdk.domain.DirectPayment
import com.cybefen.sdk.domain.ExecutePayment
import com.cybefen.sdk.domain.GetPaymentStatus
import com.cybefen.sdk.domain.InitiatePayment
import com.cybefen.sdk.domain.InitiateSession
import com.cybefen.sdk.domain.LoadConfig
import com.cybefen.sdk.domain.SendPayment

data class Interactors(
    val loadConfig: LoadConfig,
    val sendPayment: SendPayment,
    val initiatePayment: InitiatePayment,
    val getPaymentStatus: GetPaymentStatus,
    val cancelRecurringPayment: CancelRecurringPayment,
    val cancelToken: CancelToken,
    val executePayment: ExecutePayment,
    val directPayment: DirectPayment,
    val initiateSession: InitiateSession,
)
