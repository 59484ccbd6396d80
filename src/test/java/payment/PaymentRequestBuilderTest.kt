/*
 * Checks that PaymentRequestBuilder copies a PaymentSdkConfigurationDetails onto the request's
 * fields, parses an optional JSON string into extras and attaches the listener; it runs as plain
 * JUnit, without Robolectric.
 */
package payment

import checkout.PaymentListener
import com.payment.paymentsdk.integrationmodels.PaymentSdkBillingDetails
import com.payment.paymentsdk.integrationmodels.PaymentSdkConfigurationDetails
import com.payment.paymentsdk.integrationmodels.PaymentSdkShippingDetails
import details.CustomerDetails
import details.ShippingDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import payment.request.PaymentRequestBuilder
import java.util.Locale

class PaymentRequestBuilderTest {
    private val configuration = PaymentSdkConfigurationDetails(
        profileId = "68001", cartId = "cart-1", cartDescription = "Books", currencyCode = "AED", amount = 12.5,
        customerIp = "10.0.0.7", callback = "https://shop.example/ipn", locale = Locale("ar"),
        transactionClass = "ecom", transactionType = "sale",
        billingDetails = PaymentSdkBillingDetails("Jane", "jane@shop.example", "+9715", "1 Main St", "Dubai", "DU", "AE", "00000"),
        shippingDetails = PaymentSdkShippingDetails("John", "john@shop.example", "+9716", "2 Side St", "Doha", "DA", "QA", null)
    )

    @Test
    fun requestCarriesTheConfigurationTheExtrasAndTheListener() {
        val listener = object : PaymentListener {}
        val request = PaymentRequestBuilder(configuration)
            .withConfigJson("""{"theme": "dark", "tokenise": 2, "labels": {"pay": "Pay now"}}""")
            .withListener(listener)
            .build()
        // Billing becomes the customer, with the configuration's customerIp added as the last
        // field; shipping maps field for field.
        assertEquals(CustomerDetails("Jane", "jane@shop.example", "+9715", "1 Main St", "Dubai", "DU", "AE", "00000", "10.0.0.7"), request.customer)
        assertEquals(ShippingDetails("John", "john@shop.example", "+9716", "2 Side St", "Doha", "DA", "QA", null), request.shipping)
        // The Locale("ar") of the configuration arrives as the string "ar".
        assertEquals(listOf("https://shop.example/ipn", 12.5, "AED", "cart-1", "Books", "ecom", "sale", "ar", "68001"),
            with(request) { listOf(callback, amount, currency, cartId, cartDes, tranClass, tranType, locale, profileId) })
        // The integer 2 in the JSON comes back as 2.0, and the nested object comes back as a
        // nested map.
        assertEquals(mapOf("theme" to "dark", "tokenise" to 2.0, "labels" to mapOf("pay" to "Pay now")), request.extras)
        assertSame(listener, request.listener)
    }

    @Test
    fun missingDetailsGiveNullAndOnlyTheLastJsonIsKept() {
        // A second withConfigJson replaces the first instead of merging with it, and null JSON
        // leaves extras null.
        val request = PaymentRequestBuilder(configuration.copy(billingDetails = null, shippingDetails = null))
            .withConfigJson("""{"theme": "dark"}""")
            .withConfigJson("""{"theme": "light"}""")
            .build()
        assertNull(request.customer)
        assertNull(request.shipping)
        assertEquals(mapOf("theme" to "light"), request.extras)
        assertNull(PaymentRequestBuilder(configuration).withConfigJson(null).build().extras)
    }
}
