package com.cybefen.sdk.entity.config

/**
 * One country's gateway addresses: the API (v2) and the card-form portal, live and test.
 */
data class Country(
    val v2: String? = null,
    val testv2: String? = null,
    val portal: String? = null,
    val testPortal: String? = null
)
