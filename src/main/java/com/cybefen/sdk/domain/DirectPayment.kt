/*
 * Runs a direct card payment when invoked like a function, sending the session id and card details
 * to the gateway and returning its response unchanged.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo
import com.cybefen.sdk.entity.executepayment_cardinfo.SDKDirectPaymentResponse

class DirectPayment(private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {
    suspend operator fun invoke(sessionId: String, cardInfo: MFCardInfo): SDKDirectPaymentResponse {
        return mfSDKPaymentGateWay.directPayment(sessionId, cardInfo)
    }
}
