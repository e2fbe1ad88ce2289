/*
 * Shows a card 3-D Secure page in a WebView and closes itself once the page requests the app's
 * result URL. The target URL and RedirectParams come from intent extras. The view model posts them
 * and returns HTML, which is loaded with the target as base URL. Every request the page then makes
 * is checked, and a result request ends the activity.
 */
package md.medici.medici.main.settings.payment.threeDSecure

import android.annotation.SuppressLint
import android.content.res.AssetManager
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import md.medici.medici.MediciActivity
import md.medici.medici.binding.ActivityWebViewBinding
import md.medici.medici.data.dto.payment.RedirectParams
import md.medici.medici.utils.extensions.catchErrorJustComplete

class ThreeDSecureActivity : MediciActivity<ActivityWebViewBinding, ThreeDSecureViewModel>(
    ThreeDSecureViewModel::class.java, ActivityWebViewBinding::inflate
) {

    /**
     * Extras are read under the class simple names that create3DSecureActivityIntent writes; a
     * missing extra makes the cast fail on first access.
     */
    val target by lazy {
        intent.getSerializableExtra(String::class.simpleName) as String
    }
    val params: RedirectParams by lazy {
        intent.getSerializableExtra(RedirectParams::class.simpleName) as RedirectParams
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        with(binding) {
            configureToolbar(toolbar)
            viewModel.activityIndicator.subscribe(progressIndicator)
            webView.apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webChromeClient = ThreeDSecureChromeClient()
                webViewClient = object : WebViewClient() {
                    override fun shouldInterceptRequest(
                        view: WebView,
                        request: WebResourceRequest
                    ): WebResourceResponse? {
                        // WebView calls this for every resource the page loads; only result
                        // requests are swallowed, and all others load normally.
                        return if (viewModel.isResultRequest(request)) {
                            handleResultRequest(request)
                        } else {
                            super.shouldInterceptRequest(view, request)
                        }
                    }
                }
                // Errors go to errorHandler and the stream completes without loading anything; the
                // subscription is held in disposables.
                viewModel.loadInitialScreen(target, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .catchErrorJustComplete(errorHandler)
                    .subscribe { html ->
                        loadDataWithBaseURL(target, html, "text/html", "UTF-8", null)
                        reload()
                    }.addTo(disposables)
            }
        }
    }

    /**
     * Interception runs off the main thread, so finish is posted to the main thread. The empty
     * response returned at once keeps the WebView from fetching the result URL itself.
     */
    private fun handleResultRequest(request: WebResourceRequest): WebResourceResponse {
        Observable.just(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                finish()
            }.addTo(disposables)
        return WebResourceResponse("text/html", "UTF-8", null)
    }

    override fun getAssets(): AssetManager =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) resources.assets // hack
        else super.getAssets()

}
