/*
 * Gson envelope reading a DirectPaymentResponse from the JSON "Data" key, alongside
 * BaseResponseModel's fields.
 */
package com.cybefen.sdk.entity.executepayment_cardinfo

import com.cybefen.sdk.entity.base.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response stays null when the JSON lacks a Data key.
 */
data class SDKDirectPaymentResponse(

    @Expose
    @field:SerializedName(value = "Data")
    var response: DirectPaymentResponse?
) : BaseResponseModel()
