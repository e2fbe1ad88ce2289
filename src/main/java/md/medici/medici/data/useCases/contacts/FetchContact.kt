/*
 * Use case asking for one contact by user uid, with the answer wrapped in an Optional. The data
 * source defaults to preferring the cache.
 */
package md.medici.medici.data.useCases.contacts

import io.reactivex.Observable
import java.util.Optional
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.data.useCases.UseCase

class FetchContact(
    val userUid: String,
    val dataSource: DataSource = DataSource.PREFER_CACHE
) : UseCase<Observable<Optional<Contact>>>
