/*
 * Executes a payment when invoked like a function, passing the request to the gateway and
 * returning the gateway's response without checks or changes.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.executepayment.SDKExecutePaymentResponse

class ExecutePayment(private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {
    suspend operator fun invoke(request: MFExecutePaymentRequest): SDKExecutePaymentResponse {
        return mfSDKPaymentGateWay.executePayment(request)
    }
}
