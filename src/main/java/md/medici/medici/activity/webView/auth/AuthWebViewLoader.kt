package md.medici.medici.activity.webView.auth

import android.webkit.WebView

import md.medici.medici.activity.webView.WebViewCallback
import md.medici.medici.activity.webView.WebViewData
import md.medici.medici.activity.webView.WebViewListener

/**
 * Loads the page, sending the token as a Bearer authorization header when one is present.
 */
open class AuthWebViewLoader(
    private val data: WebViewData,
    private val listener: WebViewListener,
) : WebViewCallback {
    override fun loadPage(view: WebView) {
        if (data.token != null) {
            // The header goes only with this request, not with later navigations inside the page.
            view.loadUrl(data.url, mapOf("Authorization" to "Bearer ${data.token}"))
        } else {
            view.loadUrl(data.url)
        }
    }

    /**
     * Never intercepts, so every navigation loads in the WebView.
     */
    override fun shouldOverrideUrl(view: WebView, url: String) = false
}
