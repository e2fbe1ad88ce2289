/*
 * Holds the payment-method list shared by payment screens and rewrites it locally after delete and
 * set-favorite requests. paymentsSubject is the single copy of the list: each action calls its
 * handler, derives a new list from the result, pushes it to the subject and reports progress
 * through activityIndicator. Errors go to the given ErrorHandler and end the stream without a
 * value.
 */
package md.medici.medici.main.settings.payment

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import md.medici.medici.data.dto.payment.Payment
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.useCases.payment.DeletePayment
import md.medici.medici.data.useCases.payment.DeletePaymentHandler
import md.medici.medici.data.useCases.payment.SetFavoritePayment
import md.medici.medici.data.useCases.payment.SetFavoritePaymentHandler
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.stripeVisibility
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

abstract class BasePaymentViewModel(
        profileModel: ProfileModel,
        private val deletePaymentHandler: DeletePaymentHandler,
        private val setFavoriteHandler: SetFavoritePaymentHandler
) : ViewModel() {

    /**
     * Starts as an empty list so subscribers get a value at once; both actions replace the whole
     * list rather than editing it.
     */
    open val paymentsSubject = BehaviorSubject.createDefault(listOf<Payment>())
    val activityIndicator = RxActivityIndicator()

    val stripeVisibility: Observable<Boolean> = profileModel.country
            .map { it.stripeVisibility }
            .distinctUntilChanged()

    fun deletePayment(payment: Payment, errorHandler: ErrorHandler): Observable<Unit?> {
        fun updatePayments(paymentsList: List<Payment>): ObservableSource<Unit?> {
            // A single remaining payment method becomes the favorite one
            return if (paymentsList.size == 1) {
                paymentsSubject.onNext(listOf(
                        paymentsList[0].copy(
                                favorite = true
                        )
                ))
                Observable.just(Unit)
            } else {
                paymentsSubject.onNext(paymentsList)
                reloadPayments(errorHandler)
            }
        }

        // After the server delete, the payment is dropped by uid (a null value counts as empty);
        // e.g. [A, B, C] minus B gives [A, C] plus a reload, [A, B] minus B gives [A] as favorite
        // with no reload.
        return deletePaymentHandler.execute(DeletePayment(payment.uid))
                .map { (paymentsSubject.value ?: emptyList()).filter { it.uid != payment.uid } }
                .flatMap { updatePayments(it) }
                .catchErrorJustComplete(errorHandler)
                .trackObservable(activityIndicator)
    }

    fun setFavorite(payment: Payment, errorHandler: ErrorHandler): Disposable {
        return setFavoriteHandler.execute(SetFavoritePayment(payment.uid, true))
                .doOnNext { updatedPayment ->
                    val newValue = paymentsSubject.value?.map { payment ->
                        when {
                            // The server's copy replaces the chosen payment and any other favorite
                            // is cleared; with no current list, the list becomes just that
                            // payment.
                            payment.uid == updatedPayment.uid -> updatedPayment
                            payment.favorite -> payment.copy(favorite = false)
                            else -> payment
                        }
                    } ?: listOf(updatedPayment)
                    paymentsSubject.onNext(newValue)
                }
                .catchErrorJustComplete(errorHandler)
                .trackObservable(activityIndicator)
                .subscribe()
    }

    /**
     * Chained by deletePayment whenever zero or several methods remain; its emissions become that
     * call's result.
     */
    abstract fun reloadPayments(errorHandler: ErrorHandler): Observable<Unit?>
}
