/*
 * Shows the payment settings list by building a new PaymentAdapterModel each time the payments,
 * credits, currency or stripe-visibility stream emits, and passes row clicks back to the view
 * model. Every subscription is added to disposables.
 */
package md.medici.medici.main.settings.payment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import md.medici.medici.main.settings.payment.card.CardActivity

class PaymentFragment : BasePaymentFragment<PaymentViewModel>(PaymentViewModel::class.java) {

    override fun initView() {
        super.initView()

        // Forwards the view model's activity state into the button indicator that the adapter rows
        // share.
        viewModel.rxActivityIndicator.subscribe(viewModel.buttonLoadingIndicator).addTo(disposables)

        viewModel.run {
            // combineLatest emits nothing until all four sources have emitted once; adapter
            // updates run on the main thread.
            Observables.combineLatest(
                    paymentsSubject,
                    mediciCredits,
                    currency,
                    stripeVisibility
            ) { paymentMethods, credits, currency, isStripeVisible ->
                PaymentAdapterModel(
                        this@PaymentFragment.context!!,
                        paymentMethods,
                        credits,
                        currency,
                        isStripeVisible,
                        buttonLoadingIndicator,
                        this@PaymentFragment::onAddClicked,
                        this@PaymentFragment::onRetryClicked,
                        this@PaymentFragment::onPaymentClicked
                )
            }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(adapter::update)
                    .addTo(disposables)
        }

    }

    override fun onAddClicked() {
        // Reads only the current list, to tell the card screen whether this is the first method,
        // then reloads payments when the started activity emits its result.
        viewModel.paymentsSubject
                .map { it.isEmpty() }
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .map { CardActivity.createIntent(context!!, it) }
                .flatMap { activityResult.start(it).toObservable() }
                .subscribe { loadPayments() }
                .addTo(disposables)
    }

    fun onRetryClicked() {
        viewModel.retryDeclinedPayments(errorHandler).addTo(disposables)
    }
}
