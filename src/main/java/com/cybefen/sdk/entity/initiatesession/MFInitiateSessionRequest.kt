package com.cybefen.sdk.entity.initiatesession

import json.JsonFieldName

/**
 * The customer identifier is optional and defaults to null when not given.
 */
data class MFInitiateSessionRequest(

    @field:JsonFieldName(value = "CustomerIdentifier")
    val customerIdentifier: String? = null
)
