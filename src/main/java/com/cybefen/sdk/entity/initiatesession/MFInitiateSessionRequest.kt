/*
 * Request body carrying one optional field, serialized as "CustomerIdentifier" and null by
 * default.
 */
package com.cybefen.sdk.entity.initiatesession

import com.google.gson.annotations.SerializedName

data class MFInitiateSessionRequest(

    @field:SerializedName(value = "CustomerIdentifier")
    val customerIdentifier: String? = null
)
