/*
 * Tests the document preview screen end to end. Each test registers a patient, uploads a file for
 * them straight to the backend with OkHttp, gets the document's uid, and opens
 * DocumentPreviewActivity with type UNKNOWN. The screen therefore has to handle the file by what
 * it downloads. Images are expected in ImagePreviewFragment and PDFs in PdfPreviewFragment with
 * one row per page. A plain-text file should end in an error snackbar, and a locked PDF in a
 * chooser for an outside viewer. The PNG and PDF bytes are generated here, so their sizes and page
 * counts are known.
 */
package md.medici.medici.main.documentPreview

import android.Manifest
import android.content.ComponentName
import android.net.Uri
import android.os.Looper
import android.view.View
import java.time.Duration
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.medici.R
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import md.medici.medici.AppTest
import md.medici.medici.PdfStandIn
import md.medici.medici.PickerSteps
import md.medici.medici.data.dto.DocumentHost
import md.medici.medici.main.documentPreview.image.ImagePreviewFragment
import md.medici.medici.main.documentPreview.pdf.PdfPreviewFragment
import md.medici.medici.utils.SHA512
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A document of the backend previewed as the chat opens it: downloaded, then shown by its type. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfStandIn::class])
class DocumentPreviewTest : AppTest() {

    @Test
    fun imageIsDownloadedAndShown() {
        val id = loggedInWithDocument("rash.png", "image/png", png(40, 30))
        val preview = openPreview(id)
        // Picasso hands its results to the screen in batches, 200 ms apart on the device clock.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); preview.imageView()?.drawable is BitmapDrawable }
        val bitmap = (preview.imageView()!!.drawable as BitmapDrawable).bitmap
        // The decoded bitmap has the 40 by 30 size given to png above.
        assertEquals(40 to 30, bitmap.width to bitmap.height)
        assertEquals("rash.png", preview.findViewById<TextView>(R.id.title_text_view)!!.text.toString())
        // "Yesterday" is the description that openPreview puts into DocumentPreview, not a value
        // from the backend.
        assertEquals("Yesterday", preview.findViewById<TextView>(R.id.description_text_view)!!.text.toString())
    }

    @Test
    fun pdfPagesAreShown() {
        val id = loggedInWithDocument("results.pdf", "application/pdf", pdf(pages = 3))
        val preview = openPreview(id)
        // The page list holds one item per page of the generated PDF, three here.
        waitFor { preview.pdfPages()?.adapter?.itemCount == 3 }
        assertEquals("results.pdf", preview.findViewById<TextView>(R.id.title_text_view)!!.text.toString())
    }

