/*
 * Holds the current patient in a DataSubject and derives streams from it, such as id, email,
 * country, language, picture and location. Posting a patient also saves it as JSON in user storage
 * and logs it to analytics, and restore reloads that JSON into the subject. A separate
 * BehaviorSubject keeps the password, and credentials combines it with the patient's id and email.
 * Price, subscription, billing and online state are fixed values that never follow the patient.
 */
package md.medici.medici.data.models

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import java.util.Optional
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import md.medici.medici.analytics.Analytics
import md.medici.medici.data.dto.ConfirmedCredentials
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.Language
import md.medici.medici.data.dto.Location
import md.medici.medici.data.dto.Patient
import md.medici.medici.data.dto.payment.Price
import md.medici.medici.data.dto.subscription.SubscriptionPlan
import md.medici.medici.data.storage.UserDataStorage
import md.medici.medici.utils.DataSubject
import md.medici.medici.utils.extensions.orNull

@Singleton
class ProfileModel
@Inject constructor(
        private val userDataStorage: UserDataStorage,
        private val analytics: Analytics,
        private val json: Json
) {
    // region Current User
    private val currentPatient = DataSubject<Patient>()

    val patientOrEmpty: Observable<Patient>
        get() = currentPatient.lastOrEmpty

    fun observePatient(): Observable<Patient> {
        return currentPatient.observable()
    }

    // Updates the in-memory stream first, then persists the JSON so that restore can rebuild the
    // patient later.
    fun postPatient(value: Patient) {
        currentPatient.post(value)
        userDataStorage.profile = json.encodeToString(Patient.serializer(), value)
        analytics.logPatient(value)
    }

    fun postSelfPatient() {
        return currentPatient.postSelf()
    }

    // Resets both the patient and the stored password, but leaves the JSON profile in user storage
    // as it is.
    fun clear() {
        currentPatient.clear()
        hashedPassword.onNext(Optional.empty())
    }

    fun restore() {
        // Does nothing when no profile was stored, and a stored value that cannot be parsed throws
        // from decodeFromString.
        userDataStorage.profile?.let { json.decodeFromString(Patient.serializer(), it) }?.let { currentPatient.post(it) }
    }

    var smsNumber: String? = null
        private set

    fun observeProfile(): Observable<Patient> {
        return observePatient().map { it }
    }

    val autoTranslate: Observable<Boolean>
        get() = currentPatient.observable().map { it.autoTranslate == true }
                .distinctUntilChanged()

    val autoTranslateOptional: Boolean?
        get() = currentPatient.toOptional?.autoTranslate

    val patient: Patient?
        get() = currentPatient.toOptional

    val country: Observable<CountryCode>
        get() = currentPatient.observable().map<CountryCode> { it.countryCode }.distinctUntilChanged()

    // Uses only the first combined triple, so it completes after one value. If the password in
    // that triple is null or empty, the filter drops it and defaultIfEmpty emits an empty
    // Optional. Nothing is emitted until the patient stream has produced an id and an email.
    val credentials: Observable<Optional<ConfirmedCredentials>>
        get() = Observables.combineLatest(
                currentUserId,
                email,
                hashedPassword
        ) { userId: String, email: String, password: Optional<String> -> Triple(userId, email, password.orNull()) }
                .take(1)
                .filter { (_, _, password): Triple<String, String, String?> -> !password.isNullOrEmpty() }
                .map<Optional<ConfirmedCredentials>> { (uid, email, password): Triple<String, String, String?> ->
                    Optional.of(ConfirmedCredentials(uid, email,
                            password!!))
                }
                .defaultIfEmpty(Optional.empty())

    // A posted patient with a null email makes this stream fail, because of the non-null
    // assertion.
    val email: Observable<String>
        get() = currentPatient.observable().map<String> { it.email!! }.distinctUntilChanged()

    val currentUserId: Observable<String>
        get() = currentPatient.observable().map<String> { it.uid }.distinctUntilChanged()

    // Skips patients whose language is missing or unsupported, so subscribers keep the last
    // language that was emitted.
    val language: Observable<Language>
        get() = currentPatient.observable()
                .filter { it.language?.isSupported == true }
                .map { it.language!!.primary }
                .distinctUntilChanged()

    val languageOptional: Language?
        get() = currentPatient.toOptional?.language?.primary?.takeIf { it.isSupported }

    fun isOnline(): Observable<Optional<Boolean>> {
        return Observable.just(Optional.empty())
    }

    fun postOnline(isOnline: Boolean) {}

    val pictureUrl: Observable<String?>
        get() = currentPatient.observable().map { it.pictureUrl }.distinctUntilChanged()

    // Location
    val location: Observable<Location>
        get() = currentPatient.observable()
                .filter { it.location != null }
                .map { it.location!! }

    val price: Observable<Optional<Price>> = Observable.just(Optional.empty())
    val subscription: Observable<SubscriptionPlan> = Observable.just(SubscriptionPlan.BASIC)
    val mayBill: Observable<Boolean>
        get() = Observable.just(false)

    val stripeUpdateRequired = Observable.just(false)
    // endregion

    // region Password storage
    private val hashedPassword: BehaviorSubject<Optional<String>> =
            BehaviorSubject.createDefault(Optional.empty<String>())

    // A null password is stored as an empty Optional, which makes credentials emit empty.
    fun storePassword(password: String?) {
        hashedPassword.onNext(Optional.ofNullable(password))
    }
    // endregion
}
