// The start of the payment SDK's query screen, run the way a merchant's app runs it: Robolectric is
// the Android host and the stand-in gateway of stubs/ is the gateway. README's start command runs
// it; it is not a test of the suite.
package example

import android.app.Activity
import com.payment.paymentsdk.QuerySdkActivity
import com.payment.paymentsdk.integrationmodels.PaymentSDKQueryConfiguration
import com.payment.paymentsdk.integrationmodels.PaymentSdkError
import com.payment.paymentsdk.sharedclasses.interfaces.CallbackQueryInterface
import com.payment.paymentsdk.sharedclasses.model.response.TransactionResponseBody
import gatewaystub.GatewayStub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import region.RegionStore
import support.idleUntil

/**
 * Robolectric hosts the SDK's activities, so starting one is only recorded, not shown.
 */
@RunWith(RobolectricTestRunner::class)
class QueryStart {
    @Test
    fun start() = GatewayStub().use { gateway ->
        System.setProperty(RegionStore.GATEWAY_PROPERTY, gateway.url)
        // Each value can be overridden with a system property and otherwise takes the gateway's
        // value or a fixed default.
        val configuration = PaymentSDKQueryConfiguration(
            serverKey = System.getProperty("query.serverKey", gateway.serverKey),
            clientKey = System.getProperty("query.clientKey", "CLIENT-KEY-68001"),
            merchantCountryCode = System.getProperty("query.country", "AE"),
            transactionReference = System.getProperty("query.ref", ""),
            profileID = System.getProperty("query.profile", gateway.profileId)
        )
        // Set by whichever callback fires; it stays null if the screen finishes without either.
        var outcome: String? = null
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // queryTransaction starts the query screen from host, and the result arrives later through
        // this object.
        QuerySdkActivity.queryTransaction(host, configuration, object : CallbackQueryInterface {
            override fun onResult(transactionResponseBody: TransactionResponseBody) {
                outcome = "onResult: $transactionResponseBody"
            }

            override fun onError(error: PaymentSdkError) {
                outcome = "onError: $error"
            }
        })
        // Robolectric does not launch started activities, so the recorded intent is taken from the
        // host's shadow and the screen is built and set up by hand.
        val screen = Robolectric.buildActivity(QuerySdkActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // The main looper runs until the screen finishes.
        idleUntil { screen.get().isFinishing }
        // RegionStore is read after the run, so it shows the region in effect once the query has
        // been handled.
        println("Query of ${configuration.transactionReference} at ${gateway.url} (region ${RegionStore.getRegion()})")
        // With no callback, the latest toast shows what the screen told the user instead.
        println(outcome ?: "No callback; the screen showed: ${ShadowToast.getTextOfLatestToast()}")
    }
}
