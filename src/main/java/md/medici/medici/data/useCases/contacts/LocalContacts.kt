/*
 * Request object carrying a ContentResolver and a withNumber flag, which LocalContactsHandler
 * turns into an observable array of LocalContact.
 */
package md.medici.medici.data.useCases.contacts

import android.content.ContentResolver
import io.reactivex.Observable
import md.medici.medici.data.dto.contacts.LocalContact
import md.medici.medici.data.useCases.UseCase

class LocalContacts(
    val contentResolver: ContentResolver, val withNumber: Boolean
) : UseCase<Observable<Array<LocalContact>>>
