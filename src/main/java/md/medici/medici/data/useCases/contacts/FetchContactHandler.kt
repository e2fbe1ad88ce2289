/*
 * Looks up a contact by user uid in the local ContactsModel, from ContactService, or from both, as
 * chosen by the use case's DataSource. Cached hits are wrapped with Optional.of. Network results
 * are stored locally on an io thread before they are delivered on the main thread.
 */
package md.medici.medici.data.useCases.contacts

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import javax.inject.Inject
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.data.repository.ContactService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.utils.errorHandling.NotFoundTransformer

class FetchContactHandler @Inject constructor(
    private val contactsRepository: ContactService,
    private val contactsModel: ContactsModel
) : UseCaseHandler<Observable<Optional<Contact>>, FetchContact> {

    override fun execute(useCase: FetchContact): Observable<Optional<Contact>> {
        val cache = contactsModel.findContact(useCase.userUid)
            .toObservable()
            .map { Optional.of(it) }

        val network = contactsRepository.getContact(useCase.userUid)
            .observeOn(Schedulers.io())
            .doOnNext { contactsModel.postContact(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .compose(NotFoundTransformer<Contact>())

        // PREFER_NETWORK emits any cached contact before the network one. PREFER_CACHE falls back
        // to the network only when the cache lookup yields nothing.
        return when (useCase.dataSource) {
            DataSource.NETWORK_ONLY -> network
            DataSource.PREFER_NETWORK -> network.startWith(cache)
            DataSource.PREFER_CACHE -> cache.switchIfEmpty(network)
        }
    }
}
