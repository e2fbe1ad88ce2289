/*
 * Serializable page request: the URL, an optional token and a display type.
 */
package md.medici.medici.activity.webView

import java.io.Serializable

data class WebViewData(
    val url: String,
    val token: String? = null,
    val type: WebViewDataType = WebViewDataType.DEFAULT,
) : Serializable
