/*
 * Runs as a suspending use case. The map reaches ConfigManager through also, so callers get back
 * the same map that was stored.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.config.Country
import com.cybefen.sdk.network.ConfigManager

/**
 * Loads the gateway's countries and hands them to ConfigManager, which takes its addresses from
 * them.
 */
class LoadConfig(private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {
    suspend operator fun invoke(): Map<String, Country> {
        return mfSDKPaymentGateWay.loadConfig().also { ConfigManager.setCountries(it) }
    }
}
