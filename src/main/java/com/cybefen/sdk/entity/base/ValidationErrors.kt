package com.cybefen.sdk.entity.base

import com.google.gson.annotations.SerializedName

/**
 * One field the gateway rejected, with the reason.
 */
data class ValidationErrors(
    @SerializedName("Name") var name: String? = null,
    @SerializedName("Error") var error: String? = null
)
