/*
 * Holds the add-insurance-card form as BehaviorSubjects that the screen writes into and reads
 * back, and turns that state into requests. bindBirthday and loadCurrentCountry prefill the
 * birthday and country from the current patient and user, and bindSaveButtonEnabled derives the
 * save button's validity from the payer name, birthday and member ID. saveInsuranceCard fetches
 * the current patient again, builds an InsuranceCardRequest from the subjects' current values and
 * submits it, tracked by activityIndicator. deleteInsuranceCard is tracked separately by
 * deleteIndicator. The bind methods return Disposables that the caller must keep and dispose.
 */
package md.medici.medici.main.settings.insuranceCards.addInsuranceCard

import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import java.time.LocalDate
import java.util.Optional
import javax.inject.Inject
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.InsuranceCardRequest
import md.medici.medici.data.useCases.insurance.AddInsuranceCard
import md.medici.medici.data.useCases.insurance.AddInsuranceCardHandler
import md.medici.medici.data.useCases.insurance.DeleteInsuranceCard
import md.medici.medici.data.useCases.insurance.DeleteInsuranceCardHandler
import md.medici.medici.data.useCases.patients.CurrentPatient
import md.medici.medici.data.useCases.patients.CurrentPatientHandler
import md.medici.medici.data.useCases.user.CurrentUserCountry
import md.medici.medici.data.useCases.user.CurrentUserCountryHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class AddInsuranceCardViewModel @Inject constructor(private val addInsuranceCardHandler: AddInsuranceCardHandler,
                                                    private val currentPatientHandler: CurrentPatientHandler,
                                                    private val deleteInsuranceCardHandler: DeleteInsuranceCardHandler,
                                                    private val currentUserCountryHandler: CurrentUserCountryHandler) : ViewModel() {

  val memberId: BehaviorSubject<String> = BehaviorSubject.createDefault("")
  val groupNumber: BehaviorSubject<Optional<String>> = BehaviorSubject.createDefault(Optional.empty())
  val payerName: BehaviorSubject<String> = BehaviorSubject.createDefault("")
  val birthday: BehaviorSubject<Optional<LocalDate>> = BehaviorSubject.createDefault(Optional.empty())
  /**
   * Unlike the other subjects, this one has no default, so subscribers see nothing until
   * loadCurrentCountry emits.
   */
  val countryCode: BehaviorSubject<CountryCode> = BehaviorSubject.create()
  val selfInsured: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
  val manualEntry: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
  /**
   * True while an existing card is shown: its fields are locked and only delete is offered.
   */
  val isReadonly: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

  val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.save, false)
  val activityIndicator = RxActivityIndicator()
  /**
   * Kept apart from activityIndicator so a delete and a save report their progress independently.
   */
  val deleteIndicator = RxActivityIndicator()

  fun deleteInsuranceCard(insuranceCardId: String): Observable<Unit> {
    return deleteInsuranceCardHandler.execute(DeleteInsuranceCard(insuranceCardId))
        .trackObservable(deleteIndicator)
  }

  /**
   * If loading the patient fails, the error goes to errorHandler and the stream completes. A
   * patient with a null birthday leaves the current value untouched.
   */
  fun bindBirthday(errorHandler: ErrorHandler): Disposable {
    return currentPatientHandler.execute(CurrentPatient())
        .catchErrorJustComplete(errorHandler)
        .subscribe {
          it.birthday?.let { birthday.onNext(Optional.of(it)) }
        }

  }

  /**
   * Nothing runs until the caller subscribes; each emitted country is also pushed into
   * countryCode.
   */
  fun loadCurrentCountry(): Observable<CountryCode> {
    return currentUserCountryHandler.execute(CurrentUserCountry())
        .doOnNext {
          countryCode.onNext(it)
        }
  }

  /**
   * Every input subject has a default, so combineLatest emits as soon as it is subscribed. For
   * example, payer "A", an empty birthday and member "123" give false. startWith(false) guarantees
   * that the first value is disabled.
   */
  fun bindSaveButtonEnabled(): Disposable {
    return Observable.combineLatest(
        payerName.map { it.isNotEmpty() },
        birthday.map { it.isPresent },
        memberId.map { it.isNotEmpty() },
        Function3 { payerName: Boolean,
                    isBirthdayValid: Boolean,
                    isMemberIdValid: Boolean -> payerName && isBirthdayValid && isMemberIdValid }
    )
        .startWith(false)
        .subscribe {
          buttonLoadingIndicator.valid = it
        }
  }

  /**
   * Uses the current subject values at the moment the patient arrives. It expects birthday to be
   * present, memberId to be set and manualEntry to have a value, which matches the first two
   * conditions of bindSaveButtonEnabled.
   */
  fun saveInsuranceCard(): Observable<Unit> {
    return currentPatientHandler.execute(CurrentPatient())
        .map { patient ->
          InsuranceCardRequest(
              patient.firstName,
              patient.lastName,
              birthday.value!!.get(),
              groupNumber.value?.orNull(),
              memberId.value!!,
              payerName.value,
              if (manualEntry.value!!) "none" else "pokitdok")
        }
        .flatMap { addInsuranceCardHandler.execute(AddInsuranceCard(it)) }
        .trackObservable(activityIndicator)
  }
}
