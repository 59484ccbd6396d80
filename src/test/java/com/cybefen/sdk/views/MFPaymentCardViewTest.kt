/*
 * Robolectric tests for the embedded card view. Each test builds the view from XML attributes
 * inside a real activity and loads a session into its WebView. It then plays the page's part by
 * calling the JavascriptInterface registered as "Android", and reads the last javascript: URL the
 * view loaded. Payments run against a GatewayStub configured in init; the other tests cover style
 * parsing, validation answers, NFC card reading and layout bindings.
 */
package com.cybefen.sdk.views

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.appcompat.view.ContextThemeWrapper
import com.cybefen.sdk.R
import com.cybefen.sdk.data.repository.MFSDKPaymentRepository
import com.cybefen.sdk.databinding.MfsdkViewBinding
import com.cybefen.sdk.databinding.ViewPaymentCardBinding
import com.cybefen.sdk.domain.InitiateSession
import com.cybefen.sdk.entity.MFBoxShadow
import com.cybefen.sdk.entity.MFError
import com.cybefen.sdk.entity.config.Country
import com.cybefen.sdk.entity.config.UserConfig
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionResponse
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse
import com.cybefen.sdk.enums.MFCountry
import com.cybefen.sdk.enums.MFEnvironment
import com.cybefen.sdk.enums.MFFontFamily
import com.cybefen.sdk.network.ConfigManager
import com.cybefen.sdk.network.RetrofitBuilder
import com.cybefen.sdk.utils.Const
import com.cybefen.sdk.views.embeddedpayment.JavascriptInterface
import com.cybefen.sdk.views.embeddedpayment.MFPaymentCardView
import gatewaystub.GatewayStub
import kotlinx.coroutines.runBlocking
import nfcreader.NfcCardReadTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter
import support.idleUntil

@RunWith(RobolectricTestRunner::class)
class MFPaymentCardViewTest {
    private val gateway = GatewayStub()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val session = MFInitiateSessionResponse("session-1", "KWT")
    /**
     * Each pay callback appends its invoice id and final result here, and the tests assert on its
     * contents.
     */
    private val results = mutableListOf<Pair<String, MFResult<MFGetPaymentStatusResponse>>>()

    /**
     * Runs in init so that every view built in a test reads the stub address and the TEST
     * environment. The portal address is only looked for inside the generated HTML.
     */
    init {
        Const.apiKey = "Bearer ${gateway.apiKey}"
        ConfigManager.setUserConfig(UserConfig(MFCountry.KUWAIT, MFEnvironment.TEST))
        ConfigManager.setCountries(mapOf("KWT" to Country(testv2 = gateway.url, testPortal = "https://portal.example/")))
    }

    @After
    fun stopGateway() = gateway.close()

    /**
     * Builds an attribute set from id and value pairs, creates the view with it and sets it as the
     * activity's content so it is attached.
     */
    private fun cardView(vararg attributes: Pair<Int, String>): MFPaymentCardView {
        val set = Robolectric.buildAttributeSet()
        attributes.forEach { (id, value) -> set.addAttribute(id, value) }
        return MFPaymentCardView(activity, set.build()).also { activity.setContentView(it) }
    }

    private val MFPaymentCardView.webView get() = findViewById<WebView>(R.id.webView)
    /**
     * The page calls back into the view through the interface registered under the name "Android".
     */
    private val MFPaymentCardView.page get() = shadowOf(webView).getJavascriptInterface("Android") as JavascriptInterface
    /**
     * The view drives the page with javascript: URLs, so the last loaded URL shows which script it
     * ran.
     */
    private val MFPaymentCardView.lastScript get() = shadowOf(webView).lastLoadedUrl

    /**
     * Pays with language "ar". Each created invoice id goes to created, and each final result goes
     * to results.
     */
    private fun MFPaymentCardView.pay(request: MFExecutePaymentRequest, created: MutableList<String> = mutableListOf()) =
        pay(activity, request, "ar", { created += it }) { invoiceId, result -> results += invoiceId to result }

    @Test
    fun cardFormRendersStyleValidatesAndPays() {
        val view = cardView(R.attr.inputColor to "#FF112233", R.attr.showLabels to "true",
            R.attr.cvvHint to "CVC", R.attr.inputFontFamily to "Tahoma")
        // Attributes map into cardStyle: the colour string becomes its ARGB int, "true" becomes a
        // boolean, and the font name becomes an MFFontFamily value.
        assertEquals(listOf(0xFF112233.toInt(), true, "CVC", MFFontFamily.Tahoma),
            with(view.cardStyle) { listOf(input.color, label.display, input.placeHolder.securityCode, input.fontFamily) })
        assertEquals(1, view.childCount)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.load(session)
        // The page is loaded as Base64 data, so it is decoded before checking that it names the
        // portal's card script and embeds the session id and input colour as JSON.
        val html = String(Base64.decode(shadowOf(view.webView).lastLoadData.data, Base64.DEFAULT))
        assertTrue(html.contains("https://portal.example/cardview/v2/session.js"))
        assertTrue(html.contains("\"SessionId\":\"session-1\"") && html.contains("\"Color\":${0xFF112233.toInt()}"))

        val validations = mutableListOf<MFResult<String>>()
        // validate runs the page's validate() script, and the page answers through validated.
        view.validate { validations += it }
        idleUntil { view.lastScript == "javascript:validate()" }
        // An answer with a session id and no error becomes Success with that id. An empty id with
        // a message becomes Fail with code 108 and that message.
        view.page.validated("session-1", "")
        view.page.validated("", "Card number is invalid")
        idleUntil { validations.size == 2 }
        assertEquals(listOf(MFResult.Success("session-1"), MFResult.Fail(MFError("108", "Card number is invalid"))), validations)

        val created = mutableListOf<String>()
        // A session created on the stub, so that the submitted JSON below names a session the
        // gateway knows.
        val real = runBlocking {
            InitiateSession(MFSDKPaymentRepository(RetrofitBuilder.paymentAPIs()))(MFInitiateSessionRequest()).response!!
        }
        // pay runs the page's submit() script, and the session in the page's submitted JSON is the
        // one the invoice executes with.
        view.pay(MFExecutePaymentRequest(30.0), created)
        idleUntil { view.lastScript == "javascript:submit()" }
        view.page.submitted("""{"SessionId": "${real.sessionId}", "CountryCode": "KWT"}""")
        idleUntil { results.isNotEmpty() }
        val (invoiceId, result) = results.single()
        // The created callback received the same invoice id that the final result carries.
        assertEquals(listOf(invoiceId), created)
        // The invoice is Pending because it was created but not yet paid.
        assertEquals("Pending", ((result as MFResult.Success).response).invoiceStatus)
        // pay sets the API language to the one it was given.
        assertEquals("ar", Const.apiLang)
    }

