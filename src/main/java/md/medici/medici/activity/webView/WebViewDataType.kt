package md.medici.medici.activity.webView

/**
 * Selects the page loader WebViewViewModel builds for a WebViewData; DEFAULT loads the page with
 * AuthWebViewLoader.
 */
enum class WebViewDataType {
    DEFAULT
}
