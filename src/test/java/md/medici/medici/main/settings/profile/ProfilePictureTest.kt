package md.medici.medici.main.settings.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.medici.R
import java.io.File
import md.medici.camera.CameraActivity
import md.medici.medici.chat.PickedFilesProvider
import md.medici.medici.main.settings.SettingsAppTest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile picture taken with the in-app camera, then chosen from the gallery, through the app's media picker; each is uploaded. */
@RunWith(RobolectricTestRunner::class)
class ProfilePictureTest : SettingsAppTest() {

    @Test
    fun pictureIsTakenThenChosenAndUploaded() {
        Robolectric.setupContentProvider(PickedFilesProvider::class.java, PickedFilesProvider.AUTHORITY)
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val profile = openFromSettings<Activity>("View profile")
        waitFor { profile.texts().containsAll(listOf("Ann", "Lee")) }

        profile.click(R.id.upload_button)
        clickInDialog("Take photo")
        val camera = profile.nextStartedFor(CameraActivity::class.java.name)
        val photo = File(application.cacheDir, "files/image-1.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor { backend.users.getValue(uid).picture != null }
        assertArrayEquals(byteArrayOf(1, 2, 3), backend.users.getValue(uid).picture!!.bytes)

        profile.click(R.id.upload_button)
        clickInDialog("Choose from gallery")
        val gallery = profile.nextStartedFor(null)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT to "image/*", gallery.action to gallery.type)
        val picked = PickedFilesProvider.add("me.png", "image/png", byteArrayOf(4, 5))
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(picked))
        waitFor { backend.users.getValue(uid).picture!!.bytes.contentEquals(byteArrayOf(4, 5)) }
    }

    /** The next screen that this one started for a result: of class [name], or the system's (no class) when null. */
    private fun Activity.nextStartedFor(name: String?): Intent {
        var intent: Intent? = null
        // Robolectric lists the screens opened before too; the wanted one comes after them.
        waitFor {
            intent = shadowOf(this).nextStartedActivityForResult?.intent
            intent != null && intent!!.component?.className == name
        }
        return intent!!
    }
}
