/*
 * Exposes a patient's payment data to the screen. Credits and currency come from the profile's
 * patient stream. The payment list lives in a BehaviorSubject that starts from the cached patient
 * and is refreshed by reloadPayments. Retrying declined payments is tracked by its own
 * rxActivityIndicator, while reloads use the inherited activityIndicator.
 */
package md.medici.medici.main.settings.payment

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import com.medici.R
import md.medici.medici.data.dto.Credit
import md.medici.medici.data.dto.Currency
import md.medici.medici.data.dto.Patient
import md.medici.medici.data.dto.payment.Payment
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.useCases.payment.DeletePaymentHandler
import md.medici.medici.data.useCases.payment.Payments
import md.medici.medici.data.useCases.payment.PaymentsHandler
import md.medici.medici.data.useCases.payment.RepeatDeclinedPayments
import md.medici.medici.data.useCases.payment.RepeatDeclinedPaymentsHandler
import md.medici.medici.data.useCases.payment.SetFavoritePaymentHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.currency
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class PaymentViewModel @Inject constructor(
    deletePaymentHandler: DeletePaymentHandler,
    setFavoriteHandler: SetFavoritePaymentHandler,
    private val paymentsHandler: PaymentsHandler,
    private val retryPaymentHandler: RepeatDeclinedPaymentsHandler,
    private val profileModel: ProfileModel
) : BasePaymentViewModel(profileModel, deletePaymentHandler, setFavoriteHandler) {

    private val patientObservable: Observable<Patient> = profileModel.observePatient()

    /**
     * A patient with no freeCredits map yields an empty list; only the map's values are kept.
     */
    val mediciCredits: Observable<List<Credit>> = patientObservable
        .map { it.freeCredits?.values?.toList() ?: listOf() }

    /**
     * take(1) emits the first patient's currency and then completes, so later patient updates are
     * ignored.
     */
    val currency: Observable<Currency> = patientObservable
        .map { it.countryCode.currency }
        .take(1)

    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.retry_payment)
    val rxActivityIndicator = RxActivityIndicator()

    /**
     * Seeded with the cached payment methods, or an empty list when no patient is cached, so
     * subscribers get a value before any reload.
     */
    override val paymentsSubject: BehaviorSubject<List<Payment>> =
        BehaviorSubject.createDefault(profileModel.patient?.paymentMethods ?: listOf())

    /**
     * Each fetched list is pushed into paymentsSubject and then mapped to Unit, so observers get
     * the data from the subject rather than from this call.
     */
    override fun reloadPayments(errorHandler: ErrorHandler): Observable<Unit?> = paymentsHandler.execute(Payments())
        .catchErrorJustComplete(errorHandler)
        .trackObservable(activityIndicator)
        .doOnNext { paymentsSubject.onNext(it) }
        .map { Unit }

    /**
     * Subscribes immediately and hands the Disposable to the caller; it tracks before catching
     * errors, the reverse of reloadPayments.
     */
    fun retryDeclinedPayments(errorHandler: ErrorHandler): Disposable = retryPaymentHandler.execute(RepeatDeclinedPayments())
        .trackObservable(rxActivityIndicator)
        .catchErrorJustComplete(errorHandler)
        .subscribe()
}
