/*
 * Handles a LocalContacts request by passing its ContentResolver and withNumber flag to
 * ContactsService.loadContacts and returning that observable unchanged, so threading and filtering
 * are left to that service.
 */
package md.medici.medici.data.useCases.contacts

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.contacts.LocalContact
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.utils.contacts.ContactsService

class LocalContactsHandler @Inject constructor(private val localContactsService: ContactsService) :
    UseCaseHandler<Observable<Array<LocalContact>>, LocalContacts> {

    override fun execute(useCase: LocalContacts): Observable<Array<LocalContact>> {
        return localContactsService.loadContacts(useCase.contentResolver, useCase.withNumber)
    }
}
