/*
 * Declares the suspend operations that the domain use cases call, so those classes depend on this
 * contract and not on PaymentAPIs. MFSDKPaymentRepository implements it by passing each call to
 * the network client. Because every member is a suspend function, callers must run them from a
 * coroutine or from another suspend function. Most operations take one request object and return a
 * matching SDK response type; the others take plain strings or nothing.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.cancelrecurring.SDKCancelRecurringPaymentResponse
import com.cybefen.sdk.entity.canceltoken.SDKCancelTokenResponse
import com.cybefen.sdk.entity.config.Country
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.executepayment.SDKExecutePaymentResponse
import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo
import com.cybefen.sdk.entity.executepayment_cardinfo.SDKDirectPaymentResponse
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest
import com.cybefen.sdk.entity.initiatepayment.SDKInitiatePaymentResponse
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest
import com.cybefen.sdk.entity.initiatesession.SDKInitiateSessionResponse
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest
import com.cybefen.sdk.entity.paymentstatus.SDKGetPaymentStatusResponse
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest
import com.cybefen.sdk.entity.sendpayment.SDKSendPaymentResponse

import callback.CallbackResponse

interface MFSDKPaymentGateWay {
    suspend fun initiatePayment(request: MFInitiatePaymentRequest): SDKInitiatePaymentResponse
    suspend fun executePayment(request: MFExecutePaymentRequest): SDKExecutePaymentResponse
    suspend fun getPaymentStatus(request: MFGetPaymentStatusRequest): SDKGetPaymentStatusResponse
    suspend fun sendPayment(request: MFSendPaymentRequest): SDKSendPaymentResponse
    /**
     * Returns Country entries keyed by string; the repository loads them from a fixed address, so
     * this call needs no input.
     */
    suspend fun loadConfig(): Map<String, Country>
    /**
     * Takes a complete URL from the caller instead of a request object.
     */
    suspend fun callCallBackURL(url: String): CallbackResponse
    suspend fun initiateSession(request: MFInitiateSessionRequest): SDKInitiateSessionResponse
    /**
     * Needs both a session id and card details; the repository passes them to the client as
     * separate values.
     */
    suspend fun directPayment(sessionId: String, cardInfo: MFCardInfo): SDKDirectPaymentResponse
    suspend fun cancelToken(token: String): SDKCancelTokenResponse
    /**
     * Identifies the recurring payment only by a string id, with no request object.
     */
    suspend fun cancelRecurringPayment(id: String): SDKCancelRecurringPaymentResponse
}
