/*
 * Backs the rating screen. loadConsultation stores the consultation id and pushes the practitioner
 * id into practitionerIds, which observeAvatars maps to picture URLs. The rating subject, bound to
 * the rating bar, decides whether the submit button is valid. submit sends the stored id and the
 * rating as a review, so loadConsultation must run before it. markAsRead clears in-app rating
 * messages for the same consultation, and all internal subscriptions are disposed in onCleared.
 */
package md.medici.medici.ratings

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import com.medici.R
import md.medici.medici.data.dto.Message
import md.medici.medici.data.dto.inapp.InAppMessage
import md.medici.medici.data.dto.inapp.InAppMessageType
import md.medici.medici.data.dto.push.PushNotification
import md.medici.medici.data.dto.push.RatingPushNotificationMeta
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.data.useCases.consultations.ConsultationReview
import md.medici.medici.data.useCases.consultations.ConsultationReviewHandler
import md.medici.medici.data.useCases.consultations.GetConsultation
import md.medici.medici.data.useCases.consultations.GetConsultationHandler
import md.medici.medici.inapp.InAppMessageManager
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.Urls
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class RatingsViewModel @Inject
constructor(
        private val inAppMessageManager: InAppMessageManager,
        private val getConsultationHandler: GetConsultationHandler,
        private val consultationReviewHandler: ConsultationReviewHandler,
        private val contactsModel: ContactsModel
) : ViewModel() {

    private var consultationId: String? = null

    // Returns the consultation id of a rating push message, or null when its data is not a
    // PushNotification or its meta is not RatingPushNotificationMeta.
    private fun getConsultationId(message: InAppMessage): String? {
        val messageData = message.data as? PushNotification
        return (messageData?.data?.meta as? RatingPushNotificationMeta)
                ?.consultationId
    }

    // Starts at 0, meaning no stars chosen, which keeps the submit button invalid.
    val rating = BehaviorSubject.createDefault(0f)

    val submitButtonIndicator = ButtonLoadingIndicator(R.string.submit, false)

    // Filled by loadConsultation with the consultation's single practitioner id.
    private val practitionerIds = BehaviorSubject.create<Array<String>>()

    private val loadActivityIndicator = RxActivityIndicator()
    private val submitActivityIndicator = RxActivityIndicator()

    fun loadConsultation(consultationId: String): Observable<Unit> {
        this.consultationId = consultationId

        return getConsultationHandler.execute(GetConsultation(consultationId))
                .trackObservable(loadActivityIndicator)
                .doOnNext { consultation ->
                    practitionerIds.onNext(arrayOf(consultation.practitionerId))
                }
                .doOnNext {
                    // Each loaded consultation adds a subscription that marks the button valid
                    // only for a positive rating, so 0 gives false and 0.5 gives true; it lives
                    // until onCleared.
                    rating.subscribe { rating ->
                        submitButtonIndicator.valid = rating > 0
                    }.addTo(disposables)
                }
                .map { Unit }
    }

    fun markAsRead(consultationId: String) {
        with(inAppMessageManager) {
            // Only RATING messages for this consultation match, and messages without rating meta
            // yield null and never match.
            read { message ->
                message.type == InAppMessageType.RATING
                        && getConsultationId(message) == consultationId
            }
        }
    }

    fun observeAvatars(): Observable<List<String>> {
        // The ids are set once by loadConsultation; take(1) ends the subject's stream so toList
        // can emit.
        return practitionerIds
                .take(1)
                .map {
                    it.toList()
                }
                .flatMapIterable { it }
                .concatMap { practitionerId ->
                    contactsModel.observePhotoVersion(practitionerId, 0)
                            .map {
                                // The URL pairs the practitioner id with its current photo
                                // version, and concatMap keeps URLs in id order so the activity's
                                // index offsets follow it.
                                Urls.getPractitionerPictureUrl(practitionerId, it)
                            }
                }
                .toList()
                .toObservable()
    }

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    // Links submit progress to the submit button's loading state.
    init {
        submitActivityIndicator.subscribe(submitButtonIndicator)
                .addTo(disposables)
    }

    // Requires loadConsultation first, or the !! on consultationId throws; the float rating is
    // truncated, so 4.5 is sent as 4.
    fun submit(errorHandler: ErrorHandler): Observable<Message> {
        return consultationReviewHandler.execute(ConsultationReview(
                consultationId!!,
                rating.value!!.toInt()
        ))
                .catchErrorJustComplete(errorHandler)
                .trackObservable(submitActivityIndicator)
    }
}
