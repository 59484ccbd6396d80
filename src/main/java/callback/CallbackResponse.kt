package callback

import com.google.gson.annotations.SerializedName

/**
 * The answer of a payment's callback address: the payment and its invoice's status.
 */
data class CallbackResponse(
    @SerializedName("PaymentId") val paymentId: String? = null,
    @SerializedName("InvoiceStatus") val invoiceStatus: String? = null
)
