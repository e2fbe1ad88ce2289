package md.medici.medici.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaFormat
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
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource

/**
 * Attach a file, a gallery image, a camera photo or a camera video (compressed first) through the
 * app's pickers and send it; an unreadable video and a file of 500 MB or more are refused.
 */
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

        val picker = pickAndSend(chat, R.string.file, uri)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        val docId = sentDocument()
        assertArrayEquals(bytes, backend.documents[docId]!!.bytes)
        assertEquals("results.txt", backend.documents[docId]!!.name)
    }

    @Test
    fun galleryImageIsUploadedAndSent() {
        val png = pngBytes()
        val uri = PickedFilesProvider.add("photo.png", "image/png", png)
        val chat = openSupportChat("Can you show me the rash?")
        waitFor { "Can you show me the rash?" in texts(chat) }

        val picker = pickAndSend(chat, R.string.gallery, uri)
        assertTrue(picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.contains("image/*"))
        val docId = sentDocument()
        assertEquals("image/png", backend.documents[docId]!!.contentType)
    }

    @Test
    fun cameraPhotoIsUploadedAndSent() {
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val chat = openSupportChat("Can you show me the rash?")
        waitFor { "Can you show me the rash?" in texts(chat) }

        // As the camera leaves a photo in the app's files.
        val jpeg = pngBytes(android.graphics.Bitmap.CompressFormat.JPEG)
        val photo = java.io.File(application.cacheDir, "files/image-1.jpg").apply { parentFile!!.mkdirs(); writeBytes(jpeg) }
        val camera = pickAndSend(chat, R.string.camera, Uri.fromFile(photo))
        assertEquals(md.medici.camera.CameraActivity::class.java.name, camera.component!!.className)
        val docId = sentDocument()
        assertArrayEquals(jpeg, backend.documents[docId]!!.bytes)
    }

    @Test
    fun cameraVideoIsUploadedAsItIsWhenItsBitRateIsLow() {
        val chat = openSupportChat("Can you show me how you walk?")
        waitFor { "Can you show me how you walk?" in texts(chat) }

        // The compressor reads the recording's video track; at 1.5 Mbit/s it is left as it is.
        val bytes = "a short clip".toByteArray()
        val video = recorded(bytes)
        val track = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 640, 480).apply {
            setInteger(MediaFormat.KEY_BIT_RATE, 1_500_000)
        }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(application, providerUri(video)), track, bytes)
        pickAndSend(chat, R.string.camera, Uri.fromFile(video))
        val docId = sentDocument()
        assertArrayEquals(bytes, backend.documents[docId]!!.bytes)
        assertEquals("video/mp4", backend.documents[docId]!!.contentType)
    }

    @Test
    fun unreadableVideoIsNotSent() {
        val chat = openSupportChat("Can you show me how you walk?")
        waitFor { "Can you show me how you walk?" in texts(chat) }

        // No video track can be read from this recording.
        pickAndSend(chat, R.string.camera, Uri.fromFile(recorded("not a video".toByteArray())))

        waitFor { chat.findViewById<android.widget.TextView>(R.id.snackbar_text) != null }
        assertEquals("Unreadable source file", chat.findViewById<android.widget.TextView>(R.id.snackbar_text)!!.text.toString())
        assertTrue(backend.documents.isEmpty())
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

    /** Picks [uri] through the option [label], waits for its attachment and sends it. */
    private fun pickAndSend(chat: Activity, label: Int, uri: Uri): Intent {
        val picker = pick(chat, label, uri)
        waitFor { shownViews(chat.window.decorView).count { it.id == R.id.image_card_view } == 1 }
        tapSend(chat)
        return picker
    }

    /** The id of the one document that a message sent to the chat refers to, once it is there. */
    private fun sentDocument(): String {
        waitFor { backend.messagesOf(chatId).any { docIdsOf(it).isNotEmpty() } }
        return backend.messagesOf(chatId).flatMap { docIdsOf(it) }.single()
    }

    /** A recording as the in-app camera leaves it in the app's files (camera and microphone allowed). */
    private fun recorded(bytes: ByteArray): java.io.File {
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        return java.io.File(application.cacheDir, "files/video-1.mp4").apply { parentFile!!.mkdirs(); writeBytes(bytes) }
    }

    /** The file as the app hands it on from the camera: through its own file provider. */
    private fun providerUri(file: java.io.File): Uri = androidx.core.content.FileProvider.getUriForFile(application, "com.medici.provider", file)

    private fun dialogTexts(dialog: android.app.Dialog) =
        shownViews(dialog.window!!.decorView).filterIsInstance<android.widget.TextView>().map { it.text.toString() }

    /** A small PNG (or [format]) made on the device (a 4x4 red square). */
    private fun pngBytes(format: android.graphics.Bitmap.CompressFormat = android.graphics.Bitmap.CompressFormat.PNG): ByteArray {
        val bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(android.graphics.Color.RED)
        return java.io.ByteArrayOutputStream().also { bitmap.compress(format, 100, it) }.toByteArray()
    }
}
