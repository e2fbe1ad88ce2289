/*
 * Hosts the add-card flow: it shows CardInfoFragment, receives the entered card through saveCard
 * and finishes with RESULT_OK once a Payment comes back. When the profile's country needs payment
 * details, the card is first held in the view model and BillingInfoFragment is shown instead;
 * saveBilling then completes the save with the collected billing details. Progress state and the
 * spinner view come from the view model's activityIndicator and the bound progress container.
 * Every subscription is added to disposables.
 */
package md.medici.medici.main.settings.payment.card

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.medici.R
import com.stripe.android.model.Card
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciActivity
import md.medici.medici.binding.PaymentInfoBinding
import md.medici.medici.data.dto.payment.Payment
import md.medici.medici.main.settings.payment.billing.BillingInfo
import md.medici.medici.main.settings.payment.billing.BillingInfoFragment
import md.medici.medici.main.settings.payment.billing.BillingView
import md.medici.medici.utils.ActivityIndicatorProvider
import md.medici.medici.utils.ProgressViewProvider
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.switchFragment
import md.medici.medici.utils.rx.RxActivityIndicator

class CardActivity : MediciActivity<PaymentInfoBinding, AddCardViewModel>(AddCardViewModel::class.java,
        PaymentInfoBinding::inflate),
        ProgressViewProvider,
        ActivityIndicatorProvider,
        CardSaveView,
        BillingView
{

    override val activityIndicator: RxActivityIndicator
        get() = viewModel.activityIndicator

    override val progressView: View
        get() = binding.progressBarContainer.root

    // Read lazily from the launching intent; a missing extra counts as false.
    private val isSingle by lazy {
        intent.getBooleanExtra(ARG_IS_SINGLE, false)
    }

    override fun initView() {
        configureToolbar(binding.toolbar)
        supportFragmentManager.switchFragment(CardInfoFragment.create(isSingle), containerId = R.id.fragment_container)
    }

    override fun saveCard(card: Card, isFavorite: Boolean) {
        // Only the first value is used, and it is moved to the main thread so the fragment switch
        // below runs there.
        viewModel.needPaymentDetails.take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { needSsn ->
                    if (needSsn) {
                        viewModel.storeCard(card, isFavorite)
                        // The stored card is saved with the billing details that BillingInfoFragment
                        // hands back through saveBilling.
                        supportFragmentManager.switchFragment(BillingInfoFragment(), containerId = R.id.fragment_container)
                        // Emitting nothing keeps the subscribe block from finishing the activity
                        // while billing details are still needed.
                        Observable.empty<Payment>()
                    } else viewModel.savePayment(card, isFavorite, null, activityResult).doOnNext {
                        viewModel.reset()
                    }
                }
                .catchErrorJustComplete(errorHandler)
                .subscribe {
                    // Runs for each Payment emitted, so the caller gets RESULT_OK only after the
                    // card was saved.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                .addTo(disposables)
    }

    override fun saveBilling(billingInfo: BillingInfo) {
        // Like the direct path, each result resets the view model and then closes the activity
        // with RESULT_OK.
        viewModel.observeBillingInfo(billingInfo, activityResult)
                .doOnNext {
                    viewModel.reset()
                }
                .subscribe {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                .addTo(disposables)
    }

    companion object {
        private const val ARG_IS_SINGLE = "ARG_IS_SINGLE"

        /**
         * Callers choose isSingle here; it is read back lazily and passed to
         * CardInfoFragment.create.
         */
        fun createIntent(context: Context, isSingle: Boolean): Intent =
                Intent(context, CardActivity::class.java).apply {
                    putExtra(ARG_IS_SINGLE, isSingle)
                }
    }
}
