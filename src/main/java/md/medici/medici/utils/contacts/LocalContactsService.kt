/*
 * Builds LocalContact objects from the device's contacts provider. loadContacts runs one query
 * over the Data table on io, and readContacts merges the name, e-mail and phone rows by contact
 * id. The withNumber filter is applied only after all rows are merged.
 */
package md.medici.medici.utils.contacts

import android.content.ContentResolver
import android.provider.ContactsContract
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.data.dto.contacts.LocalContact

/**
 * Reads names, e-mail addresses and phone numbers from the device's contacts provider. A contact
 * keeps its first e-mail address and first phone number.
 */
class LocalContactsService @Inject constructor() : ContactsService {

    /**
     * fromCallable runs a new blocking query for each subscription, off the calling thread.
     */
    override fun loadContacts(contentResolver: ContentResolver, withNumber: Boolean): Observable<Array<LocalContact>> =
        Observable.fromCallable { readContacts(contentResolver, withNumber) }
            .subscribeOn(Schedulers.io())

    private fun readContacts(contentResolver: ContentResolver, withNumber: Boolean): Array<LocalContact> {
        // Keyed by contact id; insertion order keeps contacts in the order their first row
        // arrived.
        val contacts = linkedMapOf<String, LocalContact>()
        // Serves both as the IN clause arguments and as the values that rows are matched against
        // below.
        val mimeTypes = arrayOf(
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        )
        // Column indexes below follow this projection: 0 id, 1 MIME type, 2 DATA1 (the address of
        // an e-mail row, the number of a phone row), 3 given name, 4 family name. A null cursor
        // gives an empty array.
        contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.Data.MIMETYPE,
                ContactsContract.Data.DATA1,
                ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME
            ),
            "${ContactsContract.Data.MIMETYPE} IN (?, ?, ?)",
            mimeTypes,
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows without a contact id are skipped.
                val id = cursor.getString(0) ?: continue
                val contact = contacts.getOrPut(id) { LocalContact(id) }
                when (cursor.getString(1)) {
                    mimeTypes[0] -> {
                        // The elvis keeps a value already set, so the first non-null given name
                        // and family name are kept, each chosen on its own.
                        contact.firstName = contact.firstName ?: cursor.getString(3)
                        contact.lastName = contact.lastName ?: cursor.getString(4)
                    }
                    mimeTypes[1] -> contact.email = contact.email ?: cursor.getString(2)
                    mimeTypes[2] -> contact.phoneNumber = contact.phoneNumber ?: cursor.getString(2)
                }
            }
        }
        // A contact with only an e-mail row is kept when withNumber is false and dropped when it
        // is true.
        return contacts.values
            .filter { !withNumber || it.phoneNumber != null }
            .toTypedArray()
    }
}
