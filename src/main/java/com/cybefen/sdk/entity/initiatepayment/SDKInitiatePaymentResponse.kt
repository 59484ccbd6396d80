/*
 * Gson envelope reading an MFInitiatePaymentResponse from the JSON "Data" key, alongside
 * BaseResponseModel's fields.
 */
package com.cybefen.sdk.entity.initiatepayment

import com.cybefen.sdk.entity.base.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response stays null when the JSON lacks a Data key.
 */
data class SDKInitiatePaymentResponse(

    @Expose
    @field:SerializedName(value = "Data")
    var response: MFInitiatePaymentResponse?
) : BaseResponseModel()
