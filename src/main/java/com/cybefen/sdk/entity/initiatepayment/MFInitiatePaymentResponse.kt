package com.cybefen.sdk.entity.initiatepayment

import json.ExcludedField
import json.JsonFieldName

class MFInitiatePaymentResponse(
    paymentMethods: ArrayList<PaymentMethod>,
) {

    /**
     * This is nullable and mutable even though the constructor requires a list, so readers must
     * still null-check it.
     */
    @ExcludedField
    @field:JsonFieldName(value = "PaymentMethods")
    var paymentMethods: ArrayList<PaymentMethod>? = paymentMethods
}
