package com.aldafen.ssm.common.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The app's WebView: JavaScript and DOM storage on, links opened inside the view, and scripts
 * run on the main thread through evaluateJS.
 */
class BrowserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    init {
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        webViewClient = BrowserViewClient()
    }

    fun setBrowserViewClient(client: BrowserViewClient) {
        webViewClient = client
    }

    fun setBrowserChromeClient(client: BrowserViewClient.BrowserChromeClient) {
        webChromeClient = client
    }

    fun evaluateJS(script: String) {
        post { evaluateJavascript(script, null) }
    }

    /** Keeps page navigation inside the view. */
    open class BrowserViewClient : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url)
                return true
            }
            return false
        }

        /** Chrome events of a BrowserView. */
        open class BrowserChromeClient(protected val browserView: BrowserView) : WebChromeClient()
    }
}
