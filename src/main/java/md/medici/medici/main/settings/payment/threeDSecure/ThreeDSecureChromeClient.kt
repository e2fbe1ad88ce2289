/*
 * A WebChromeClient subclass with no overrides, used by the 3-D Secure WebView.
 */
package md.medici.medici.main.settings.payment.threeDSecure

import android.webkit.WebChromeClient

internal class ThreeDSecureChromeClient : WebChromeClient()
