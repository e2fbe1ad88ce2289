/*
 * Refreshes the contact list with two requests: one for user contacts, one for phone, email and
 * phone-user contacts. The two results are joined, the joined list is stored in ContactsModel on
 * an io thread, and Unit is emitted on the main thread. Every execution goes through one
 * SingleActiveCall kept in the companion object, which all instances of the handler share.
 */
package md.medici.medici.data.useCases.contacts

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import md.medici.medici.data.dto.contacts.ContactType
import md.medici.medici.data.dto.contacts.ContactTypes
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.data.repository.ContactService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.utils.rx.SingleActiveCall
import javax.inject.Inject

class ContactsHandler @Inject constructor(
    private val contactsRepository: ContactService,
    private val contactsModel: ContactsModel
) : UseCaseHandler<Observable<Unit>, Contacts> {

    override fun execute(useCase: Contacts) =
        ContactsHandler
            .call
            .execute {
                // combineLatest emits only after both requests have emitted, and again whenever
                // either emits later. Each emission pairs the latest of both, and the user
                // contacts come first in the concatenated list.
                Observables.combineLatest(
                    contactsRepository.getContacts(ContactTypes(ContactType.USER)),
                    contactsRepository.getContacts(ContactTypes(
                        ContactType.PHONE,
                        ContactType.EMAIL,
                        ContactType.PHONE_USER
                    ))
                )
                    .observeOn(Schedulers.io())
                    .map { (it.first.contacts + it.second.contacts).toList() }
                    .doOnNext { contactsModel.postContacts(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .map {}
            }

    companion object {
        private val call = SingleActiveCall<Unit>()
    }
}