    @Test
    fun pdfIsExported() {
        val id = loggedInWithDocument("results.pdf", "application/pdf", pdf(pages = 1))
        // WRITE_EXTERNAL_STORAGE is granted before the screen opens and export is tapped.
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val preview = openPreview(id)
        waitFor { preview.pdfPages()?.adapter?.itemCount == 1 }
        preview.findViewById<View>(R.id.menu_item_export)!!.performClick()
        val chooser = nextStarted(preview)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "application/pdf", share.action to share.type)
        val stream = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared stream is read back through the content resolver and must equal the generated
        // bytes. Comparing them as strings works because the generated PDF is plain ASCII.
        assertEquals(String(pdf(pages = 1)), application.contentResolver.openInputStream(stream)!!.use { String(it.readBytes()) })
    }

    @Test
    fun otherTypeWithoutAnAppToOpenItIsRefused() {
        val id = loggedInWithDocument("notes.txt", "text/plain", "Take twice a day".toByteArray())
        val preview = openPreview(id)
        waitFor { preview.findViewById<TextView>(R.id.snackbar_text) != null }
        // The expected text is the load_file_error string resource.
        assertEquals(application.getString(R.string.load_file_error), preview.findViewById<TextView>(R.id.snackbar_text)!!.text.toString())
    }

    @Test
    fun lockedPdfOpensInAnotherApp() {
        val id = loggedInWithDocument("locked.pdf", "application/pdf", pdf(pages = 1, locked = true))
        val preview = openPreview(id)
        // Registers an app that accepts ACTION_VIEW for content URIs, so the locked PDF can be
        // handed on through a chooser.
        viewerApp()
        val chooser = nextStarted(preview)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // After starting the chooser, the preview finishes.
        waitFor { preview.isFinishing }
    }

    /** A file viewer installed on the device, which opens any content. */
    private fun viewerApp() {
        val viewer = ComponentName("org.example.viewer", "org.example.viewer.ViewerActivity")
        shadowOf(application.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(application.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("content")
        })
    }

    private fun openPreview(documentId: String): FragmentActivity {
        // Type UNKNOWN and host CORE. "Yesterday" is the description shown under the title.
        val document = DocumentPreview(DocumentPreviewType.UNKNOWN, DocumentHost.CORE, documentId, null, "Yesterday")
        return open(DocumentPreviewActivity.newInstance(application, document))
    }

    /**
     * Null while the container holds another fragment or no view yet, which lets waitFor poll
     * until the right fragment is in place.
     */
    private fun FragmentActivity.imageView(): ImageView? =
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as? ImagePreviewFragment)?.view?.findViewById(R.id.image_view)

    /**
     * Null unless the container holds PdfPreviewFragment with its view created.
     */
    private fun FragmentActivity.pdfPages(): RecyclerView? =
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as? PdfPreviewFragment)?.view?.findViewById(R.id.recycler_view)

    /** Logs in as a new patient whose own documents hold [name]; its id. */
    private fun loggedInWithDocument(name: String, contentType: String, bytes: ByteArray): String {
        // Logs in through the UI so the app holds a session. nextStarted takes the main screen's
        // intent without opening it.
        register(PickerSteps.EMAIL, PickerSteps.PASSWORD)
        val login = openLogin()
        login.logIn(PickerSteps.EMAIL, PickerSteps.PASSWORD)
        nextStarted(login)
        val client = OkHttpClient()
        // The password is hashed with SHA512 before posting, and the hash goes in the JSON login
        // body.
        val credentials = """{"email":"${PickerSteps.EMAIL}","password":"${SHA512().hash(PickerSteps.PASSWORD)}"}"""
        // Logs in over HTTP to get the access token used for the upload. use closes the response.
        val token = client.newCall(
            Request.Builder().url("${backend.apiUrl}patients/login").post(credentials.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { Json.parseToJsonElement(it.body!!.string()).jsonObject["access_token"]!!.jsonPrimitive.content }
        // Uploads a multipart form with one part named "file" carrying the given name and content
        // type. The response is a JSON array whose first element holds the new document's uid.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", name, bytes.toRequestBody(contentType.toMediaType())).build()
        return client.newCall(Request.Builder().url("${backend.apiUrl}documents").header("Authorization", "Bearer $token").post(body).build())
            .execute().use { Json.parseToJsonElement(it.body!!.string()).jsonArray[0].jsonObject["uid"]!!.jsonPrimitive.content }
    }

    /**
     * An RGB image of the given size in its default black, encoded as PNG bytes.
     */
    private fun png(width: Int, height: Int): ByteArray =
        ByteArrayOutputStream().also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

    /** A PDF of [pages] empty Letter pages; a locked one names an /Encrypt dictionary in its trailer. */
    private fun pdf(pages: Int, locked: Boolean = false): ByteArray {
        // Object 1 is the catalog and object 2 the page tree. Its Kids refer to objects 3 through
        // pages+2; with pages = 3, they read "3 0 R 4 0 R 5 0 R" with Count 3.
        val objects = mutableListOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [${(0 until pages).joinToString(" ") { "${it + 3} 0 R" }}] /Count $pages >>"
        )
        repeat(pages) { objects += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] >>" }
        val text = StringBuilder("%PDF-1.4\n")
        // Records each object's offset before appending it. Character counts equal byte offsets
        // because all the text is ASCII.
        val offsets = objects.mapIndexed { i, body ->
            text.length.also { text.append("${i + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = text.length
        // The cross-reference table covers objects 0 to n. Entry 0 is the free-list head with
        // generation 65535, and one in-use entry follows per object.
        text.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        // Each entry is a 10-digit zero-padded offset, generation 00000 and n, which makes 20
        // bytes with the trailing space and newline.
        offsets.forEach { text.append(String.format("%010d 00000 n \n", it)) }
        text.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R")
        // The /Encrypt reference names object size+1, one past the written objects; the test needs
        // only the reference in the trailer.
        if (locked) text.append("\n/Encrypt ${objects.size + 1} 0 R\n")
        // startxref gives the offset of the xref keyword recorded above.
        text.append(" >>\nstartxref\n$xref\n%%EOF\n")
        return text.toString().toByteArray()
    }
}
