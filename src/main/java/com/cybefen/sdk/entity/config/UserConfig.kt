package com.cybefen.sdk.entity.config

import com.cybefen.sdk.enums.MFCountry
import com.cybefen.sdk.enums.MFEnvironment

/**
 * The merchant's country and environment, which choose the gateway's addresses.
 */
data class UserConfig(val country: MFCountry, val environment: MFEnvironment)
