/*
 * Gson envelope reading session data from the JSON "Data" key, alongside BaseResponseModel's
 * fields.
 */
package com.cybefen.sdk.entity.initiatesession

import com.cybefen.sdk.entity.base.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response stays null when the JSON lacks a Data key.
 */
class SDKInitiateSessionResponse(

    @Expose
    @field:SerializedName(value = "Data")
    var response: MFInitiateSessionResponse?
) : BaseResponseModel()
