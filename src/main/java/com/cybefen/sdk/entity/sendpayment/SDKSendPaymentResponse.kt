/*
 * Wraps a send-payment result, which Gson reads from the "Data" field, in the shared base response
 * model.
 */
package com.cybefen.sdk.entity.sendpayment

import com.cybefen.sdk.entity.base.BaseResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SDKSendPaymentResponse(
    @Expose
    @SerializedName("Data")
    var response: MFSendPaymentResponse?
) : BaseResponseModel()
