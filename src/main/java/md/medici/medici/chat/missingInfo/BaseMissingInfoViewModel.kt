package md.medici.medici.chat.missingInfo

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel

import com.medici.R

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

import java.util.Optional

import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.Location
import md.medici.medici.data.dto.Patient
import md.medici.medici.data.dto.Pharmacy
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.useCases.patients.UpdateMissingInfo
import md.medici.medici.data.useCases.patients.UpdateMissingInfoHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

abstract class BaseMissingInfoViewModel(
    open val profileModel: ProfileModel,
    open val updateInfoHandler: UpdateMissingInfoHandler
) : ViewModel() {

    val activityIndicator = RxActivityIndicator()
    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.save, false)

    val location: BehaviorSubject<Optional<Location>> = BehaviorSubject.createDefault(Optional.empty())
    val pharmacy: BehaviorSubject<Optional<Pharmacy>> = BehaviorSubject.createDefault(Optional.empty())

    var countryCode: CountryCode = CountryCode.US

    open val isSendEnabled: Observable<Boolean>
        get() = areAddressValid

    protected abstract fun buildMissingInfoUseCase(): UpdateMissingInfo

    protected abstract fun observePatient(): Observable<Patient>

    // Valid once a complete address and a pharmacy have both been chosen
    protected val areAddressValid: Observable<Boolean> =
        Observables.combineLatest(location, pharmacy)
            .map { pair ->
                val loc = pair.first.orNull()
                val validLocation = pair.first.isPresent && loc != null && loc.isFullAddress()
                val validPharm = pair.second.isPresent
                validLocation && validPharm
            }

    fun getZipCode(): String = location.value?.orNull()?.postalCode ?: ""

    @CallSuper
    open fun listenPatient(
        errorHandler: ErrorHandler,
        patientUid: String? = null
    ): Disposable {
        val disposable = CompositeDisposable()
        observePatient().doOnNext { patient ->
            patient.location?.let { location.onNext(Optional.of(it)) }
            patient.pharmacy?.let { pharmacy.onNext(Optional.of(it)) }
        }.catchErrorJustComplete(errorHandler).subscribe().addTo(disposable)

        profileModel.country.subscribe { countryCode = it }.addTo(disposable)
        return disposable
    }

    fun saveMissingInfo(errorHandler: ErrorHandler): Observable<Unit> =
        isSendEnabled.take(1)
            .filter { it }
            .map { buildMissingInfoUseCase() }
            .flatMap(updateInfoHandler::execute)
            .trackObservable(activityIndicator)
            .catchErrorJustComplete(errorHandler)
            .map { }
}
