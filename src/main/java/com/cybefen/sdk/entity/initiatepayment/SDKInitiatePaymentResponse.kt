package com.cybefen.sdk.entity.initiatepayment

import com.cybefen.sdk.entity.base.BaseResponseModel
import json.ExcludedField
import json.JsonFieldName

/**
 * The "Data" payload maps here and may be null, so check before reading payment methods.
 */
data class SDKInitiatePaymentResponse(

    @ExcludedField
    @field:JsonFieldName(value = "Data")
    var response: MFInitiatePaymentResponse?
) : BaseResponseModel()
