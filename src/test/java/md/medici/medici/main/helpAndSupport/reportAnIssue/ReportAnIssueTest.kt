package md.medici.medici.main.helpAndSupport.reportAnIssue

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.medici.R
import md.medici.medici.chat.PickedFilesProvider
import md.medici.medici.main.settings.SettingsAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** P1: an issue reported from help and support, with an image from the gallery, reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class ReportAnIssueTest : SettingsAppTest() {

    @Test
    fun issueWithAnImageIsSent() {
        Robolectric.setupContentProvider(PickedFilesProvider::class.java, PickedFilesProvider.AUTHORITY)
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val photo = PickedFilesProvider.add("screen.png", "image/png", byteArrayOf(1, 2, 3))
        val main = openSettings()
        waitFor { main.texts().contains("Ann Lee") }
        main.click(R.id.help_and_support_button)
        val help = openNext<Activity>(main)
        help.click(R.id.report_an_issue)
        val report = openNext<Activity>(help)

        report.findViewById<EditText>(R.id.description_text_edit)!!.setText("The app logs me out")
        report.click(R.id.action_report)
        var picker: Intent? = null
        waitFor { picker = shadowOf(report).peekNextStartedActivityForResult()?.intent; picker != null }
        shadowOf(report).receiveResult(picker!!, Activity.RESULT_OK, Intent().setData(photo))
        waitFor { report.texts().contains("Attachments") }
        report.click(R.id.button)

        waitFor { backend.supportRequests.isNotEmpty() }
        val request = backend.supportRequests.single()
        assertEquals("The app logs me out", request.description)
        assertEquals(listOf(3), request.files.map { it.second.size })
        clickInDialog("Done")
        waitFor { report.isFinishing }
    }
}
