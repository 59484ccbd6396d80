/*
 * Bridges the card-form page and the native payment flow. The page reports card BIN changes,
 * validation and submission through the annotated methods. WebView calls these on a background
 * thread, so each result is posted to the main looper or to the activity's UI thread before a
 * callback runs. A successful submit stores the returned session and drives callExecutePayment: it
 * executes the payment, reports the invoice id, then fetches the status. Every outcome of a submit
 * or execution ends in one callBack carrying whatever invoice id was known by then.
 */
package com.cybefen.sdk.views.embeddedpayment

import android.app.Activity
import android.content.Context
import android.os.Handler
import com.cybefen.sdk.data.repository.MFSDKPaymentRepository
import com.cybefen.sdk.domain.ExecutePayment
import com.cybefen.sdk.domain.GetPaymentStatus
import com.cybefen.sdk.entity.MFError
import com.cybefen.sdk.entity.base.BaseResponseModel
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionResponse
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse
import com.cybefen.sdk.enums.ErrorsEnum
import com.cybefen.sdk.network.RetrofitBuilder
import com.cybefen.sdk.utils.Const
import com.cybefen.sdk.views.MFResult
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException

/**
 * The "Android" object of the card-form page: the page calls its @JavascriptInterface methods, and
 * MFPaymentCardView sets the callbacks and the payment they answer.
 */
class JavascriptInterface(context: Context) {
    /**
     * With no activity, runOnUiThread is never reached, so neither onInvoiceCreated nor callBack
     * fires.
     */
    var activity: Activity? = null
    /**
     * The payment to execute; while it is null, callExecutePayment returns at once.
     */
    var request: MFExecutePaymentRequest? = null
    /**
     * Copied into the shared Const.apiLang just before the gateway calls.
     */
    var apiLang: String = Const.apiLang
    /**
     * Answered once the invoice exists, before its status is fetched.
     */
    var onInvoiceCreated: ((invoiceId: String) -> Unit)? = null
    /**
     * Answered once per execution with the invoice id, which is empty if none was created, and the
     * status or the error.
     */
    var callBack: ((invoiceId: String, MFResult<MFGetPaymentStatusResponse>) -> Unit)? = null
    /**
     * These two are posted through mainThread, so they need no activity.
     */
    var onSessionValidated: ((MFResult<String>) -> Unit)? = null
    var onCardBinChanged: ((String) -> Unit)? = null

    // The session that the page's last submit returned.
    var submitCardViewResponse: MFInitiateSessionResponse? = null

    /**
     * Posts to the context's main looper, which is the only way the bridge-thread results reach UI
     * callbacks here.
     */
    private val mainThread = Handler(context.mainLooper)
    private val gson = Gson()

    /**
     * Drops the stored session, so submitCardViewResponse reads null until the next submit.
     */
    fun deleteSessionData() {
        submitCardViewResponse = null
    }

    @android.webkit.JavascriptInterface
    fun cardBinChanged(bin: String) {
        mainThread.post { onCardBinChanged?.invoke(bin) }
    }

    /**
     * The page's validation: the session id when the card is valid, else an empty one and the error.
     */
    @android.webkit.JavascriptInterface
    fun validated(sessionId: String, error: String) {
        // A non-empty error always wins: validated("", "expired") gives Fail with
        // EMBEDDED_PAYMENT_ERROR's code and "expired" as the message.
        val result = if (error.isEmpty()) MFResult.Success(sessionId) else embeddedError(error)
        mainThread.post { onSessionValidated?.invoke(result) }
    }

    @android.webkit.JavascriptInterface
    fun submitted(response: String) {
        // Gson maps the page's JSON by SerializedName, so the page must use the same keys, such as
        // SessionId and CountryCode.
        val session = gson.fromJson(response, MFInitiateSessionResponse::class.java)
        submitCardViewResponse = session
        // The session from the page's own answer is used, not one loaded earlier.
        callExecutePayment(session.sessionId)
    }

    @android.webkit.JavascriptInterface
    fun submitFailed(error: String) {
        // No invoice exists yet, so the answer carries an empty invoice id.
        answer("", embeddedError(error))
    }

    /**
     * Executes the payment with the submitted session, reports the invoice id, then answers callBack
     * with the invoice's status on the activity's UI thread.
     */
    fun callExecutePayment(sessionId: String) {
        val request = request ?: return
        // The id is written into the caller's request object, which is therefore changed in place.
        request.sessionId = sessionId
        Const.apiLang = apiLang
        // A fresh repository for each execution, built from RetrofitBuilder's current addresses.
        val repository = MFSDKPaymentRepository(RetrofitBuilder.paymentAPIs())
        // A new scope for each call, tied to no lifecycle, and the network work runs on IO.
        CoroutineScope(Dispatchers.IO).launch {
            // Stays empty until the invoice exists, so failures before that answer with an empty
            // id.
            var invoiceId = ""
            val result = try {
                val invoice = ExecutePayment(repository)(request)
                // A missing id is thrown and lands in the generic catch. The gateway's message is
                // used there, or the default text when that message is null or empty.
                invoiceId = invoice.response?.invoiceId?.toString() ?: throw IllegalStateException(invoice.message)
                // Sent before the status lookup, so onInvoiceCreated fires even if that lookup
                // later fails.
                activity?.runOnUiThread { onInvoiceCreated?.invoke(invoiceId) }
                val status = GetPaymentStatus(repository)(MFGetPaymentStatusRequest(invoiceId = invoiceId))
                // A status answer without Data becomes UN_KNOWN_ERROR with the gateway's message.
                status.response?.let { MFResult.Success(it) } ?: failure(ErrorsEnum.UN_KNOWN_ERROR, status.message)
            } catch (e: HttpException) {
                // The error body is read as text and parsed as the common response model to
                // recover the gateway's message. If parsing fails, runCatching leaves the message
                // null.
                val body = e.response()?.errorBody()?.string()
                val message = runCatching { gson.fromJson(body, BaseResponseModel::class.java)?.message }.getOrNull()
                // The HTTP code picks the ErrorsEnum whose statusCode equals it as text, and
                // UN_KNOWN_ERROR covers codes with no match.
                failure(ErrorsEnum.values().find { it.statusCode == e.code().toString() } ?: ErrorsEnum.UN_KNOWN_ERROR, message)
            } catch (e: IOException) {
                // This catch comes after HttpException and before Exception. A network failure
                // carries no gateway message, so the enum's own text is used.
                failure(ErrorsEnum.INTERNET_CONNECTION_ERROR, null)
            } catch (e: Exception) {
                // For example, e.message "" fails takeIf, so UN_KNOWN_ERROR's errorMessage is
                // used.
                failure(ErrorsEnum.UN_KNOWN_ERROR, e.message)
            }
            // Every path of the coroutine reaches this single answer.
            answer(invoiceId, result)
        }
    }

    private fun answer(invoiceId: String, result: MFResult<MFGetPaymentStatusResponse>) {
        // callBack runs on the UI thread, so callers may touch views from it.
        activity?.runOnUiThread { callBack?.invoke(invoiceId, result) }
    }

    /**
     * Errors from the page carry its text as the message, under EMBEDDED_PAYMENT_ERROR's code.
     */
    private fun embeddedError(error: String) =
        MFResult.Fail(MFError(ErrorsEnum.EMBEDDED_PAYMENT_ERROR.statusCode, error))

    // The gateway's message where it gave one, else the error's own.
    private fun failure(error: ErrorsEnum, message: String?) =
        MFResult.Fail(MFError(error.statusCode, message?.takeIf { it.isNotEmpty() } ?: error.errorMessage))
}
