/*
 * Opens help and support from the settings screen, then taps the FAQ link and report-an-issue,
 * checking each started intent without running it.
 */
package md.medici.medici.main.helpAndSupport

import android.app.Activity
import com.medici.R
import md.medici.medici.main.helpAndSupport.reportAnIssue.ReportAnIssueActivity
import md.medici.medici.main.settings.SettingsAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Help and support from the settings menu: its links open in the web view; report an issue opens its screen. */
@RunWith(RobolectricTestRunner::class)
class HelpAndSupportTest : SettingsAppTest() {

    @Test
    fun linksAndReportAnIssue() {
        val main = openSettings()
        // Waits for the profile's name to show, so the settings screen has loaded before the
        // click.
        waitFor { main.texts().contains("Ann Lee") }
        main.click(R.id.help_and_support_button)
        val help = openNext<Activity>(main)
        help.click(R.id.faq)
        val faq = nextStarted(help)
        // The FAQ target is checked by the end of its class name and by any extra whose string
        // form contains "http". This keeps the test free of the extra's key and exact URL.
        assertTrue(faq.component!!.className.endsWith("WebViewActivity"))
        assertTrue(faq.extras!!.keySet().any { faq.extras!!.get(it).toString().contains("http") })
        help.click(R.id.report_an_issue)
        assertEquals(ReportAnIssueActivity::class.java.name, nextStarted(help).component!!.className)
    }
}
