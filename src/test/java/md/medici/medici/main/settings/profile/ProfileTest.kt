package md.medici.medici.main.settings.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.medici.R
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import md.medici.backend.int
import md.medici.backend.str
import md.medici.medici.chat.PickedFilesProvider
import md.medici.medici.main.settings.SettingsAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** T1-T5: the profile from the settings menu; photo, name, birthday and gender saved to the backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : SettingsAppTest() {

    private fun openProfile(): Activity = openFromSettings<Activity>("View profile").also { profile ->
        waitFor { profile.texts().containsAll(listOf("Ann", "Lee")) }
    }

    @Test
    fun editNameSavesIt() {
        val profile = openProfile()
        profile.click(R.id.user_name_button)
        waitFor { profile.findViewById<EditText>(R.id.first_name_edit_text)?.isShown == true }
        profile.findViewById<EditText>(R.id.first_name_edit_text)!!.setText("Anna")
        profile.findViewById<EditText>(R.id.last_name_edit_text)!!.setText("Leigh")
        profile.click(R.id.button)
        waitFor { profile.findViewById<EditText>(R.id.first_name_edit_text) == null }
        assertEquals("Anna", profile().str("firstname"))
        assertEquals("Leigh", profile().str("lastname"))
        waitFor { profile.texts().containsAll(listOf("Anna", "Leigh")) }
    }

    @Test
    fun editBirthdaySavesIt() {
        val profile = openProfile()
        profile.click(R.id.birthday_button)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.dob_edit_text) != null }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.dob_edit_text)!!.setText("04/05/1990")
        confirmDialog()
        waitFor { profile.texts().contains("04/05/1990") }
        assertEquals("1990-04-05", profile().str("birthdate"))
    }

    @Test
    fun editGenderSavesIt() {
        val profile = openProfile()
        profile.click(R.id.gender_button)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 1, 1) }
        confirmDialog()
        waitFor { profile.texts().contains("Female") }
        assertEquals("1", profile().str("gender")) // female, as the app writes it
    }

    @Test
    fun editPhotoUploadsIt() {
        Robolectric.setupContentProvider(PickedFilesProvider::class.java, PickedFilesProvider.AUTHORITY)
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val photo = PickedFilesProvider.add("me.png", "image/png", png)
        val profile = openProfile()
        profile.click(R.id.upload_button)
        clickInDialog("Choose from gallery")
        var picker: Intent? = null
        waitFor { picker = shadowOf(profile).peekNextStartedActivityForResult()?.intent; picker != null }
        shadowOf(profile).receiveResult(picker!!, Activity.RESULT_OK, Intent().setData(photo))
        waitFor { backend.users.getValue(uid).picture != null }
        assertEquals("image/png", backend.users.getValue(uid).picture!!.contentType)
        assertEquals(1, profile().int("photoVersion"))
    }
}
