/*
 * Process-wide settings shared by every gateway call. Being mutable singleton state, a change
 * applies to all later calls, as JavascriptInterface's apiLang assignment shows.
 */
package com.cybefen.sdk.utils

object Const {
    /**
     * The language and the Authorization value ("Bearer <token>") that every gateway call sends;
     * the caller sets them.
     */
    var apiLang: String = "en"
    var apiKey: String = ""

    // Where the gateway sends the customer after a payment, and after a failed one.
    val CALL_BACK_URL = "https://sdk.payments.example/callback"
    val ERROR_URL = "https://sdk.payments.example/error"
}
