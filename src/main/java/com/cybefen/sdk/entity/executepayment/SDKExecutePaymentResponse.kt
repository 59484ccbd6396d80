package com.cybefen.sdk.entity.executepayment

import com.cybefen.sdk.entity.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The "Data" payload maps here and may be null.
 */
data class SDKExecutePaymentResponse(
    @SerializedName("Data")
    var response: MFExecutePaymentResponse?
) : BaseResponseModel()
