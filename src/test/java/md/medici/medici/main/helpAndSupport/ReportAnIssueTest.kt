/*
 * Walks the report-an-issue screen. PickedFilesProvider is registered and given a three-byte PNG,
 * and the gallery picker intent is answered with that file's URI. After a description is typed and
 * sent, the test checks the confirmation dialog's texts and the support request the backend
 * stored. Storage permissions are granted before any screen opens.
 */
package md.medici.medici.main.helpAndSupport

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.medici.R
import md.medici.medici.chat.PickedFilesProvider
import md.medici.medici.main.settings.SettingsAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** An issue reported with a gallery image picked through the app's picker; the result dialog says where the reply goes. */
@RunWith(RobolectricTestRunner::class)
class ReportAnIssueTest : SettingsAppTest() {

    @Test
    fun issueWithImageIsSentAndConfirmed() {
        Robolectric.setupContentProvider(PickedFilesProvider::class.java, PickedFilesProvider.AUTHORITY)
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // add returns the URI that the picker result carries back to the screen.
        val photo = PickedFilesProvider.add("screen.png", "image/png", byteArrayOf(1, 2, 3))
        val main = openSettings()
        waitFor { main.texts().contains("Ann Lee") }
        main.click(R.id.help_and_support_button)
        val help = openNext<Activity>(main)
        help.click(R.id.report_an_issue)
        val report = openNext<Activity>(help)

        report.click(R.id.action_report)
        // Robolectric lists the screens opened before it too; the picker comes after them.
        var gallery: Intent? = null
        // Each poll takes the next recorded start-for-result intent, skipping earlier entries
        // until one with ACTION_OPEN_DOCUMENT appears.
        waitFor { gallery = shadowOf(report).nextStartedActivityForResult?.intent; gallery?.action == Intent.ACTION_OPEN_DOCUMENT }
        assertEquals("image/*", gallery!!.type)
        shadowOf(report).receiveResult(gallery!!, Activity.RESULT_OK, Intent().setData(photo))
        // One attachment row shows that the picked URI was taken in.
        waitFor { report.findViewById<RecyclerView>(R.id.attachments_recycler_view)!!.adapter!!.itemCount == 1 }

        report.findViewById<EditText>(R.id.description_text_edit)!!.setText("The app closes when I open a chat")
        report.click(R.id.button)
        val result = listOf("Report sent", "We will reply to $EMAIL.", "Done", "Report another issue")
        // All four texts must be in a dialog that is still showing. The reply line is built from
        // the logged-in address.
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.texts()?.containsAll(result) == true }
        val sent = backend.supportRequests.single()
        assertEquals("The app closes when I open a chat", sent.description)
        // The stored request has one file of three bytes, the ones given to the provider.
        assertEquals(listOf(3), sent.files.map { it.second.size })

        clickInDialog("Done")
        waitFor { report.isFinishing }
    }
}
