/*
 * Starts a payment when invoked like a function, handing the request to the gateway and returning
 * the gateway's response without checks or changes.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest
import com.cybefen.sdk.entity.initiatepayment.SDKInitiatePaymentResponse

class InitiatePayment(private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {
    suspend operator fun invoke(request: MFInitiatePaymentRequest): SDKInitiatePaymentResponse {
        return mfSDKPaymentGateWay.initiatePayment(request)
    }
}
