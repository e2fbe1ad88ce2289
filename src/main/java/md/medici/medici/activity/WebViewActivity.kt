/*
 * Shows a web page inside an embedded WebView, using a WebViewData object passed in the launch
 * intent, and closes at once when that data has no URL. initView asks the view model for a
 * presenter and points both WebView clients at it: URL navigation decisions go to
 * presenter.shouldOverrideUrl, and file picking goes through an activity-result round trip whose
 * outcome is handed back to the page. Only after that does the presenter load the page. The
 * companion builds matching intents, and finish(Boolean) lets the flow close with a success or
 * failure result code.
 */
package md.medici.medici.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.petarmarijanovic.rxactivityresult.RxActivityResult
import com.medici.R
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciActivity
import md.medici.medici.activity.webView.WebViewData
import md.medici.medici.activity.webView.WebViewListener
import md.medici.medici.binding.ActivityWebViewBinding
import md.medici.medici.utils.extensions.hideKeyboard

class WebViewActivity :
    MediciActivity<ActivityWebViewBinding, WebViewViewModel>(
        WebViewViewModel::class.java,
        ActivityWebViewBinding::inflate
    ), WebViewListener {

    /**
     * Null when the extra is absent or holds null; the key is the simple class name, which must
     * match the key newIntent writes.
     */
    private val data: WebViewData? by lazy {
        if (intent.hasExtra(WebViewData::class.java.simpleName) && intent.getSerializableExtra(
                WebViewData::class.java.simpleName
            ) != null)
            intent.getSerializableExtra(WebViewData::class.java.simpleName) as WebViewData
        else null
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {

        // Covers both a missing WebViewData and a null or empty URL; the early return keeps the
        // rest of setup from running, which is also what makes the non-null assertion below hold.
        if (data?.url.isNullOrEmpty()) {
            finish()
            return
        }
        configureToolbar(binding.toolbar)

        // The activity is passed as the WebViewListener, so the presenter can call back into it.
        val presenter = viewModel.createPresenter(this.data!!, this)
        val webView = binding.webView

        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The gap between the two thresholds keeps the bar from flickering: between 50 and
                // 85 inclusive the visibility is left as it was, so at 70 it stays shown while
                // loading climbs and stays hidden if progress dips back from 90.
                if (newProgress > 85) {
                    binding.progressBar.visibility = View.INVISIBLE
                } else if (newProgress < 50) {
                    binding.progressBar.visibility = View.VISIBLE
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri?>?>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Returning true tells the WebView that the app now owns filePathCallback and will
                // deliver a value to it later.
                showFileChooser(fileChooserParams, filePathCallback)
                return true
            }
        }

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest
            ): Boolean {
                return presenter.shouldOverrideUrl(view!!, request.url.toString())
            }

            // The deprecated String overload is the one older WebView versions call, so both
            // overloads route to the same presenter check.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String
            ): Boolean {
                return presenter.shouldOverrideUrl(view!!, url)
            }
        }

        // Loading starts last, so the very first navigation already passes through the clients set
        // above.
        presenter.loadPage(webView)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Any exception thrown during base creation is caught here and always ends the activity;
        // the error toast appears only when the message contains the exact lowercase text
        // "webview".
        try {
            super.onCreate(savedInstanceState)
        } catch (e: Exception) {
            e.message?.let {
                if (it.contains("webview")) {
                    val text = getString(R.string.web_view_error)
                    val duration = Toast.LENGTH_SHORT

                    val toast = Toast.makeText(this, text, duration)
                    toast.show()
                }
            }
            finish()
        }
    }

    private fun showFileChooser(
        fileChooserParams: WebChromeClient.FileChooserParams,
        filePathCallback: ValueCallback<Array<Uri?>?>
    ) {
        // Only OK and cancelled results pass the filter; on a cancel, parseResult yields null,
        // which still completes the page's file request. The subscription joins disposables so it
        // is tied to the activity's lifetime.
        RxActivityResult(this)
            .start(fileChooserParams.createIntent())
            .filter { it.isOk() || it.resultCode == Activity.RESULT_CANCELED }
            .subscribe {
                filePathCallback.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(
                        it.resultCode,
                        it.data
                    )
                )
            }.addTo(disposables)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the file chooser.
        hideKeyboard()
    }

    companion object {

        /**
         * Convenience form that wraps a URL and an optional token into WebViewData.
         */
        fun newIntent(
            context: Context,
            url: String,
            token: String? = null
        ) = newIntent(
            context,
            WebViewData(
                url = url,
                token = token
            )
        )

        fun newIntent(
            context: Context,
            data: WebViewData
        ) = Intent(context, WebViewActivity::class.java)
            .putExtra(WebViewData::class.java.simpleName, data)
    }

    /**
     * RESULT_FIRST_USER lets the caller tell an explicit failure apart from a plain back press,
     * which leaves the result at RESULT_CANCELED.
     */
    fun finish(success: Boolean) {
        if (success) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_FIRST_USER)
        }
        finish()
    }

    /**
     * Below API 23, assets come from resources.assets instead of the inherited lookup.
     */
    override fun getAssets(): AssetManager {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            resources.assets
        } else {
            super.getAssets()
        }
    }
}
