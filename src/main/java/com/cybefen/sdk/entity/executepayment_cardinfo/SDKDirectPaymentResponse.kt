package com.cybefen.sdk.entity.executepayment_cardinfo

import com.cybefen.sdk.entity.base.BaseResponseModel
import json.ExcludedField
import json.JsonFieldName

/**
 * The "Data" payload maps here and is nullable, so callers must null-check it.
 */
data class SDKDirectPaymentResponse(

    @ExcludedField
    @field:JsonFieldName(value = "Data")
    var response: DirectPaymentResponse?
) : BaseResponseModel()
