/*
 * Implements the domain payment gateway by handing each call straight to the PaymentAPIs network
 * client and returning that client's result. No method changes a request or a response, and none
 * catches anything, so client exceptions reach the use cases as they are. Most calls add
 * Const.apiLang and Const.apiKey ahead of the request. loadConfig uses a fixed URL, and
 * callCallBackURL passes on the caller's URL, so neither of these two reads Const.
 */
package com.cybefen.sdk.data.repository

import com.cybefen.sdk.domain.MFSDKPaymentGateWay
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
import com.cybefen.sdk.network.PaymentAPIs
import com.cybefen.sdk.utils.Const

import callback.CallbackResponse

/**
 * Holds no state of its own; it keeps only the PaymentAPIs instance it was given.
 */
class MFSDKPaymentRepository(private val paymentAPIs: PaymentAPIs) : MFSDKPaymentGateWay {
    override suspend fun initiatePayment(request: MFInitiatePaymentRequest): SDKInitiatePaymentResponse {
        // The literal "application/json" string is passed in the same position for
        // initiatePayment, executePayment, sendPayment, getPaymentStatus and directPayment.
        return paymentAPIs.initiatePayment(Const.apiLang, "application/json", Const.apiKey, request)
    }

    override suspend fun executePayment(request: MFExecutePaymentRequest): SDKExecutePaymentResponse {
        return paymentAPIs.executePayment(Const.apiLang, "application/json", Const.apiKey, request)
    }

    override suspend fun sendPayment(request: MFSendPaymentRequest): SDKSendPaymentResponse {
        return paymentAPIs.sendPayment(Const.apiLang, "application/json", Const.apiKey, request)
    }

    override suspend fun getPaymentStatus(request: MFGetPaymentStatusRequest): SDKGetPaymentStatusResponse {
        return paymentAPIs.getPaymentStatus(Const.apiLang, "application/json", Const.apiKey, request)
    }

    override suspend fun loadConfig(): Map<String, Country> {

        // Takes no language or key arguments, unlike the request-based calls; it always reads the
        // same fixed address.
        return paymentAPIs.loadConfig("https://portal.payments.example/Files/API/mf-config.json")
    }

    override suspend fun callCallBackURL(url: String): CallbackResponse {
        // The URL goes to the client exactly as given, with no language, key or JSON string added.
        return paymentAPIs.callCallbackURL(url)
    }

    override suspend fun initiateSession(request: MFInitiateSessionRequest): SDKInitiateSessionResponse {
        // Unlike initiatePayment, no "application/json" string is passed here; cancelToken and
        // cancelRecurringPayment also leave it out.
        return paymentAPIs.initSession(Const.apiLang, Const.apiKey, request)
    }


    override suspend fun directPayment(
        sessionId: String,
        cardInfo: MFCardInfo
    ): SDKDirectPaymentResponse {
        // sessionId and cardInfo reach the client as separate arguments after the key, not wrapped
        // in a single request object.
        return paymentAPIs.directPayment(
            Const.apiLang, "application/json", Const.apiKey, sessionId, cardInfo
        )
    }

    override suspend fun cancelToken(token: String): SDKCancelTokenResponse {
        return paymentAPIs.cancelToken(Const.apiLang, Const.apiKey, token)
    }

    override suspend fun cancelRecurringPayment(id: String): SDKCancelRecurringPaymentResponse {
        return paymentAPIs.cancelRecurringPayment(Const.apiLang, Const.apiKey, id)
    }
}
