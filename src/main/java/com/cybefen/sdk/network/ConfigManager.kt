/*
 * Keeps the loaded country map and user settings in shared state and turns them into API and
 * portal base URLs for the chosen country and environment.
 */
package com.cybefen.sdk.network

import com.cybefen.sdk.entity.config.Country
import com.cybefen.sdk.entity.config.UserConfig
import com.cybefen.sdk.enums.MFEnvironment

object ConfigManager {
    private var userConfig: UserConfig? = null
    private var countries: Map<String, Country> = mapOf()

    /**
     * Only the country map is checked, so this can be true while the user config is still unset.
     */
    fun isConfigLoaded() = countries.isNotEmpty()

    fun isTestEnvironment() = userConfig?.let { it.environment != MFEnvironment.LIVE } ?: false

    fun setCountries(countries: Map<String, Country>) {
        this.countries = countries
    }

    fun setUserConfig(userConfig: UserConfig) {
        this.userConfig = userConfig

    }

    fun getBaseURL(): String {
        // With no user config or an unknown country code this yields an empty string, and any
        // non-LIVE environment selects testv2.
        val country = countries[userConfig?.country?.code]
        return (if (userConfig?.environment == MFEnvironment.LIVE) country?.v2 else country?.testv2).orEmpty()
    }

    fun getEmbeddedPaymentBaseURL(): String {
        val countryCode = userConfig?.country?.code
        val environment = userConfig?.environment
        return (if (environment == MFEnvironment.LIVE) countries[countryCode]?.portal else countries[countryCode]?.testPortal).orEmpty()

    }

}
