package md.medici.medici.main.settings

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.view.View
import com.medici.R
import md.medici.medici.boarding.start.StartActivity
import md.medici.medici.data.dto.UsedTokens
import md.medici.medici.data.storage.AuthStorage
import md.medici.medici.data.storage.UserDataStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings menu from the patient's profile, and sign out (session, database, websockets and stored profile cleared). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : SettingsAppTest() {

    @Test
    fun menuShowsThePatientAndSignOutClearsTheSession() {
        register(EMAIL, PASSWORD)
        backend.startChatAs("pr-ana-lopez", backend.userIdOf(EMAIL)!!)
        val main = openSettings()
        waitFor { main.texts().contains("Ann Lee") }
        assertTrue(main.findViewById<View>(R.id.account_button) != null)
        val uid = backend.userIdOf(EMAIL)!!
        assertTrue(backend.hasSession(uid))
        waitFor { backend.hasOpenSocket(uid) && storedChats() == 1L }

        main.findViewById<View>(R.id.signout_button)!!.performClick()
        confirmDialog()
        assertEquals(StartActivity::class.java.name, nextStarted(main).component!!.className)
        assertFalse(backend.hasSession(uid))
        waitFor { !backend.hasOpenSocket(uid) && storedChats() == 0L }
        assertNull(AuthStorage(application, UsedTokens()).accessToken)
        assertNull(UserDataStorage(application).apply { userId = uid }.profile)
    }

    private var chatsReadAt = 0L
    private var chats = -1L

    /**
     * The chats in the app's database, read at most twice a second: a reader holding the file as
     * often as the looper turns would keep the app's writes out.
     */
    private fun storedChats(): Long {
        val file = application.getDatabasePath("medici-db")
        if (System.currentTimeMillis() - chatsReadAt >= 500 && file.exists()) {
            chatsReadAt = System.currentTimeMillis()
            chats = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { DatabaseUtils.queryNumEntries(it, "Chats") }
        }
        return chats
    }
}
