package com.cybefen.sdk.entity.cancelrecurring

import com.cybefen.sdk.entity.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * "Data" is true once the recurring payment is cancelled.
 */
data class SDKCancelRecurringPaymentResponse(
    @SerializedName("Data")
    var response: Boolean?
) : BaseResponseModel()
