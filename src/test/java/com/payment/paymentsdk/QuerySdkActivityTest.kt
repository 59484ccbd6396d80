/*
 * Runs QuerySdkActivity under Robolectric against a local GatewayStub. Each test checks one
 * outcome of a transaction query: which callback receives it, which region is picked from the
 * country code, how network failures and a missing callback are shown by toast, and whether the
 * static callback is cleared on destroy. Before each query, the helper points RegionStore's
 * gateway system property at the server and starts the screen through queryTransaction from a host
 * activity. It then runs the main looper until the screen finishes, and outcomes collect in calls
 * in the order they arrive.
 */
package com.payment.paymentsdk

import android.app.Activity
import com.payment.paymentsdk.integrationmodels.PaymentSDKQueryConfiguration
import com.payment.paymentsdk.integrationmodels.PaymentSdkError
import com.payment.paymentsdk.integrationmodels.PaymentSdkRegion
import com.payment.paymentsdk.sharedclasses.interfaces.CallbackQueryInterface
import com.payment.paymentsdk.sharedclasses.model.response.TransactionResponseBody
import gatewaystub.GatewayStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import region.RegionStore
import support.idleUntil

@RunWith(RobolectricTestRunner::class)
class QuerySdkActivityTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own server, and the After
     * method closes it.
     */
    private val gateway = GatewayStub()
    /**
     * Holds results and errors in arrival order, so a test can assert both that exactly one
     * outcome came and of which kind.
     */
    private val calls = mutableListOf<Any>()
    private val callback = object : CallbackQueryInterface {
        override fun onResult(transactionResponseBody: TransactionResponseBody) {
            calls += transactionResponseBody
        }

        override fun onError(error: PaymentSdkError) {
            calls += error
        }
    }

    @After
    fun stopGateway() = gateway.close()

    // Runs the screen as a merchant's app opens it, until it closes.
    private fun query(reference: String, country: String, gatewayUrl: String = gateway.url): ActivityController<QuerySdkActivity> {
        // Set before the query starts; the tests rely on this property to send the screen's query
        // to the given address, which is a closed server's address in the network test.
        System.setProperty(RegionStore.GATEWAY_PROPERTY, gatewayUrl)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val configuration = PaymentSDKQueryConfiguration(gateway.serverKey, "client-key", country, reference, gateway.profileId)
        QuerySdkActivity.queryTransaction(host, configuration, callback)
        // queryTransaction only asks the host to start an activity, and Robolectric does not
        // launch it, so the screen is built from the intent recorded on the host's shadow.
        val screen = Robolectric.buildActivity(QuerySdkActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // The gateway answers on another thread, so the looper is pumped until the screen finishes
        // after delivering its outcome.
        idleUntil { screen.get().isFinishing }
        return screen
    }

    @Test
    fun transactionReachesOnResultAndLowercaseCountryPicksItsRegion() {
        query("TST2235100035661", "sa")
        // single() fails the test if no outcome, or more than one, arrived.
        val transaction = calls.single() as TransactionResponseBody
        assertEquals("cart-1001", transaction.cartId)
        assertEquals("Authorised", transaction.paymentResult?.responseMessage)
        // Lowercase "sa" still selects KSA.
        assertEquals(PaymentSdkRegion.KSA, RegionStore.getRegion())
    }

    @Test
    fun gatewayErrorReachesOnErrorWithItsNumericCodeAndUnknownCountryIsGlobal() {
        query("TST0000000000000", "ZZ")
        // The server answers an unknown reference with 404 and the code as the string "4"; the
        // error must carry it as the number 4.
        assertEquals(listOf(PaymentSdkError(4, "Transaction not found")), calls)
        assertEquals(PaymentSdkRegion.GLOBAL, RegionStore.getRegion())
    }

    @Test
    fun unreachableGatewayShowsTheNetworkToastAndReachesOnError() {
        // Closing the server at once leaves an address where nothing listens, so the request fails
        // at the network level.
        val closed = GatewayStub().apply { close() }
        query("TST2235100035661", "AE", closed.url)
        val message = RuntimeEnvironment.getApplication().getString(R.string.payment_sdk_error_network)
        // A network failure carries a null code, and its message is the same string resource the
        // toast shows.
        assertEquals(listOf(PaymentSdkError(null, message)), calls)
        assertEquals(message, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun closedScreenLetsGoOfItsCallbackUnlessANewQuerySetOne() {
        query("TST2235100035661", "AE").pause().stop().destroy()
        assertNull(QuerySdkActivity.getMCallback())
        val screen = query("TST2235100035661", "AE")
        val newer = object : CallbackQueryInterface by callback {}
        // A newer query replaces the static callback while the older screen is still open;
        // destroying that older screen must not clear it.
        QuerySdkActivity.setMCallback(newer)
        screen.pause().stop().destroy()
        assertSame(newer, QuerySdkActivity.getMCallback())
    }

    @Test
    fun missingCallbackIsReported() {
        // With no callback set, the screen is started straight from an intent carrying the
        // configuration under "configData", without queryTransaction, and must show the
        // missing-callback toast.
        QuerySdkActivity.setMCallback(null)
        System.setProperty(RegionStore.GATEWAY_PROPERTY, gateway.url)
        val configuration = PaymentSDKQueryConfiguration(gateway.serverKey, "client-key", "AE", "TST2235100035661", gateway.profileId)
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), QuerySdkActivity::class.java)
            .putExtra("configData", configuration)
        val screen = Robolectric.buildActivity(QuerySdkActivity::class.java, intent).setup()
        assertEquals(
            screen.get().getString(R.string.payment_sdk_error_missing_payment_callback),
            ShadowToast.getTextOfLatestToast()
        )
    }
}
