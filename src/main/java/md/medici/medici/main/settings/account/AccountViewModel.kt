/*
 * Backs the account screen by exposing the patient and stored credentials from the profile model,
 * tracking whether fingerprint login is enabled, and reloading the current patient from the
 * network while reporting progress. fingerprintEnabled starts as fingerprint availability combined
 * with whether the cipher storage holds credentials. checkBiometricRecord later narrows that value
 * to credentials owned by the current patient's uid.
 */
package md.medici.medici.main.settings.account

import android.content.Context
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import java.util.Optional
import javax.inject.Inject
import md.medici.medici.data.dto.ConfirmedCredentials
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.Patient
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.useCases.patients.CurrentPatient
import md.medici.medici.data.useCases.patients.CurrentPatientHandler
import md.medici.medici.utils.biometric.CipherStorage
import md.medici.medici.utils.biometric.FingerprintProvider
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class AccountViewModel @Inject constructor(private val profileModel: ProfileModel,
                                           private val currentPatientHandler: CurrentPatientHandler,
                                           private val context: Context,
                                           private val cipherStorage: CipherStorage,
                                           val biometricProvider: FingerprintProvider) : ViewModel() {

    /**
     * Evaluated once at construction, so enrollment changes made later are not seen.
     */
    private val fingerprintSupported = biometricProvider.hasEnrolledFingerprints(context)

    val fingerprintEnabled: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(
            isFingerprintAvailable() && cipherStorage.hasCredentials()
    )

    private val patientObservable: Observable<Patient> = profileModel.observePatient()

    val activityIndicator = RxActivityIndicator()

    /**
     * Takes one value from each source, so it emits at most once, and only after the patient
     * observable emits. It pushes false into fingerprintEnabled when the stored credentials are
     * not owned by this patient's uid, then maps to Unit so subscribers only learn that it
     * finished. Nothing runs until it is subscribed.
     */
    fun checkBiometricRecord() =
            Observables.combineLatest(fingerprintEnabled.take(1), patientObservable.take(1))
                    .map { (fingerprintEnabled, patient) ->
                        fingerprintEnabled && cipherStorage.ownCredentials(patient.uid)
                    }
                    .doOnNext { fingerprintEnabled.onNext(it) }
                    .map {  }

    fun observeCredentials(): Observable<Optional<ConfirmedCredentials>> =
            profileModel.credentials

    fun observePatient(): Observable<Patient> = patientObservable

    fun deleteStore() = cipherStorage.deleteStore()

    fun isFingerprintSupported() = fingerprintSupported

    /**
     * Forces a network-only fetch of the current patient. activityIndicator tracks it while it
     * runs, and the result is discarded as Unit.
     */
    fun loadUser() =
            currentPatientHandler.execute(CurrentPatient(DataSource.NETWORK_ONLY))
                    .trackObservable(activityIndicator)
                    .map {  }

    fun isFingerprintAvailable() = biometricProvider.isFingerprintAvailable(context)
}
