/*
 * Collects a card holder name, card number, expiry date and CVV, and hands a validated card to the
 * hosting activity. initView two-way binds each input to CardInfoViewModel and lets view-model
 * streams drive the button title, banner and field state. Text watchers format the number and
 * expiry as the user types. Every subscription is added to disposables, and a save happens only
 * when the button is clicked while the current validation result is valid.
 */
package md.medici.medici.main.settings.payment.card

import android.os.Bundle
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding3.view.clicks
import com.medici.R
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciFragment
import md.medici.medici.binding.DialogCardInfoBinding
import md.medici.medici.binding.FragmentCardInfoBinding
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.isPractitionersFlavor
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RxBindings
import md.medici.medici.utils.rx.VisibilityComposer
import md.medici.medici.utils.textWatcher.CardNumberFormatWatcher
import md.medici.medici.utils.textWatcher.MonthYearFormatMask

class CardInfoFragment :
    MediciFragment<FragmentCardInfoBinding, CardInfoViewModel>(
        CardInfoViewModel::class.java, FragmentCardInfoBinding::inflate
    ), TitleProvider {
    override val title: Title.ResourceText = Title.ResourceText(resId = if (isPractitionersFlavor()) R.string.add_debit_card else R.string.card)
    /**
     * Read lazily from the arguments written by create, falling back to false when they are
     * absent.
     */
    private val isSingle by lazy {
        arguments?.getBoolean(ARG_IS_SINGLE) ?: false
    }

    /**
     * A getter, so the activity is looked up on each access; it is null when the activity does not
     * implement CardSaveView, and the safe calls then skip the indicator hookup and saving without
     * error.
     */
    private val listener
        get() = (activity as? CardSaveView)

    /**
     * Builds the help dialog for the tapped field's end icon from the CardFieldInfo resources. The
     * positive button has no listener, so it only dismisses, and context!! throws if the fragment
     * is detached.
     */
    private fun onEndIconClicked(cardFieldInfo: CardFieldInfo) {
        DialogCardInfoBinding
            .inflate(layoutInflater)
            .also { binding ->
                binding.imageView.setImageResource(cardFieldInfo.iconRes)
                binding.titleTextView.setText(cardFieldInfo.titleRes)
                binding.messageTextView.setText(cardFieldInfo.infoRes)
            }
            .let { binding ->
                MaterialAlertDialogBuilder(ContextThemeWrapper(context!!, R.style.AppTheme))
                    .setView(binding.root)
                    .setPositiveButton(R.string.got_it, null)
                    .show()
            }
    }

    override fun initView() {
        // In single mode the favorite checkbox is pre-checked and hidden, and the default label is
        // shown in its place.
        binding.checkbox.isChecked = isSingle
        binding.checkbox.isVisible = !isSingle
        binding.defaultTextView.isVisible = isSingle
        binding.payoutDescription.isVisible = isPractitionersFlavor()
        viewModel.needPaymentDetails.subscribe {
            // The button reads Next when payment details are still needed and Save otherwise.
            viewModel.buttonLoadingIndicator.buttonTitle = Title.ResourceText(if (it) R.string.next else R.string.save)
        }.addTo(disposables)
        viewModel.stripeVisibility.compose(VisibilityComposer(binding.stripeTerms)).subscribe().addTo(disposables)
        // The loading stream drives each input's enabled state through EnabledComposer, so the
        // fields react while the button shows progress.
        viewModel.buttonLoadingIndicator.observeLoading()
            .compose(EnabledComposer(binding.cardHolderLayout, true))
            .compose(EnabledComposer(binding.cardNumberLayout, true))
            .compose(EnabledComposer(binding.expirationLayout, true))
            .compose(EnabledComposer(binding.stripeTerms, true))
            .compose(EnabledComposer(binding.cvvEditText, true))
            .compose(EnabledComposer(binding.checkbox, true))
            .subscribe().addTo(disposables)
        viewModel.validatedCard.subscribe {
            // Copies the current validity onto the loading indicator so the button state follows
            // validation.
            viewModel.buttonLoadingIndicator.valid = it.isValid
        }.addTo(disposables)

        // Errors go to errorHandler and end the stream, leaving the banner as it was. The banner
        // shows only when a practice is present, and the name falls back to an empty string.
        viewModel.managedPractice().catchErrorJustComplete(errorHandler)
            .doOnNext {
                binding.topBanner.textView.text = getString(R.string.payout_accounts_banner, it.orNull()?.name.orEmpty())
                binding.topBanner.root.isVisible = it.isPresent
            }.subscribe().addTo(disposables)

        RxBindings.bindText(binding.cardHolderEditText, viewModel.cardHolderName).addTo(disposables)
        RxBindings.bindText(binding.cardNumberEditText, viewModel.cardNumber).addTo(disposables)
        RxBindings.bindText(binding.expirationEditText, viewModel.expiration).addTo(disposables)
        RxBindings.bindText(binding.cvvEditText, viewModel.cvv).addTo(disposables)
        RxBindings.bindChecked(binding.checkbox, viewModel.favorite).addTo(disposables)
        RxBindings.bindChecked(binding.stripeTerms, viewModel.termsAccepted).addTo(disposables)
        RxBindings.bindLoadingButtonCompact(binding.buttonPanel, viewModel.buttonLoadingIndicator).addTo(disposables)

        // Lets the activity's indicator stream drive the same loading indicator as the button.
        listener?.activityIndicator?.subscribe(viewModel.buttonLoadingIndicator)?.addTo(disposables)

        binding.cardNumberEditText.addTextChangedListener(CardNumberFormatWatcher())
        binding.expirationEditText.addTextChangedListener(MonthYearFormatMask(binding.expirationEditText))

        binding.cvvLayout.setEndIconOnClickListener {
            onEndIconClicked(CardFieldInfo.CvvFieldInfo())
        }

        binding.expirationLayout.setEndIconOnClickListener {
            onEndIconClicked(CardFieldInfo.ExpirationFieldInfo())
        }

        binding.cardNumberLayout.setEndIconOnClickListener {
            onEndIconClicked(CardFieldInfo.CardNumberFieldInfo())
        }

        // On click, take the current validation result once and save the card only if it is valid
        binding.buttonPanel.button.clicks()
            .flatMap {
                // take(1) reads a single validation result per click. Without it, each click would
                // keep a subscription alive and repeat the save on every later validation change.
                viewModel.validatedCard.take(1)
            }
            .filter { it.isValid }
            .filter { it.value != null }
            .map { it.value!! }
            .subscribe {
                // A null favorite value is treated as false.
                listener?.saveCard(card = it, favorite = viewModel.favorite.value ?: false)
            }
            .addTo(disposables)
    }

    companion object {
        private const val ARG_IS_SINGLE = "ARG_IS_SINGLE"
        /**
         * Stores isSingle in the arguments Bundle rather than a field, so it is restored when the
         * fragment is recreated.
         */
        fun create(isSingle: Boolean): CardInfoFragment {
            return CardInfoFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_SINGLE, isSingle)
                }
            }
        }
    }
}
