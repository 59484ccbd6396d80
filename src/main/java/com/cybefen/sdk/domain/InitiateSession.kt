/*
 * Opens a session when invoked like a function, handing the request to the gateway and returning
 * the gateway's response without checks or changes.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest
import com.cybefen.sdk.entity.initiatesession.SDKInitiateSessionResponse

class InitiateSession(private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {
    suspend operator fun invoke(request: MFInitiateSessionRequest): SDKInitiateSessionResponse {
        return mfSDKPaymentGateWay.initiateSession(request)
    }
}
