/*
 * Keeps the current patient's profile up to date while a session runs. start restores the stored
 * profile and then gathers three streams into one CompositeDisposable: a single payment
 * resolution, an initial network fetch of the patient, and a chat notification listener that
 * fetches the patient again after each consultation payment message. Each fetch wraps the
 * patient's language in an Optional and passes it to FixLanguageComposer with the language update
 * handler. Disposing the returned container stops all three streams.
 */
package md.medici.medici.data.sync

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.Optional
import javax.inject.Inject
import md.medici.medici.OpenForTesting
import md.medici.medici.chat.ChatWebSocketsClient
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.chat.ChatMessageContentType
import md.medici.medici.data.dto.chat.isChatMessageAdded
import md.medici.medici.data.dto.chat.isContentType
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.useCases.patients.CurrentPatient
import md.medici.medici.data.useCases.patients.CurrentPatientHandler
import md.medici.medici.data.useCases.payment.ResolvedPayments
import md.medici.medici.data.useCases.payment.ResolvedPaymentsHandler
import md.medici.medici.data.useCases.user.UpdateLanguageHandler
import md.medici.medici.utils.FixLanguageComposer
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.retryWhenNetworkError

@OpenForTesting
class ProfileUpdater @Inject constructor(
    private val webSocketsHolder: ChatWebSocketsClient,
    private val currentPatientHandler: CurrentPatientHandler,
    private val resolvedPaymentsHandler: ResolvedPaymentsHandler,
    private val updateLanguageHandler: UpdateLanguageHandler,
    private val profileModel: ProfileModel
) {
    fun start(): Disposable {
        // Runs before any of the streams below is subscribed.
        profileModel.restore()

        val subscriptions = CompositeDisposable()
        listenToConsultationPayments().addTo(subscriptions)
        resolvePayments().addTo(subscriptions)
        // fetchPatient returns an unsubscribed Observable, so it has to be subscribed here, while
        // the two helpers above subscribe themselves.
        fetchPatient().subscribe().addTo(subscriptions)

        return subscriptions
    }

    private fun resolvePayments(): Disposable {
        return resolvedPaymentsHandler
            .execute(ResolvedPayments.Empty())
            .catchErrorJustComplete()
            .subscribe()
    }

    // Loads the patient from the network and applies its language; network errors are retried
    private fun fetchPatient(): Observable<Unit> {
        return currentPatientHandler
            .execute(CurrentPatient(DataSource.NETWORK_ONLY))
            .map { Optional.ofNullable(it.language) }
            .compose(FixLanguageComposer(updateLanguageHandler))
            .retryWhenNetworkError(1000)
            .catchErrorJustComplete()
    }

    // Refreshes the patient whenever a consultation payment message arrives in a chat
    private fun listenToConsultationPayments(): Disposable {
        return webSocketsHolder
            .notifications()
            .filter {
                it.isChatMessageAdded() && it.isContentType(ChatMessageContentType.CONSULTATION_PAYMENT)
            }
            .flatMap { fetchPatient() }
            .subscribe()
    }

}
