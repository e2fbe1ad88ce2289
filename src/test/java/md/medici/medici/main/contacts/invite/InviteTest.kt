/*
 * Exercises inviting patients from settings in three ways: by the name and e-mail-or-phone form,
 * from the phone's contacts, and by accepting a received invitation from the all-invites list.
 * PhoneBook is registered under the contacts authority and serves rows from its companion's shared
 * list. Each phone-book test therefore clears that list, adds its contacts and registers the
 * provider before opening the screen. Outcomes are checked in the backend's links and invitation
 * records, not only on screen.
 */
package md.medici.medici.main.contacts.invite

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.medici.R
import kotlinx.serialization.json.JsonPrimitive
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.main.settings.SettingsAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** AL1, AL2: Settings' "Invite patients" invites a person by the form or from the phone's contacts. AM1: all invites. */
@RunWith(RobolectricTestRunner::class)
class InviteTest : SettingsAppTest() {

    /** The phone's contacts provider: the data rows (name, e-mail, phone) of the contacts a test puts in. */
    class PhoneBook : ContentProvider() {
        /**
         * Returning true reports the provider as loaded; all its data lives in the companion's
         * rows.
         */
        override fun onCreate() = true
        /**
         * Builds a cursor with exactly the requested columns, so the projection must not be null.
         * A row passes when there are no selection args or when its MIMETYPE is among them. A
         * column the row lacks comes out as null. For example, args holding only the phone type
         * return just the rows added with a phone.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection!!).apply { rows.filter { args == null || it[ContactsContract.Data.MIMETYPE] in args }.forEach { row -> addRow(projection.map { row[it] }) } }
        override fun getType(uri: Uri): String? = null
        /**
         * Inserts return null and delete and update report zero rows, so the provider only answers
         * reads.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * Robolectric creates the provider instance itself, so the contacts live in this
             * static list shared by all tests. Each test must clear it, or earlier contacts leak
             * in.
             */
            val rows = ArrayList<Map<String, String>>()

            /**
             * One name row is added, plus one row for each non-null e-mail and phone, all with the
             * same CONTACT_ID so they can be joined. With both null, the contact has only a name
             * row.
             */
            fun add(id: String, first: String, last: String, email: String?, phone: String?) {
                rows += mapOf(ContactsContract.Data.CONTACT_ID to id, ContactsContract.Data.MIMETYPE to StructuredName.CONTENT_ITEM_TYPE,
                    StructuredName.GIVEN_NAME to first, StructuredName.FAMILY_NAME to last)
                email?.let { rows += mapOf(ContactsContract.Data.CONTACT_ID to id, ContactsContract.Data.MIMETYPE to Email.CONTENT_ITEM_TYPE, ContactsContract.Data.DATA1 to it) }
                phone?.let { rows += mapOf(ContactsContract.Data.CONTACT_ID to id, ContactsContract.Data.MIMETYPE to Phone.CONTENT_ITEM_TYPE, ContactsContract.Data.DATA1 to it) }
            }
        }
    }

    @Test
    fun personInvitedByTheForm() {
        register("bob@example.com", "Secret123")
        val invite = openFromSettings<InviteActivity>("Invite patients")
        invite.findViewById<EditText>(R.id.first_name_edit_text)!!.setText("Bob")
        invite.findViewById<EditText>(R.id.last_name_edit_text)!!.setText("Stone")
        invite.findViewById<EditText>(R.id.email_or_phone_edit_text)!!.setText("bob@example.com")
        invite.click(R.id.button)
        // The invited person was registered first so that userIdOf resolves. The link from this
        // user to that id must read invitation_sent.
        waitFor { backend.linkOf(uid, backend.userIdOf("bob@example.com")!!) == "invitation_sent" }
        waitFor { invite.isFinishing }
    }

    @Test
    fun contactsInvitedFromThePhoneBook() {
        // Clears earlier contacts and adds one with only a phone and one with only an e-mail. The
        // provider is then registered under ContactsContract.AUTHORITY so the screen's contact
        // queries reach it.
        PhoneBook.rows.clear()
        PhoneBook.add("1", "Carl", "Mann", null, "+1 415 555 0123")
        PhoneBook.add("2", "Dora", "Fox", "dora@example.com", null)
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        // READ_CONTACTS is granted before the screen opens.
        shadowOf(application).grantPermissions(Manifest.permission.READ_CONTACTS)
        val invite = openFromSettings<InviteActivity>("Invite patients")

        invite.clickText(application.getString(R.string.invite_from_phone))
        // Patients are invited by phone: only contacts with a number are listed.
        invite.clickText("Carl Mann")
        assertEquals(1, invite.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount)
        // The send button turns enabled after the selection, so the click waits for it.
        waitFor { invite.findViewById<View>(R.id.button)!!.isEnabled }
        invite.click(R.id.button)
        waitFor { backend.invitationsOf(uid).isNotEmpty() }
        // The number is sent with its spaces removed: "+1 415 555 0123" arrives as "+14155550123"
        // in invitePhone.
        assertEquals(JsonPrimitive("+14155550123"), backend.invitationsOf(uid).single()["invitePhone"])
        waitFor { invite.isFinishing }
    }

    @Test
    fun phoneChosenForAContactWithBothIsShownChecked() {
        PhoneBook.rows.clear()
        PhoneBook.add("1", "Dora", "Fox", "dora@example.com", "+1 415 555 0188")
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        shadowOf(application).grantPermissions(Manifest.permission.READ_CONTACTS)
        val invite = openFromSettings<InviteActivity>("Invite patients")

        invite.clickText(application.getString(R.string.invite_from_phone))
        // A contact with both an e-mail and a phone is a group; expanded, it shows the e-mail/phone row.
        invite.clickText("Dora Fox")
        // Tapping the phone container picks the phone for this contact. The phone radio button's
        // checked state is then read.
        invite.click(R.id.phone_container)
        waitFor { invite.findViewById<View>(R.id.button)!!.isEnabled }
        assertTrue(invite.findViewById<CompoundButton>(R.id.phone_radio_button)!!.isChecked)
    }

    @Test
    fun receivedInviteListedAndAccepted() {
        register(EMAIL, PASSWORD)
        // The doctor asks to connect before the settings screen opens, so the all-invites list has
        // one entry.
        backend.requestConnection("pr-ana-lopez", backend.userIdOf(EMAIL)!!)
        val main = openSettings()
        // ALL_INVITES picks which screen FragmentContainerActivity shows.
        val invites = open<Activity>(FragmentContainerActivity.createIntent(main, FragmentContainerActivityStartItem.ALL_INVITES))
        waitFor { invites.texts().any { "Ana Lopez" in it } }
        // The accept button is found from the activity root, which gives the first one. With a
        // single invitation, that is the doctor's.
        invites.click(R.id.accept_button)
        waitFor { backend.linkOf(uid, "pr-ana-lopez") == "linked" }
    }
}
