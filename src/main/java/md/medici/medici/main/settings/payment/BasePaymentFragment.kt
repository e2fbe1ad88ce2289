/*
 * Base screen for payment lists. initView wires a MediciAdapter into the recycler view and loads
 * payments through the view model. Tapping a payment opens a bottom sheet with set-default and
 * delete options, and delete asks for confirmation in a dialog before the view model call. Every
 * subscription is added to disposables. Subclasses supply the view model type and the add action.
 */
package md.medici.medici.main.settings.payment

import android.view.ContextThemeWrapper

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.medici.R

import io.reactivex.rxkotlin.addTo

import md.medici.medici.MediciFragment
import md.medici.medici.binding.PaymentBinding
import md.medici.medici.data.dto.payment.Payment
import md.medici.medici.data.dto.payment.PaymentMethod
import md.medici.medici.data.dto.payment.expired
import md.medici.medici.picker.BottomSheetPicker
import md.medici.medici.utils.ActivityIndicatorProvider
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.Title
import md.medici.medici.utils.recyclerView.MediciAdapter
import md.medici.medici.utils.rx.RxActivityIndicator

abstract class BasePaymentFragment<VM : BasePaymentViewModel>(classType: Class<VM>) :
    MediciFragment<PaymentBinding, VM>(classType, PaymentBinding::inflate),
    ActivityIndicatorProvider, TitleProvider, ReceiverMarker {

    override val title: Title.ResourceText = Title.ResourceText(R.string.payment)

    /**
     * Progress shown by this screen follows the view model's indicator.
     */
    override val activityIndicator: RxActivityIndicator
        get() = viewModel.activityIndicator

    protected val adapter = MediciAdapter<PaymentItemLayout>(PaymentItemLayout.Companion::inflate)

    /**
     * Overrides must call super, or the list is neither attached nor loaded.
     */
    @CallSuper
    override fun initView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        loadPayments()
    }

    /**
     * The reload result is ignored here, and the subscription lives in disposables.
     */
    protected fun loadPayments() {
        viewModel.reloadPayments(errorHandler)
            .subscribe()
            .addTo(disposables)
    }

    protected fun onPaymentClicked(payment: Payment) {
        val deleteOption = when (payment.paymentMethod) {
            is PaymentMethod.Card -> PaymentOption.DeleteOption(R.string.delete_card)
            is PaymentMethod.BankAccount -> PaymentOption.DeleteOption(R.string.delete_account)
            // A payment with no method falls back to the account wording.
            null -> PaymentOption.DeleteOption(
                R.string.delete_account
            )
        }

        // A payment with no card passes the expiry check, because null is not true. For example, a
        // non-favorite bank account gets both options.
        val setDefaultOption = PaymentOption.SetDefaultOption()

        // Favorite or expired payments cannot be made the default
        val options = listOfNotNull(
            setDefaultOption.takeIf { !payment.favorite && payment.card?.expired != true },
            deleteOption
        )

        // Shown with no title or subtitle. The set-default choice calls setFavorite, which already
        // returns a Disposable.
        BottomSheetPicker(context!!).show("", "", *options.toTypedArray()).subscribe {
            when (it) {
                is PaymentOption.SetDefaultOption -> viewModel.setFavorite(
                    payment,
                    errorHandler
                ).addTo(disposables)
                is PaymentOption.DeleteOption -> deletePayment(payment)
            }
        }.addTo(disposables)
    }

    protected fun deletePayment(payment: Payment) {
        // Any method other than Card, including null, uses the account wording.
        val title = when (payment.paymentMethod) {
            is PaymentMethod.Card -> R.string.delete_card_title
            else -> R.string.delete_account_title
        }
        val message = when (payment.paymentMethod) {
            is PaymentMethod.Card -> R.string.delete_card_message
            else -> R.string.delete_account_message
        }
        // last4 fills the message's format argument and is null when the payment has no method.
        val messageText = getString(message, payment.paymentMethod?.last4)

        // The context is wrapped so the dialog uses AppTheme.
        MaterialAlertDialogBuilder(
            ContextThemeWrapper(
                context!!,
                R.style.AppTheme
            )
        )
            .setTitle(title)
            .setMessage(messageText)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.delete) { _, _ ->
                viewModel.deletePayment(payment, errorHandler).subscribe()
                    .addTo(disposables)
            }
            .create()
            .show()
    }

    /**
     * Each subclass decides what adding a payment does.
     */
    abstract fun onAddClicked()
}
