package md.medici.medici.main.ePrescription

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.medici.R
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import md.medici.camera.CameraActivity
import md.medici.files.FileMeta
import md.medici.medici.AppTest
import md.medici.medici.OsDupStandIn
import md.medici.medici.PickerSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** A prescription photo taken with the in-app camera, previewed, removed, taken again and sent back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OsDupStandIn::class])
// The thumbnail decodes one file descriptor twice; the legacy BitmapFactory shadow closes it after once.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrescriptionTest : AppTest() {

    @Test
    fun photoIsPreviewedRemovedAndSent() {
        register(PickerSteps.EMAIL, PickerSteps.PASSWORD)
        val login = openLogin()
        login.logIn(PickerSteps.EMAIL, PickerSteps.PASSWORD)
        nextStarted(login)
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        // As the chat starts it for the photo of a paper prescription.
        val prescription = open<Activity>(Intent(application, PrescriptionActivity::class.java))
        val send = prescription.findViewById<View>(R.id.button)!!
        assertFalse(send.isEnabled)

        prescription.takePhoto(jpeg("image-1.jpg", 600, 800))
        waitFor { prescription.findViewById<View>(R.id.photo_layout)!!.visibility == View.VISIBLE }
        val thumbnail = (prescription.findViewById<ImageView>(R.id.selected_photo_image_view)!!.drawable as BitmapDrawable).bitmap
        assertEquals(300 to 400, thumbnail.width to thumbnail.height)
        assertTrue(send.isEnabled)

        prescription.findViewById<View>(R.id.remove_photo_view)!!.performClick()
        waitFor { prescription.findViewById<View>(R.id.photo_layout)!!.visibility == View.GONE }
        assertFalse(send.isEnabled)

        prescription.takePhoto(jpeg("image-2.jpg", 800, 600))
        waitFor { send.isEnabled }
        send.performClick()
        waitFor { prescription.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(prescription).resultCode)
        val meta = shadowOf(prescription).resultIntent.getParcelableExtra<FileMeta>(PrescriptionActivity.RESULT_META)!!
        assertEquals("content://com.medici.provider/cache/files/image-2.jpg", meta.uri.toString())
    }

    /** Taps the photo card; the in-app camera opens and returns the photo that it saved as [file]. */
    private fun Activity.takePhoto(file: File) {
        findViewById<View>(R.id.image_card_view)!!.performClick()
        val camera = nextStarted(this)
        assertEquals(CameraActivity::class.java.name, camera.component!!.className)
        shadowOf(this).receiveResult(camera, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** A photo as the camera saves it, in the app's cache. */
    private fun jpeg(name: String, width: Int, height: Int): File =
        File(application.cacheDir, "files/$name").also {
            it.parentFile!!.mkdirs()
            ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", it)
        }
}
