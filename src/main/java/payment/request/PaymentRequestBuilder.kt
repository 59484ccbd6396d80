/*
 * Builds a PaymentRequest from SDK configuration details, an optional Gson-parsed extras JSON and
 * an optional listener. withConfigJson and withListener return the builder for chaining and must
 * be called before build, which reads their stored values. Any value left unset is passed as null.
 */
package payment.request

import details.CustomerDetails
import details.ShippingDetails
import com.payment.paymentsdk.integrationmodels.PaymentSdkBillingDetails
import com.payment.paymentsdk.integrationmodels.PaymentSdkConfigurationDetails
import com.payment.paymentsdk.integrationmodels.PaymentSdkShippingDetails
import com.payment.paymentsdk.integrationmodels.customerDetails
import com.payment.paymentsdk.integrationmodels.toShippingDetails
import com.google.gson.Gson
import checkout.PaymentListener
import checkout.PaymentRequest
import extras.PaymentExtras

class PaymentRequestBuilder(private val configData: PaymentSdkConfigurationDetails) {
    private var parsedConfig: PaymentExtras? = null
    private var listener: PaymentListener? = null

    fun withConfigJson(json: String?) = apply {
        // Malformed JSON throws a JsonSyntaxException here, not later at build.
        parsedConfig = Gson().fromJson(json, PaymentExtras::class.java)
    }

    fun withListener(listener: PaymentListener?) = apply {
        this.listener = listener
    }

    /**
     * Customer and shipping become null when the config has no billing or shipping details,
     * because of the safe calls.
     */
    fun build(): PaymentRequest {
        // Use extension function for billing details
        val customerDetails: CustomerDetails? = configData.billingDetails?.customerDetails(configData.customerIp)

        // Shipping details if present
        val shippingDetails: ShippingDetails? = configData.shippingDetails?.toShippingDetails()

        // Each call makes a new request, but builder state is kept, so repeated builds share the
        // same extras and listener.
        return PaymentRequest(
            configData.callback,
            null,
            customer = customerDetails,
            shipping = shippingDetails,
            amount = configData.amount,
            currency = configData.currencyCode,
            cartId = configData.cartId,
            cartDes = configData.cartDescription,
            tranClass = configData.transactionClass,
            tranType = configData.transactionType,
            locale = configData.locale.toString(),
            profileId = configData.profileId,
            extras = parsedConfig,
            listener = listener
        )
    }
}
