// The library's short example: a payment configuration checked, a payment request built, the
// card SDK's use cases and its card form, against the stand-in gateway of stubs/, with Robolectric
// as the Android host. README's example command runs it; it is not a test of the suite.
package example

import android.app.Activity
import com.cybefen.sdk.R
import com.cybefen.sdk.data.repository.MFSDKPaymentRepository
import com.cybefen.sdk.domain.CancelToken
import com.cybefen.sdk.domain.DirectPayment
import com.cybefen.sdk.domain.ExecutePayment
import com.cybefen.sdk.domain.GetPaymentStatus
import com.cybefen.sdk.domain.InitiatePayment
import com.cybefen.sdk.domain.InitiateSession
import com.cybefen.sdk.domain.LoadConfig
import com.cybefen.sdk.domain.SendPayment
import com.cybefen.sdk.entity.config.UserConfig
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest
import com.cybefen.sdk.enums.MFCountry
import com.cybefen.sdk.enums.MFEnvironment
import com.cybefen.sdk.network.ConfigManager
import com.cybefen.sdk.network.RetrofitBuilder
import com.cybefen.sdk.utils.Const
import com.cybefen.sdk.views.embeddedpayment.JavascriptInterface
import com.cybefen.sdk.views.embeddedpayment.MFPaymentCardView
import com.payment.paymentsdk.integrationmodels.PaymentSdkBillingDetails
import com.payment.paymentsdk.integrationmodels.PaymentSdkConfigurationDetails
import gatewaystub.GatewayStub
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payment.request.PaymentRequestBuilder
import payment.validation.PaymentFormValidator
import support.idleUntil

