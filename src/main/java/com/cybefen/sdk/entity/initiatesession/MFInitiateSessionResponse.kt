/*
 * Session result from "SessionId" and "CountryCode"; Gson ignores the non-null types, so nulls
 * remain possible.
 */
package com.cybefen.sdk.entity.initiatesession

import com.google.gson.annotations.SerializedName

data class MFInitiateSessionResponse(

    @field:SerializedName(value = "SessionId")
    val sessionId: String,

    @field:SerializedName(value = "CountryCode")
    val countryCode: String,
)
