package com.cybefen.sdk.entity.initiatesession

import json.JsonFieldName

/**
 * Both fields are non-null Strings with no defaults, so both must be given.
 */
data class MFInitiateSessionResponse(

    @field:JsonFieldName(value = "SessionId")
    val sessionId: String,

    @field:JsonFieldName(value = "CountryCode")
    val countryCode: String,
)
