/*
 * Holds the payment method list read from the "PaymentMethods" JSON key.
 */
package com.cybefen.sdk.entity.initiatepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MFInitiatePaymentResponse(
    paymentMethods: ArrayList<PaymentMethod>,
) {

    /**
     * Nullable despite the non-null constructor argument, because Gson can write null here.
     */
    @Expose
    @field:SerializedName(value = "PaymentMethods")
    var paymentMethods: ArrayList<PaymentMethod>? = paymentMethods
}
