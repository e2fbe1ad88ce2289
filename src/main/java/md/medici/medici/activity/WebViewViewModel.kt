/*
 * Chooses which WebViewCallback drives a web screen based on WebViewData.type; at present the
 * DEFAULT type is the only branch, and it returns an AuthWebViewLoader built with the data and the
 * listener.
 */
package md.medici.medici.activity

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import md.medici.medici.activity.webView.WebViewCallback
import md.medici.medici.activity.webView.WebViewData
import md.medici.medici.activity.webView.WebViewDataType
import md.medici.medici.activity.webView.WebViewListener
import md.medici.medici.activity.webView.auth.AuthWebViewLoader

class WebViewViewModel @Inject constructor(

) : ViewModel() {

    /**
     * The when has no else branch, so it only compiles while every type has a branch; any new type
     * must be mapped here.
     */
    fun createPresenter(data: WebViewData, listener: WebViewListener): WebViewCallback =
        when (data.type) {
            WebViewDataType.DEFAULT -> {
                AuthWebViewLoader(
                    data = data,
                    listener = listener
                )
            }
        }
}
