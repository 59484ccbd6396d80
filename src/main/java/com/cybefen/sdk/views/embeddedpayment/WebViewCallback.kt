/*
 * Calls the given function after each page finishes loading, once the default WebViewClient
 * handling has run.
 */
package com.cybefen.sdk.views.embeddedpayment

import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewCallback(private val pageFinished: () -> Unit) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        pageFinished()
    }
}
