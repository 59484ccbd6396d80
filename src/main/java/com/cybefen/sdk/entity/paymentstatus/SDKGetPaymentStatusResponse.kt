/*
 * Wraps a payment status result, which Gson reads from the "Data" field, in the shared base
 * response model.
 */
package com.cybefen.sdk.entity.paymentstatus

import com.cybefen.sdk.entity.base.BaseResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SDKGetPaymentStatusResponse(
    @Expose
    @SerializedName("Data")
    var response: MFGetPaymentStatusResponse?
) : BaseResponseModel()
