/*
 * Supplies the activation codes screen with the patient's free credits, currency and single-code
 * lookups, all derived from the profile model's patient stream. Network loads for the code list,
 * one code and the current patient are each wrapped with trackObservable on one shared
 * activityIndicator, which the view can observe for progress.
 */
package md.medici.medici.main.settings.activationCodes

import androidx.lifecycle.ViewModel

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import md.medici.medici.data.dto.ActivationCode
import md.medici.medici.data.dto.Credit
import md.medici.medici.data.dto.Currency
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.useCases.activationCodes.GetActivationCode
import md.medici.medici.data.useCases.activationCodes.GetActivationCodeHandler
import md.medici.medici.data.useCases.activationCodes.GetActivationCodes
import md.medici.medici.data.useCases.activationCodes.GetActivationCodesHandler
import md.medici.medici.data.useCases.patients.CurrentPatient
import md.medici.medici.data.useCases.patients.CurrentPatientHandler
import md.medici.medici.utils.extensions.currency
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class ActivationCodesViewModel @Inject constructor(
        private val profileModel: ProfileModel,
        private val activationCodesHandler: GetActivationCodesHandler,
        private val currentPatientHandler: CurrentPatientHandler,
        private val getActivationCodeHandler: GetActivationCodeHandler
) : ViewModel() {

    /**
     * Single source for credits, currency and code lookups below.
     */
    private val patient = profileModel.observePatient()

    /**
     * As a BehaviorSubject it replays its latest list to each new subscriber.
     */
    val codesSubject: BehaviorSubject<List<ActivationCode>> = BehaviorSubject.create()

    val activityIndicator = RxActivityIndicator()

    /**
     * A missing freeCredits map becomes an empty list, so subscribers receive a list instead of
     * null.
     */
    val mediciCredits: Observable<List<Credit>> = patient
            .map { it.freeCredits?.values?.toList() ?: emptyList() }

    /**
     * take(1) completes after the first patient, so later patient emissions do not change the
     * currency.
     */
    val currency: Observable<Currency> = patient
            .map { it.countryCode.currency }
            .take(1)

    fun fetchActivationCode(code: String): Observable<ActivationCode> {
        // Only the first patient's country code is used for the lookup; the false flag is passed
        // unchanged into GetActivationCode.
        val loadObservable = patient.take(1)
                .map { it.countryCode }
                .flatMap { getActivationCodeHandler.execute(GetActivationCode(code, it, false)) }

        return loadObservable.trackObservable(activityIndicator)
    }

    fun loadCodes(): Observable<List<ActivationCode>> {
        // Tracking sits before the map, so it covers the request itself; a null activationCodes
        // list becomes empty.
        val loadObservable = activationCodesHandler.execute(GetActivationCodes())
                .trackObservable(activityIndicator)
                .map { it.activationCodes ?: emptyList() }

        return loadObservable
    }

    fun loadPatient(): Observable<Unit> {
        // The patient result is mapped to Unit, so callers learn only whether the refresh
        // succeeded or failed.
        return currentPatientHandler.execute(CurrentPatient(DataSource.PREFER_NETWORK))
                .trackObservable(activityIndicator)
                .map { Unit }
    }
}
