/*
 * Runs the card SDK's use cases against a local GatewayStub through Retrofit. Before each test,
 * the key and a Kuwait TEST config point every request at the stub. Each test then calls use cases
 * and checks either the parsed Data payload or the HttpException a rejected call throws, whose
 * error body is parsed as BaseResponseModel. The use cases also share state: execution and session
 * results feed status lookups, cancellation and direct payment.
 */
package com.cybefen.sdk

import com.cybefen.sdk.data.repository.MFSDKPaymentRepository
import com.cybefen.sdk.domain.CancelRecurringPayment
import com.cybefen.sdk.domain.CancelToken
import com.cybefen.sdk.domain.DirectPayment
import com.cybefen.sdk.domain.ExecutePayment
import com.cybefen.sdk.domain.GetPaymentStatus
import com.cybefen.sdk.domain.InitiatePayment
import com.cybefen.sdk.domain.InitiateSession
import com.cybefen.sdk.domain.LoadConfig
import com.cybefen.sdk.domain.SendPayment
import com.cybefen.sdk.entity.base.BaseResponseModel
import com.cybefen.sdk.entity.config.Country
import com.cybefen.sdk.entity.config.UserConfig
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.executepayment.RecurringModel
import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest
import com.cybefen.sdk.enums.MFCountry
import com.cybefen.sdk.enums.MFEnvironment
import com.cybefen.sdk.enums.MFRecurringType
import com.cybefen.sdk.network.ConfigManager
import com.cybefen.sdk.network.RetrofitBuilder
import com.cybefen.sdk.utils.Const
import com.google.gson.Gson
import gatewaystub.GatewayStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException

class CardSdkUseCasesTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own stub, which
     * stopGateway closes.
     */
    private val gateway = GatewayStub()
    /**
     * A getter, so each use builds a fresh repository from RetrofitBuilder after pointAtTheGateway
     * has set the key and addresses.
     */
    private val repository get() = MFSDKPaymentRepository(RetrofitBuilder.paymentAPIs())
    /**
     * A card the stub accepts. The direct payment test copies it with a changed number and
     * security code to make validation fail.
     */
    private val card = MFCardInfo("4111111111111111", "12", "39", "123", "Jane Doe")

    @Before
    fun pointAtTheGateway() {
        // Requests are authorized with this Bearer value. errorAnswerAndWrongKeyReachTheCaller
        // overwrites it to provoke 401.
        Const.apiKey = "Bearer ${gateway.apiKey}"
        ConfigManager.setUserConfig(UserConfig(MFCountry.KUWAIT, MFEnvironment.TEST))
        // Kuwait in TEST selects KWT's testv2, here the stub's root address. The live address
        // points to a path no test uses.
        ConfigManager.setCountries(mapOf("KWT" to Country(gateway.url + "live/", gateway.url, "", "")))
    }

    @After
    fun stopGateway() = gateway.close()

    /**
     * Runs the suspend call to completion and asserts it throws HttpException, which Retrofit
     * raises on a non-2xx answer. The exception is returned so its code or body can be checked.
     */
    private fun failureOf(call: suspend () -> Any): HttpException =
        assertThrows(HttpException::class.java) { runBlocking { call() } }

    /**
     * Parses the error body as the SDK's base response, exposing isSuccess, message and
     * validationErrors.
     */
    private fun HttpException.body(): BaseResponseModel =
        Gson().fromJson(response()!!.errorBody()!!.string(), BaseResponseModel::class.java)

    @Test
    fun loadConfigHandsTheCountriesToConfigManager() = runBlocking {
        ConfigManager.setCountries(emptyMap())
        // Clears the countries and then loads them through the stub's own API, so everything
        // ConfigManager reports afterwards must come from this load.
        val countries = LoadConfig(MFSDKPaymentRepository(gateway.paymentAPIs()))()
        // The stub serves KWT with testv2 under its test/ path. Loading also feeds ConfigManager,
        // so the base address and the embedded portal address follow from it.
        assertEquals(gateway.url + "test/", countries["KWT"]?.testv2)
        assertTrue(ConfigManager.isConfigLoaded())
        assertEquals(gateway.url + "test/", ConfigManager.getBaseURL())
        assertEquals(gateway.url + "test/portal/", ConfigManager.getEmbeddedPaymentBaseURL())
    }

    @Test
    fun configManagerChoosesLiveOrTestAddressAndEmptyWithoutConfig() {
        ConfigManager.setCountries(mapOf("KWT" to Country("https://live/", "https://test/", "https://portal/", "https://test-portal/")))
        // With LIVE selected, the base address is v2 and the embedded payment address is portal.
        ConfigManager.setUserConfig(UserConfig(MFCountry.KUWAIT, MFEnvironment.LIVE))
        assertEquals("https://live/", ConfigManager.getBaseURL())
        assertEquals("https://portal/", ConfigManager.getEmbeddedPaymentBaseURL())
        assertFalse(ConfigManager.isTestEnvironment())
        // EGYPT has no entry in the map, so the base address comes back empty rather than failing.
        ConfigManager.setUserConfig(UserConfig(MFCountry.EGYPT, MFEnvironment.LIVE))
        assertEquals("", ConfigManager.getBaseURL())
        // An empty map counts as no config loaded, and the portal address also falls back to
        // empty.
        ConfigManager.setCountries(emptyMap())
        assertFalse(ConfigManager.isConfigLoaded())
        assertEquals("", ConfigManager.getEmbeddedPaymentBaseURL())
    }

    @Test
    fun initiatePaymentListsMethodsWithTheirTotals() = runBlocking {
        // Each total adds the method's service charge: 100.0 becomes 100.25 for method 2 and 100.1
        // for method 6.
        val methods = InitiatePayment(repository)(MFInitiatePaymentRequest(100.0, "KWD")).response!!.paymentMethods!!
        assertEquals(listOf(2 to 100.25, 6 to 100.1), methods.map { it.paymentMethodId to it.totalAmount })
        // The stub rejects "KD" with a single validation error named CurrencyIso.
        assertEquals("CurrencyIso", failureOf { InitiatePayment(repository)(MFInitiatePaymentRequest(1.0, "KD")) }.body().validationErrors.single().name)
    }

    @Test
    fun executePaymentCreatesAPendingInvoice() = runBlocking {
        // Payment method 2 for 45.5 with a custom recurring model, so the created invoice also
        // carries a recurringId.
        val request = MFExecutePaymentRequest(2, 45.5).apply { recurringModel = RecurringModel(MFRecurringType.CUSTOM(10)) }
        val invoice = ExecutePayment(repository)(request).response!!
        // The payment address is the stub's pay path followed by the new invoice id.
        assertEquals(gateway.url + "pay/${invoice.invoiceId}", invoice.paymentURL)
        // A freshly executed invoice stays Pending at the executed value until it is paid.
        val status = GetPaymentStatus(repository)(MFGetPaymentStatusRequest(invoiceId = invoice.invoiceId.toString())).response!!
        assertEquals("Pending" to 45.5, status.invoiceStatus to status.invoiceValue)
        // The recurring id from execution is accepted for cancellation.
        assertEquals(true, CancelRecurringPayment(repository)(invoice.recurringId!!).response)
    }

    @Test
    fun sendPaymentGivesTheInvoiceAddress() = runBlocking {
        // LNK needs no email, and the customer reference comes back unchanged beside the invoice
        // address.
        val sent = SendPayment(repository)(MFSendPaymentRequest(20.0, "Jane", "LNK", customerReference = "order-7")).response!!
        assertEquals(gateway.url + "invoice/${sent.invoiceId}" to "order-7", sent.invoiceURL to sent.customerReference)
        // EML without an email fails on CustomerEmail alone.
        val byEmail = failureOf { SendPayment(repository)(MFSendPaymentRequest(20.0, "Jane", "EML")) }
        assertEquals("CustomerEmail", byEmail.body().validationErrors.single().name)
    }

    @Test
    fun directPaymentWithCardDataSettlesTheSessionsInvoice() = runBlocking {
        // The session reports KWT, the country the config selects.
        val session = InitiateSession(repository)(MFInitiateSessionRequest("customer-1")).response!!
        assertEquals("KWT", session.countryCode)
        // Executes with the session id and no payment method, so this invoice is the one the later
        // card payment settles.
        val invoice = ExecutePayment(repository)(MFExecutePaymentRequest(30.0).apply { sessionId = session.sessionId }).response!!
        // A changed last digit and a one-digit security code produce two errors, listed as Number
        // then SecurityCode.
        val badCard = failureOf { DirectPayment(repository)(session.sessionId, card.copy(number = "4111111111111112", securityCode = "1")) }
        assertEquals(listOf("Number", "SecurityCode"), badCard.body().validationErrors.map { it.name })
        // With the valid card, the session's invoice becomes Paid, and the status lookup finds it
        // by payment id.
        val payment = DirectPayment(repository)(session.sessionId, card).response!!
        val status = GetPaymentStatus(repository)(MFGetPaymentStatusRequest(paymentId = payment.paymentId!!)).response!!
        assertEquals(invoice.invoiceId to "Paid", status.invoiceId to status.invoiceStatus)
        // callCallBackURL fetches the given callback address. The stub answers with the invoice
        // status for that payment id.
        assertEquals("Paid", repository.callCallBackURL("${gateway.url}callback?paymentId=${payment.paymentId}").invoiceStatus)
    }

    @Test
    fun tokenAndRecurringPaymentAreCancelledOnce() = runBlocking {
        // The first cancellation of a token succeeds, and repeating it gets status 400.
        assertEquals(true, CancelToken(repository)("TKN-7001").response)
        assertEquals(400, failureOf { CancelToken(repository)("TKN-7001") }.code())
        assertEquals(true, CancelRecurringPayment(repository)("REC-9001").response)
    }

    @Test
    fun errorAnswerAndWrongKeyReachTheCaller() {
        // Invoice 1 is unknown to the stub, so the error body carries isSuccess false, a message
        // and one validation error on Key.
        val unknown = failureOf { GetPaymentStatus(repository)(MFGetPaymentStatusRequest(invoiceId = "1")) }.body()
        assertEquals(false to "Invoice not found", unknown.isSuccess to unknown.message)
        assertEquals("Key", unknown.validationErrors.single().name)
        // A wrong Bearer value is refused with status 401.
        Const.apiKey = "Bearer wrong"
        assertEquals(401, failureOf { InitiateSession(repository)(MFInitiateSessionRequest()) }.code())
    }

    @Test
    fun paymentStatusKeyFollowsTheIdGiven() {
        // Key and KeyType follow the ids given. An invoice id alone yields InvoiceId, and a
        // payment id alone yields PaymentId. Neither yields an empty key typed PaymentId, and both
        // yield an empty key and an empty type.
        val keys = listOf(
            MFGetPaymentStatusRequest(invoiceId = "5001"), MFGetPaymentStatusRequest(paymentId = "PAY-1"),
            MFGetPaymentStatusRequest(), MFGetPaymentStatusRequest("5001", "PAY-1")
        ).map { it.Key to it.KeyType }
        assertEquals(listOf("5001" to "InvoiceId", "PAY-1" to "PaymentId", "" to "PaymentId", "" to ""), keys)
    }
}
