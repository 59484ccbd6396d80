package com.cybefen.sdk.entity.initiatesession

import com.cybefen.sdk.entity.base.BaseResponseModel
import json.ExcludedField
import json.JsonFieldName

/**
 * This is not a data class, so it has no generated equals, hashCode or copy, unlike the sibling
 * wrappers.
 */
class SDKInitiateSessionResponse(

    @ExcludedField
    @field:JsonFieldName(value = "Data")
    var response: MFInitiateSessionResponse?
) : BaseResponseModel()
