/*
 * Answers a connection invitation by turning the accepted flag into an ACCEPTED or REFUSED status
 * and sending it with the contact id through ContactService. After the server replies, the answer
 * is recorded in ContactsModel on the io scheduler, and results are then delivered on the Android
 * main thread.
 */
package md.medici.medici.data.useCases.contacts

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.data.dto.contacts.ReplyToConnectionRequest
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.data.repository.ContactService
import md.medici.medici.data.useCases.UseCaseHandler

class ReplyToInvitationHandler @Inject constructor(
    val contactsModel: ContactsModel, val contactsRepository: ContactService
): UseCaseHandler<Observable<Unit>, ReplyToInvitation> {

    override fun execute(useCase: ReplyToInvitation): Observable<Unit> {
        val status = if (useCase.accepted) ReplyToConnectionRequest.Status.ACCEPTED else
            ReplyToConnectionRequest.Status.REFUSED
        // if contact format is of following: 0:104 we should take the number after ':'.
        // otherwise leave contact as is.
        val contactId = useCase.contactId.indexOf(':').takeIf { it > -1 }
            ?.let { useCase.contactId.substring(it + 1) }
            ?: useCase.contactId
        val request = ReplyToConnectionRequest(contactId, status)
        // The model receives the original id with its prefix, while the request gets the stripped
        // one; for "a:b:c" only the text after the first colon, "b:c", is sent.
        return contactsRepository.replyToConnectionRequest(request)
            .observeOn(Schedulers.io())
            .doOnNext { contactsModel.replyToInvite(useCase.contactId, useCase.accepted) }
            .observeOn(AndroidSchedulers.mainThread())
    }
}
