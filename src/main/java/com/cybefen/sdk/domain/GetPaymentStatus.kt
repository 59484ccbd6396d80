/*
 * Wraps the gateway's status lookup as a callable use case. Invoking it suspends until the gateway
 * answers and returns that response unchanged.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest
import com.cybefen.sdk.entity.paymentstatus.SDKGetPaymentStatusResponse

class GetPaymentStatus(private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {
    suspend operator fun invoke(request: MFGetPaymentStatusRequest): SDKGetPaymentStatusResponse {
        return mfSDKPaymentGateWay.getPaymentStatus(request)
    }
}
