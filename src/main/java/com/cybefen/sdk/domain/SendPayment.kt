/*
 * Forwards a send-payment request to the injected gateway and returns its response unchanged,
 * suspending while the gateway call runs.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest
import com.cybefen.sdk.entity.sendpayment.SDKSendPaymentResponse

class SendPayment(private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {

    suspend operator fun invoke(request: MFSendPaymentRequest): SDKSendPaymentResponse {
        return mfSDKPaymentGateWay.sendPayment(request)
    }
}