    @Test
    fun paymentMethodIdFailsAtOnceAndFailedExecutionAnswersFail() {
        val view = cardView()
        // A request with a payment method id fails at once, before any page script, with code 112
        // and an empty invoice id.
        view.pay(MFExecutePaymentRequest(2, 30.0))
        assertEquals("" to MFResult.Fail(MFError("112", "You can't pass paymentMethodId while using embedded payment")), results.single())
        results.clear()
        view.load(session)
        view.pay(MFExecutePaymentRequest(30.0))
        // An unknown session makes execution fail, and the gateway's 400 and message come back as
        // Fail with an empty invoice id.
        view.page.submitted("""{"SessionId": "no-such-session", "CountryCode": "KWT"}""")
        idleUntil { results.isNotEmpty() }
        assertEquals("" to MFResult.Fail(MFError("400", "Session not found")), results.single())
    }

    @Test
    fun nfcIconHiddenWithoutAdapterAndCardReadFillsThePage() {
        // Without NFC hardware, the NFC icon stays hidden even though the attribute asks to show
        // it.
        ShadowNfcAdapter.setNfcHardwareExists(false)
        val plain = cardView(R.attr.showNFCReadCardIcon to "true")
        plain.enableCardNFC(activity)
        assertEquals(View.GONE, plain.findViewById<View>(R.id.icNFCFlag).visibility)

        // With hardware present, the feature declared and the adapter enabled, enableCardNFC
        // registers foreground dispatch.
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).setEnabled(true)
        val view = cardView()
        view.load(session)
        view.enableCardNFC(activity)
        val dispatch = shadowOf(NfcAdapter.getDefaultAdapter(activity)).intent
        // The dispatch PendingIntent must be mutable so the system can add the discovered tag to
        // it.
        assertEquals(PendingIntent.FLAG_MUTABLE, shadowOf(dispatch).flags and PendingIntent.FLAG_MUTABLE)
        // Builds a tag intent that carries a card number and an expiry as NfcCardReadTask extras.
        fun read(expiry: String) = view.readCard(Intent(NfcAdapter.ACTION_TAG_DISCOVERED)
            .putExtra(NfcCardReadTask.EXTRA_CARD_NUMBER, "6250941006528599124").putExtra(NfcCardReadTask.EXTRA_EXPIRY_DATE, expiry))
        read("12/30")
        shadowOf(Looper.getMainLooper()).idle()
        // An expiry of the form MM/YY is split into month and year and filled into the page.
        assertEquals("javascript:fill('6250941006528599124', '12', '30')", view.lastScript)
        // Blanking the page first shows that the next two reads load no script.
        view.webView.loadUrl("about:blank")
        read("12-30")
        read("1a/30")
        shadowOf(Looper.getMainLooper()).idle()
        // A dash separator and a non-digit month both leave the page untouched, and the scanning
        // progress ends up hidden.
        assertEquals("about:blank", view.lastScript)
        assertEquals(View.GONE, view.findViewById<View>(R.id.icNFCScanningProgress).visibility)
        view.disableCardNFC(activity)
    }

    @Test
    fun courierNewIsFoundByNameAndShadowColourKeepsAllItsDigits() {
        // getValue finds the enum entry by its name CourierNew.
        assertEquals(MFFontFamily.CourierNew, MFFontFamily.getValue("CourierNew"))
        // A colour with leading zero digits still prints all six hex digits, so 0x012345 prints as
        // #012345.
        assertEquals("0px 0px 0px 0px #012345", MFBoxShadow(color = 0x00012345).toString())
    }

    @Test
    fun bindingsInflateTheirLayouts() {
        // The layouts are inflated under an AppCompat theme, which AppCompat views need for their
        // theme attributes.
        val inflater = LayoutInflater.from(ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light))
        val card = ViewPaymentCardBinding.inflate(inflater)
        // The card layout's root is the embedded payment layout itself, and its WebView carries
        // the id the view looks up.
        assertEquals(card.root, card.llEmbeddedPaymentLayout)
        assertEquals(R.id.webView, card.webView.id)
        val sdk = MfsdkViewBinding.inflate(inflater)
        // In the SDK layout, the toolbar sits in the app bar, and the WebView sits inside the
        // swipe-to-refresh layout.
        assertEquals(sdk.toolbar.parent, sdk.appBar)
        assertEquals(sdk.webView.parent, sdk.swipeToRefresh)
    }
}
