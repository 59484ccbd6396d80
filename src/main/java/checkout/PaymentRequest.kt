/*
 * Carries everything one checkout needs as an immutable value: amount, cart, customer and shipping
 * details, extras and the merchant's listener. Every field except amount and locale may be null.
 */
package checkout

import details.CustomerDetails
import details.ShippingDetails
import extras.PaymentExtras

data class PaymentRequest(
    val callback: String?,
    val returnUrl: String?,
    val customer: CustomerDetails?,
    val shipping: ShippingDetails?,
    val amount: Double,
    val currency: String?,
    val cartId: String?,
    val cartDes: String?,
    val tranClass: String?,
    val tranType: String?,
    val locale: String,
    val profileId: String?,
    val extras: PaymentExtras?,
    val listener: PaymentListener?
)
