/*
 * Backs a practitioner's profile screen by exposing its data as behavior subjects that the screen
 * observes. fetchProfile loads the practitioner, preferring the network, and stores it in
 * practitionerSubject. loadExtras then starts the streams that react to it: building the displayed
 * profile, patching the practitioner from in-app messages, mirroring availability and resolving a
 * specialty name. The caller owns the returned Disposable and must dispose it to stop those
 * streams.
 */
package md.medici.medici.main.contactProfile.doctor

import android.content.Context

import com.medici.R

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.Practitioner
import md.medici.medici.data.dto.ResponseTime
import md.medici.medici.data.dto.getOrDefault
import md.medici.medici.data.dto.inapp.pricingModelMeta
import md.medici.medici.data.dto.inapp.responseTimeMeta
import md.medici.medici.data.dto.payment.Price
import md.medici.medici.data.models.AvailabilityModel
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.useCases.call.LaunchCallActivityHandler
import md.medici.medici.data.useCases.chat.LaunchChatActivityHandler
import md.medici.medici.data.useCases.chat.StartChatHandler
import md.medici.medici.data.useCases.contacts.AddContact
import md.medici.medici.data.useCases.contacts.AddContactHandler
import md.medici.medici.data.useCases.contacts.FetchContactHandler
import md.medici.medici.data.useCases.contacts.ReplyToInvitationHandler
import md.medici.medici.data.useCases.practitioners.FetchPractitioner
import md.medici.medici.data.useCases.practitioners.FetchPractitionerHandler
import md.medici.medici.data.useCases.practitioners.Specialty
import md.medici.medici.data.useCases.practitioners.SpecialtyHandler
import md.medici.medici.data.useCases.user.FetchHoldDuration
import md.medici.medici.data.useCases.user.FetchHoldDurationHandler
import md.medici.medici.inapp.InAppMessageManager
import md.medici.medici.main.contactProfile.ContactProfileViewModel
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.errorHandling.NotFoundTransformer
import md.medici.medici.utils.extensions.appendedIcon
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.rx.trackObservable

/**
 * Adds practitioner-specific dependencies and passes the contact and profile ones to the shared
 * base class.
 */
