/*
 * Sends a contact link request for the given user id through PatientService. Each emitted response
 * then triggers a reload of the full contact list through ContactsHandler, so the stream emits
 * only after the refreshed contacts are stored.
 */
package md.medici.medici.data.useCases.contacts

import io.reactivex.Observable
import md.medici.medici.data.dto.contacts.AddContactRequest
import md.medici.medici.data.repository.PatientService
import md.medici.medici.data.useCases.UseCaseHandler
import javax.inject.Inject

class AddContactHandler @Inject constructor(
    private val userRepository: PatientService,
    private val contactsHandler: ContactsHandler
) : UseCaseHandler<Observable<Unit>, AddContact> {

    override fun execute(useCase: AddContact) =
        userRepository
            .requestContactLink(AddContactRequest(useCase.userId))
            .flatMap { contactsHandler.execute(Contacts()) }
}
