/*
 * Contract for a WebView host: load the page and decide URL overrides.
 */
package md.medici.medici.activity.webView

import android.webkit.WebView

interface WebViewCallback {
    fun loadPage(view: WebView)
    fun shouldOverrideUrl(view: WebView, url: String): Boolean
}
