/*
 * Sends WebView navigations to other apps when possible: each URL is passed to UrlIntentResolver,
 * and if it returns an intent the client starts it and reports the load as handled, otherwise the
 * WebView loads the URL itself.
 */
package com.ixvotor.webview

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.ixvotor.util.UrlIntentResolver

open class IntentWebViewClient(private val context: Context) : WebViewClient() {

    final override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url

        UrlIntentResolver.resolveIntent(context, url)?.apply {
            try {
                context.startActivity(this)
            } catch (ignore: Exception) {}
            return true
        }

        return false
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // The older string overload parses the URL into a Uri and then takes the same path as the
        // request-based overload.
        val uri = Uri.parse(url)
        UrlIntentResolver.resolveIntent(context, uri)?.apply {
            try {
                context.startActivity(this)
            } catch (ignore: Exception) {}
            return true
        }
        return false
    }
}
