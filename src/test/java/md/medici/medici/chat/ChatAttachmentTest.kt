package md.medici.medici.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.medici.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** 1.1, J35: attach a file, a gallery image or a camera photo through the app's pickers and send it; a file of 500 MB or more gets its dialog. */
@RunWith(RobolectricTestRunner::class)
class ChatAttachmentTest : ChatScreen() {

    @Before
    fun devicePicker() {
        Robolectric.setupContentProvider(PickedFilesProvider::class.java, PickedFilesProvider.AUTHORITY)
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @Test
    fun fileIsUploadedAndSent() {
        // A text file: PDF previews need the platform's PdfRenderer, which Robolectric does not run.
        val bytes = "Glucose 5.1 mmol/L".toByteArray()
        val uri = PickedFilesProvider.add("results.txt", "text/plain", bytes)
        val chat = openSupportChat("Please send your lab results")
        waitFor { "Please send your lab results" in texts(chat) }

        val picker = pick(chat, R.string.file, uri)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        waitFor { shownViews(chat.window.decorView).count { it.id == R.id.image_card_view } == 1 }
        tapSend(chat)

        waitFor { backend.messagesOf(chatId).any { docIdsOf(it).isNotEmpty() } }
        val docId = backend.messagesOf(chatId).flatMap { docIdsOf(it) }.single()
        assertArrayEquals(bytes, backend.documents[docId]!!.bytes)
        assertEquals("results.txt", backend.documents[docId]!!.name)
    }

    @Test
    fun galleryImageIsUploadedAndSent() {
        val png = pngBytes()
        val uri = PickedFilesProvider.add("photo.png", "image/png", png)
        val chat = openSupportChat("Can you show me the rash?")
        waitFor { "Can you show me the rash?" in texts(chat) }

        val picker = pick(chat, R.string.gallery, uri)
        assertTrue(picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.contains("image/*"))
        tapSend(chat)

        waitFor { backend.messagesOf(chatId).any { docIdsOf(it).isNotEmpty() } }
        val docId = backend.messagesOf(chatId).flatMap { docIdsOf(it) }.single()
        assertEquals("image/png", backend.documents[docId]!!.contentType)
    }

    @Test
    fun cameraPhotoIsUploadedAndSent() {
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val chat = openSupportChat("Can you show me the rash?")
        waitFor { "Can you show me the rash?" in texts(chat) }

        // As the camera leaves a photo in the app's files. (A video is refused on sending here, "Unreadable
        // source file": the chat compresses videos first, and Robolectric has no codec to read one.)
        val jpeg = pngBytes(android.graphics.Bitmap.CompressFormat.JPEG)
        val photo = java.io.File(application.cacheDir, "files/image-1.jpg").apply { parentFile!!.mkdirs(); writeBytes(jpeg) }
        val camera = pick(chat, R.string.camera, Uri.fromFile(photo))
        assertEquals(md.medici.camera.CameraActivity::class.java.name, camera.component!!.className)
        waitFor { shownViews(chat.window.decorView).count { it.id == R.id.image_card_view } == 1 }
        tapSend(chat)

        waitFor { backend.messagesOf(chatId).any { docIdsOf(it).isNotEmpty() } }
        val docId = backend.messagesOf(chatId).flatMap { docIdsOf(it) }.single()
        assertArrayEquals(jpeg, backend.documents[docId]!!.bytes)
    }

    @Test
    fun fileOf500MegabytesIsRefused() {
        val uri = PickedFilesProvider.add("scan.zip", "application/zip", ByteArray(16), reportedSize = 600L * 1024 * 1024)
        val chat = openSupportChat("Please send your scan")
        waitFor { "Please send your scan" in texts(chat) }

        pick(chat, R.string.file, uri)
        val title = chat.getString(R.string.file_size_exceeded_title)
        waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && title in dialogTexts(it) } }
        assertEquals(0, shownViews(chat.window.decorView).count { it.id == R.id.image_card_view })
    }

    /** Opens the "+" menu, taps the option [label], and answers the picker that the app starts with [uri]. */
    private fun pick(chat: Activity, label: Int, uri: Uri): Intent {
        chat.findViewById<android.view.View>(R.id.add_button)!!.performClick()
        waitFor { chat.getString(label) in texts(chat) }
        tapText(chat, chat.getString(label))
        var started: Intent? = null
        waitFor { started = shadowOf(chat).peekNextStartedActivityForResult()?.intent; started != null }
        shadowOf(chat).receiveResult(started!!, Activity.RESULT_OK, Intent().setData(uri))
        return started!!
    }

    private fun dialogTexts(dialog: android.app.Dialog) =
        shownViews(dialog.window!!.decorView).filterIsInstance<android.widget.TextView>().map { it.text.toString() }

    /** A small PNG (or [format]) made on the device (a 4x4 red square). */
    private fun pngBytes(format: android.graphics.Bitmap.CompressFormat = android.graphics.Bitmap.CompressFormat.PNG): ByteArray {
        val bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(android.graphics.Color.RED)
        return java.io.ByteArrayOutputStream().also { bitmap.compress(format, 100, it) }.toByteArray()
    }
}