/**
 * Robolectric supplies the Android classes that the card view, its WebView and the activities
 * need, so the whole flow runs on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryExample {
    /**
     * use closes the gateway when the block ends, also when a step throws.
     */
    @Test
    fun run() = GatewayStub().use { gateway ->
        // A configuration that passes, and the same one without its cart id.
        val billing = PaymentSdkBillingDetails(
            name = "Jane Doe", email = "jane@shop.example", phone = "+97150000000", addressLine = "1 Main St",
            city = "Dubai", state = "DU", countryCode = "AE"
        )
        // Profile id and server key come from the gateway object rather than being written here.
        val configuration = PaymentSdkConfigurationDetails(
            profileId = gateway.profileId, serverKey = gateway.serverKey, clientKey = "CLIENT-KEY-68001",
            cartId = "cart-1001", cartDescription = "Two books", currencyCode = "AED", amount = 120.0,
            customerIp = "10.0.0.7", merchantCountry = "AE", billingDetails = billing
        )
        println("Complete configuration: " + PaymentFormValidator(configuration).validationResult(false))
        // copy changes only cartId, so any difference between the two printed results comes from
        // the cart id alone.
        println("Without a cart id: " + PaymentFormValidator(configuration.copy(cartId = null)).validationResult(false))

        // A request from the configuration and a JSON of extras.
        val request = PaymentRequestBuilder(configuration)
            .withConfigJson("""{"theme": "dark", "hideCardScanner": true, "tokenise": 2}""").build()
        println("Request: $request")

        // The gateway's configuration, read from its fixed address, redirected to the stand-in.
        Const.apiKey = "Bearer ${gateway.apiKey}"
        // Country and environment are set before the configuration loads: KUWAIT's code KWT is the
        // key of the loaded map and TEST picks its test addresses. The API key just above carries
        // the Bearer prefix because PaymentAPIs sends it as the whole Authorization value.
        ConfigManager.setUserConfig(UserConfig(MFCountry.KUWAIT, MFEnvironment.TEST))
        // runBlocking runs the suspending use cases one after another on this thread, and each
        // step uses the previous step's result.
        runBlocking {
            // LoadConfig goes through the gateway's own APIs, because ConfigManager only gives
            // addresses once these countries are loaded.
            println("Countries: " + LoadConfig(MFSDKPaymentRepository(gateway.paymentAPIs()))())
            // Reflects the country and environment chosen above, applied to the countries just
            // loaded.
            println("Base URL: " + ConfigManager.getBaseURL())
            // Built after LoadConfig, so RetrofitBuilder can take its base address from the loaded
            // configuration.
            val repository = MFSDKPaymentRepository(RetrofitBuilder.paymentAPIs())
            // The response may have no Data, so ?. prints null rather than throwing.
            val methods = InitiatePayment(repository)(MFInitiatePaymentRequest(120.0, "KWD")).response?.paymentMethods
            println("Payment methods: $methods")
            // !! ends the run with an exception if the gateway gives no session.
            val session = InitiateSession(repository)(MFInitiateSessionRequest("customer-1")).response!!
            println("Session: $session")
            // The session id is set after construction because it is a mutable property, the same
            // way JavascriptInterface sets it for the card form.
            val execute = MFExecutePaymentRequest(120.0).apply { sessionId = session.sessionId }
            val invoice = ExecutePayment(repository)(execute).response!!
            println("Invoice: ${invoice.invoiceId} at ${invoice.paymentURL}")
            val card = MFCardInfo("4111111111111111", "12", "30", "123", "Jane Doe")
            // PaymentAPIs.directPayment sends the session id as the SessionId query parameter and
            // the card as the JSON body.
            val paid = DirectPayment(repository)(session.sessionId, card).response!!
            println("Direct payment: $paid")
            // The status request takes the invoice id as text, while the execute response holds it
            // as an Int.
            val status = GetPaymentStatus(repository)(MFGetPaymentStatusRequest(invoiceId = invoice.invoiceId.toString()))
            println("Status: ${status.response}")
            // The address is built from the gateway's URL and the direct payment's id and is
            // passed whole, not as a path under the base URL.
            val callback = repository.callCallBackURL("${gateway.url}callback?paymentId=${paid.paymentId}")
            println("Callback: $callback")
            // LNK asks for a link only, so no customer email is given, and the response may be
            // null.
            val sent = SendPayment(repository)(MFSendPaymentRequest(50.0, "Jane Doe", "LNK")).response
            println("Sent invoice: $sent")
            // Data is true once the token is cancelled and may be null.
            println("Token cancelled: " + CancelToken(repository)("TKN-7001").response)
        }

        // The card form, inflated with attributes, loaded with a session and paid.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // These attributes are read back at the end through cardView.cardStyle.
        val attributes = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.inputColor, "#FF1E6FD9").addAttribute(R.attr.showLabels, "true").build()
        val cardView = MFPaymentCardView(activity, attributes)
        // A second session, from a request with default values, for the card form.
        val session = runBlocking {
            InitiateSession(MFSDKPaymentRepository(RetrofitBuilder.paymentAPIs()))(MFInitiateSessionRequest()).response!!
        }
        // The session goes into the page before pay. The submitted answer below echoes its id and
        // country code.
        cardView.load(session)
        // Only callBack sets this, and JavascriptInterface runs callBack on the activity's UI
        // thread.
        var outcome: String? = null
        // onInvoiceCreated fires once the invoice exists. callBack fires once, with the status or
        // the error.
        cardView.pay(activity, MFExecutePaymentRequest(30.0), "en",
            onInvoiceCreated = { println("Invoice created: $it") },
            callBack = { invoiceId, result -> outcome = "invoice $invoiceId: $result" })
        // The WebView runs no script here, so the page's answer to submit() is given as the page would.
        val page = shadowOf(cardView.findViewById<android.webkit.WebView>(R.id.webView))
        (page.getJavascriptInterface("Android") as JavascriptInterface)
            .submitted("""{"SessionId": "${session.sessionId}", "CountryCode": "${session.countryCode}"}""")
        // callExecutePayment works on Dispatchers.IO and answers through runOnUiThread, so the
        // main looper must run until callBack has set outcome.
        idleUntil { outcome != null }
        // Shows that the two attributes were parsed into the card style.
        println("Card form style: ${cardView.cardStyle.input.color}, labels shown: ${cardView.cardStyle.label.display}")
        println("Paid: $outcome")
    }
}
