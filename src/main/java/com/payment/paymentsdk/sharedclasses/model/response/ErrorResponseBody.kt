package com.payment.paymentsdk.sharedclasses.model.response

import com.google.gson.annotations.SerializedName

/**
 * The gateway's error answer; its code comes as text.
 */
data class ErrorResponseBody(
    @SerializedName("code") val code: String = "",
    @SerializedName("message") val msg: String? = null
)