class DoctorProfileViewModel @Inject constructor(private val practitionerHandler: FetchPractitionerHandler,
                                                 private val addContactHandler: AddContactHandler,
                                                 private val inAppMessageManager: InAppMessageManager,
                                                 private val specialtyHandler: SpecialtyHandler,
                                                 private val fetchHoldDurationHandler: FetchHoldDurationHandler,
                                                 private val availabilityModel: AvailabilityModel,
                                                 private val context: Context,
                                                 contactsModel: ContactsModel,
                                                 profileModel: ProfileModel,
                                                 startChatHandler: StartChatHandler,
                                                 launchChatActivityHandler: LaunchChatActivityHandler,
                                                 launchCallActivityHandler: LaunchCallActivityHandler,
                                                 replyToInvitationHandler: ReplyToInvitationHandler,
                                                 fetchContactHandler: FetchContactHandler)
    : ContactProfileViewModel(contactsModel, profileModel, startChatHandler, launchChatActivityHandler, launchCallActivityHandler, replyToInvitationHandler, fetchContactHandler) {

    // Holds the latest fetched or locally patched practitioner; the profile and specialty streams
    // wait until fetchProfile delivers one.
    val practitionerSubject: BehaviorSubject<Practitioner> = BehaviorSubject.create()
    // Online state, where an absent availability value counts as offline; it picks the on or off
    // indicator appended to the name.
    val availableSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val responseTimeSubject: BehaviorSubject<ResponseTime> = BehaviorSubject.create()
    val priceSubject: BehaviorSubject<Price> = BehaviorSubject.create()
    // Emits each time the adapter model's callback fires, so the screen can react without the
    // adapter referencing it.
    val unitSubject: BehaviorSubject<Unit> = BehaviorSubject.create()

    // Emits true when the practitioner was found and stored, false when not found; failures go to
    // errorHandler, for which the in-app refreshes pass null.
    override fun fetchProfile(userUid: String, errorHandler: ErrorHandler?): Observable<Boolean> {
        return practitionerHandler.execute(FetchPractitioner(userUid, DataSource.PREFER_NETWORK))
                .compose(NotFoundTransformer())
                .doOnNext { it.ifPresent { practitionerSubject.onNext(it) } }
                .catchErrorJustComplete(errorHandler)
                .trackObservable(activityIndicator)
                .map { it.isPresent }
    }

    // Returns one CompositeDisposable owning five subscriptions. The specialty lookup starts only
    // after contact first emits an absent value, then follows each practitioner's first specialty
    // and fetches a name only when that specialty changes.
    override fun loadExtras(userUid: String, errorHandler: ErrorHandler): Disposable {
        val disposables = CompositeDisposable()

        // combineLatest needs a value from each source, so if this fetch completes without one,
        // the combined stream ends and no profile info is pushed.
        val holdDurationObservable = fetchHoldDurationHandler.execute(FetchHoldDuration())
                .catchErrorJustComplete(errorHandler)
                .trackObservable(activityIndicator)

        /**
         * profile info
         */
        Observables.combineLatest(practitionerSubject, holdDurationObservable, availableSubject)
                .distinctUntilChanged()
                .doOnNext { (practitioner, holdDuration, available) ->
                    name.onNext(practitioner.prettyName.appendedIcon(context, if (available) R.drawable.online_indicator_on else R.drawable.online_indicator_off))
                    profilePicture.onNext(practitioner.pictureUrl)
                    responseTimeSubject.onNext(practitioner.responseTime.getOrDefault())
                    // Price is pushed only when a pricing model exists, so priceSubject otherwise
                    // keeps its previous value.
                    practitioner.pricingModel?.let { priceSubject.onNext(it) }
                    // A new adapter model is built for every distinct change of practitioner, hold
                    // duration or availability.
                    adapterModel.onNext(DoctorProfileAdapterModel(context, practitioner, holdDuration, available, { unitSubject.onNext(Unit) }))
                }
                .subscribe()
                .addTo(disposables)

        /**
         * in-app
         */
        inAppMessageManager.newMessage()
                .filter { it.pricingModelMeta?.userUid == userUid }
                .map { it.pricingModelMeta!!.pricingModel }
                .doOnNext { pricingModel -> practitionerSubject.value?.let { practitioner -> practitionerSubject.onNext(practitioner.copy(pricingModel = pricingModel)) } }
                .flatMap { fetchProfile(userUid, null) }
                .subscribe()
                .addTo(disposables)

        // Same pattern as for pricing: the patched copy updates the screen at once, then
        // fetchProfile reloads the practitioner and its result replaces the copy.
        inAppMessageManager.newMessage()
                .filter { it.responseTimeMeta?.userUid == userUid }
                .map { it.responseTimeMeta!!.responseTime }
                .doOnNext { practitionerSubject.value?.let { practitioner -> practitionerSubject.onNext(practitioner.copy(responseTime = it)) } }
                .flatMap { fetchProfile(userUid, null) }
                .subscribe()
                .addTo(disposables)

        /**
         * availability
         */
        availabilityModel.observeAvailability(userUid)
                .map { it.orNull() == true }
                .subscribe { availableSubject.onNext(it) }
                .addTo(disposables)

        /**
         * specialty
         */
        contact
                .filter { !it.isPresent }
                .take(1)
                .flatMap { practitionerSubject }
                .filter { it.specialties.firstOrNull() != null }
                .map { it.specialties.first() }
                .distinctUntilChanged()
                .flatMap { specialtyHandler.execute(Specialty(it)).catchErrorJustComplete(errorHandler) }
                .subscribe { specialty.onNext(it.name) }
                .addTo(disposables)

        // Disposing this stops every stream above, while the subjects keep their last values.
        return disposables
    }

    // Uses the base class's userUid rather than a parameter and routes failures to errorHandler.
    fun addContact(errorHandler: ErrorHandler) = addContactHandler.execute(AddContact(userUid))
            .catchErrorJustComplete(errorHandler)
}
