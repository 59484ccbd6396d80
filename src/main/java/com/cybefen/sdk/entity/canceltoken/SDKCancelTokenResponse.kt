package com.cybefen.sdk.entity.canceltoken

import com.cybefen.sdk.entity.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * "Data" is true once the token is cancelled.
 */
data class SDKCancelTokenResponse(
    @SerializedName("Data")
    var response: Boolean?
) : BaseResponseModel()
