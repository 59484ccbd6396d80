/*
 * The Retrofit service the repository calls: each suspend method is one gateway endpoint and
 * returns the decoded body. Paths are RetrofitBuilder constants resolved against its base URL.
 * loadConfig and callCallbackURL are the exceptions and take a full address through @Url. Callers
 * pass the language, the Authorization value and, where declared, the content type on every call.
 */
package com.cybefen.sdk.network

import callback.CallbackResponse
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The gateway's v2 calls, relative to the base URL. The language, the API key (the whole
 * Authorization value) and, where given, the content type go as headers.
 */
interface PaymentAPIs {
    /**
     * The body's amount and currency decide which methods come back in the response.
     */
    @POST(RetrofitBuilder.API_INITIATE_PAYMENT)
    suspend fun initiatePayment(
        @Header("Accept-Language") apiLang: String,
        @Header("Content-Type") contentType: String,
        @Header("Authorization") apiKey: String,
        @Body request: MFInitiatePaymentRequest
    ): SDKInitiatePaymentResponse

    /**
     * The request carries a session id when one is set, as JavascriptInterface sets it before
     * calling this.
     */
    @POST(RetrofitBuilder.API_EXECUTE_PAYMENT)
    suspend fun executePayment(
        @Header("Accept-Language") apiLang: String,
        @Header("Content-Type") contentType: String,
        @Header("Authorization") apiKey: String,
        @Body request: MFExecutePaymentRequest
    ): SDKExecutePaymentResponse

    /**
     * Creates an invoice for a customer, and the body's NotificationOption decides how it reaches
     * them.
     */
    @POST(RetrofitBuilder.API_SEND_PAYMENT)
    suspend fun sendPayment(
        @Header("Accept-Language") apiLang: String,
        @Header("Content-Type") contentType: String,
        @Header("Authorization") apiKey: String,
        @Body request: MFSendPaymentRequest
    ): SDKSendPaymentResponse

    /**
     * The body names the invoice, by id as text, whose status is returned.
     */
    @POST(RetrofitBuilder.API_GET_PAYMENT_STATUS)
    suspend fun getPaymentStatus(
        @Header("Accept-Language") apiLang: String,
        @Header("Content-Type") contentType: String,
        @Header("Authorization") apiKey: String,
        @Body request: MFGetPaymentStatusRequest
    ): SDKGetPaymentStatusResponse

    @GET
    suspend fun loadConfig(@Url url: String): Map<String, Country>

    /**
     * Takes the whole address that the gateway redirected to, and the answer gives the payment id
     * and invoice status.
     */
    @GET
    suspend fun callCallbackURL(@Url url: String): CallbackResponse

    /**
     * There is no Content-Type parameter here, so the Gson converter's own content type goes with
     * the body.
     */
    @POST(RetrofitBuilder.API_INIT_SESSION)
    suspend fun initSession(
        @Header("Accept-Language") apiLang: String,
        @Header("Authorization") apiKey: String,
        @Body request: MFInitiateSessionRequest
    ): SDKInitiateSessionResponse

    /**
     * The session id travels as the SessionId query parameter and the card as the JSON body.
     */
    @POST(RetrofitBuilder.API_DIRECT_PAYMENT)
    suspend fun directPayment(
        @Header("Accept-Language") apiLang: String,
        @Header("Content-Type") contentType: String,
        @Header("Authorization") apiKey: String,
        @Query("SessionId") sessionId: String,
        @Body cardInfo: MFCardInfo
    ): SDKDirectPaymentResponse

    /**
     * There is no body: the token goes only as a query parameter, so no content type is passed.
     */
    @POST(RetrofitBuilder.API_CANCEL_TOKEN)
    suspend fun cancelToken(
        @Header("Accept-Language") apiLang: String,
        @Header("Authorization") apiKey: String,
        @Query("token") token: String
    ): SDKCancelTokenResponse

    /**
     * Like cancelToken, the recurring id goes only as a query parameter.
     */
    @POST(RetrofitBuilder.API_CANCEL_RECURRING_PAYMENT)
    suspend fun cancelRecurringPayment(
        @Header("Accept-Language") apiLang: String,
        @Header("Authorization") apiKey: String,
        @Query("recurringId") id: String
    ): SDKCancelRecurringPaymentResponse
}
