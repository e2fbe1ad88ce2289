/*
 * Drives the in-app web view three ways: following the privacy link from the screen that the
 * launcher starts, opening it directly with an access token, and opening it with an empty URL.
 * Each test opens an activity, then reads the shadow of its WebView to see what was loaded and
 * with which headers.
 */
package md.medici.medici.activity

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import com.medici.R
import md.medici.medici.AppTest
import md.medici.medici.boarding.start.StartDecisionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-app web view, from the welcome screen's privacy link and from the app's own intent. */
@RunWith(RobolectricTestRunner::class)
class WebViewTest : AppTest() {

    @Test
    fun privacyLinkOpensPolicyInWebView() {
        // The launcher only decides; the test follows the screen it starts, which holds the
        // privacy subtext.
        val start = open<Activity>(nextStarted(Robolectric.buildActivity(StartDecisionActivity::class.java).setup().get()))
        val subtext = start.findViewById<TextView>(R.id.subtext_view)!!
        val text = subtext.text as Spanned
        // single() fails the test if the subtext carries no clickable span or more than one.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals(start.getString(R.string.register_subtext_privacy), text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        link.onClick(subtext)

        val page = open<Activity>(nextStarted(start))
        val webView = page.findViewById<WebView>(R.id.web_view)!!
        // The device is in the US, whose agreements are the HIPAA legal links.
        assertEquals("https://vendor.example/hipaa-privacy", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
    }

    @Test
    fun pageWithTokenIsLoadedWithBearerHeader() {
        val url = "http://${backend.host}/help"
        val page = open<Activity>(WebViewActivity.newIntent(application, url, "access-token-1"))
        val webView = page.findViewById<WebView>(R.id.web_view)!!
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The map must equal exactly this one entry, so any extra header fails.
        assertEquals(mapOf("Authorization" to "Bearer access-token-1"), shadowOf(webView).lastAdditionalHttpHeaders)
        // The authenticated load is not followed by a reload without the header.
        assertEquals(0, shadowOf(webView).reloadInvocations)
    }

    @Test
    fun emptyUrlClosesScreen() {
        val page = open<Activity>(WebViewActivity.newIntent(application, ""))
        // An empty URL leaves the screen finishing as soon as it is opened.
        assertTrue(page.isFinishing)
    }
}
