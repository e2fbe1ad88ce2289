package md.medici.medici.utils.contacts

import android.content.ContentResolver
import io.reactivex.Observable
import md.medici.medici.data.dto.contacts.LocalContact

/**
 * Reads the contacts stored on the device.
 */
interface ContactsService {
    /**
     * Emits the device's contacts once; with [withNumber] only those that have a phone number.
     */
    fun loadContacts(contentResolver: ContentResolver, withNumber: Boolean): Observable<Array<LocalContact>>
}
