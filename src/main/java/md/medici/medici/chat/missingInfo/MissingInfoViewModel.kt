/*
 * Keeps phone, birthday and gender as BehaviorSubjects, alongside the location and pharmacy values
 * from the base class, and turns them into an UpdateMissingInfo request. listenPatient runs the
 * base listener and, in parallel, fills these fields once from the first patient the profile model
 * emits. Both subscriptions go into one CompositeDisposable. isSendEnabled combines four inputs:
 * phone validity checked against the first country, the presence of birthday and gender, and
 * address validity. buildMissingInfoUseCase force-unwraps every value, so it relies on all of them
 * having been filled first.
 */
package md.medici.medici.chat.missingInfo

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import java.time.LocalDate
import java.util.Optional
import javax.inject.Inject
import md.medici.medici.data.dto.Gender
import md.medici.medici.data.dto.Patient
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.useCases.patients.UpdateMissingInfo
import md.medici.medici.data.useCases.patients.UpdateMissingInfoHandler
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.extensions.toValidable
import md.medici.medici.validation.rules.PhoneRule

class MissingInfoViewModel @Inject constructor(
        override val profileModel: ProfileModel,
        override val updateInfoHandler: UpdateMissingInfoHandler
) : BaseMissingInfoViewModel(profileModel, updateInfoHandler) {

    /**
     * An empty Optional means "not chosen yet", and it keeps isSendEnabled false until a value
     * arrives.
     */
    val phone = BehaviorSubject.createDefault("")
    val birthday = BehaviorSubject.createDefault(Optional.empty<LocalDate>())
    val gender = BehaviorSubject.createDefault(Optional.empty<Gender>())

    /**
     * Each !! throws if its value is null, so this must be called only after every field holds a
     * value.
     */
    override fun buildMissingInfoUseCase(): UpdateMissingInfo {
        return UpdateMissingInfo(phone = phone.value!!,
                birthday = birthday.value?.orNull()!!,
                gender = gender.value?.orNull()!!,
                location = location.value?.orNull()!!,
                pharmacy = pharmacy.value?.orNull()!!)
    }

    override val isSendEnabled: Observable<Boolean> get() {
        // combineLatest emits nothing until all four sources have emitted once. Birthday and
        // gender emit their empty defaults at once, so the phone and address streams decide when
        // the first result appears.
        return Observables.combineLatest(isPhoneNumberValid, birthday, gender, areAddressValid) { phoneValid, birthday, gender, addressValid ->
            phoneValid && birthday.isPresent && gender.isPresent && addressValid
        }
    }

    override fun listenPatient(errorHandler: ErrorHandler, patientUid: String?): Disposable {
        val disposables = CompositeDisposable()
        // The base listener gets null instead of patientUid. Disposing the returned composite
        // stops both this and the prefill below.
        super.listenPatient(errorHandler, null).addTo(disposables)
        observePatient()
                .doOnNext {
                    // Null patient fields are skipped, so whatever the subject already holds is
                    // kept rather than cleared.
                    it.phone?.let(phone::onNext)
                    it.birthday?.let { birthday.onNext(Optional.of(it)) }
                    it.gender?.let { gender.onNext(Optional.of(it)) }
                }
                .subscribe()
                .addTo(disposables)
        return disposables
    }

    override fun observePatient(): Observable<Patient> {
        // take(1) limits the prefill to the first patient emission, so later profile updates do
        // not overwrite the user's edits.
        return profileModel.observePatient().take(1)
    }

    /**
     * This initializer runs during construction after phone, which is declared above, is set. The
     * PhoneRule is built from the first country only, while validity is re-emitted on every phone
     * change.
     */
    val isPhoneNumberValid: Observable<Boolean> = profileModel.country
            .take(1)
            .flatMap { phone.toValidable(PhoneRule(it)).map { it.isValid } }
}
