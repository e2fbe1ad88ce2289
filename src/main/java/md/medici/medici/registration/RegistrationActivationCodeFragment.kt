/*
 * Runs the registration step where the user enters an activation code, which may be prefilled from
 * the fragment's arguments, and passes the result back to the hosting RegistrationActivity. Each
 * edit of the code field sets the loading button's validity and clears the view model's fetched
 * code. The button's loading state combines the view model's indicator with the activity's, and
 * the code field and no-code button are bound to that loading state. A button click fetches the
 * code with the activity's country code, and any failure is sent to handle. Benefit streams fill
 * the two product rows and the benefit name, hiding empty ones.
 */
package md.medici.medici.registration

import android.os.Bundle
import android.widget.ImageView
import com.jakewharton.rxbinding3.widget.textChanges
import com.medici.R
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciFragment
import md.medici.medici.binding.FragmentRegistrationActivationCodeBinding
import md.medici.medici.utils.AppException
import md.medici.medici.utils.CommonSnackbar
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.clearErrorOnTextChange
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.extensions.underline
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.RxBindings
import md.medici.medici.utils.rx.TextAndVisibilityComposer
import md.medici.medici.utils.rx.TextComposer
import md.medici.medici.utils.rx.VisibilityComposer

class RegistrationActivationCodeFragment  :MediciFragment<FragmentRegistrationActivationCodeBinding, RegistrationActivationCodeViewModel>(
    RegistrationActivationCodeViewModel::class.java,
    FragmentRegistrationActivationCodeBinding::inflate),

    TitleProvider,
    ErrorHandler{

    companion object {
        /**
         * A Bundle is always attached, but the key is stored only for a non-null code, so
         * activationCode reads back null and the title falls back to the have-a-code text.
         */
        fun newInstance(activationCode: String?): RegistrationActivationCodeFragment{
            return RegistrationActivationCodeFragment().apply {
                arguments = Bundle().apply {
                    if (activationCode != null) {
                        putString(ACTIVATION_CODE, activationCode)
                    }
                }
            }

        }

        private const val ACTIVATION_CODE = "ACTIVATION_CODE"

    }

    /**
     * Lazy, so arguments are read once, on first access.
     */
    val activationCode: String? by lazy {
        arguments?.getString(ACTIVATION_CODE)
    }

    private val registrationActivity: RegistrationActivity? get() = activity as? RegistrationActivity

    /**
     * Outside a RegistrationActivity this returns a fresh indicator on every read.
     */
    private val registerActivityIndicator: RxActivityIndicator get() =
        registrationActivity?.activityIndicator ?: RxActivityIndicator()

    private fun clearResult() {
        viewModel.clearActivationCode()
    }

    private fun setupAndSubscribeCodeField() {
        binding.codeLayout.clearErrorOnTextChange()

        // Any non-empty text counts as valid, so a single character enables the button; every
        // change also clears the previously fetched code.
        binding.codeEditText
            .textChanges()
            .map { it.isNotEmpty() }
            .subscribe { valid ->
                viewModel.buttonLoadingIndicator.valid = valid
                clearResult()
            }
            .addTo(disposables)
        // This runs before initView puts the argument code into the field, so the check sees the
        // field's text at setup time.
        if (binding.codeEditText.text.isNullOrEmpty()) {
            binding.codeEditText.requestFocus()
        }
    }

    private fun setupHintImageView(imageView: ImageView) {
        imageView.isEnabled = true
        imageView.setImageResource(R.drawable.ic_done)
    }

    private fun showError(message: String?) {
        binding.codeLayout.error = message
    }

    override val title: Title
        get() = Title.PlainText(
            getString(
            if (activationCode != null ) {
                R.string.activation_code
            } else {
                R.string.have_a_code
            }
        ))

    /**
     * API errors without a message fall back to the generic invalid-code text; anything other than
     * the two AppException kinds goes to a snackbar and needs a non-null message.
     */
    override fun handle(error: Throwable) {
        when (error) {
            is AppException.LocalError -> {
                showError(error.message)
            }
            is AppException.ApiError -> {
                showError(error.response.message ?: getString(R.string.invalid_activation_code))
            }
            else -> CommonSnackbar.make(activityRootView, error.message!!).show()
        }
    }
    override fun initView() {
        setupAndSubscribeCodeField()

        setupHintImageView(binding.productItemCredit.imageView)
        setupHintImageView(binding.productItemPractitioners.imageView)

        RxBindings.bindLoadingButtonCompact(binding.buttonPanel, viewModel.buttonLoadingIndicator)
            .addTo(disposables)

        viewModel.buttonLoadingIndicator.observeLoading()
            .compose(EnabledComposer(binding.codeEditText, true))
            .compose(EnabledComposer(binding.noActivationCodeButton, true))
            .subscribe()
            .addTo(disposables)


        // combineLatest emits only after both indicators have emitted. The OR marks the button
        // loading if either side is busy, and distinctUntilChanged drops repeats, so (true,false)
        // followed by (true,true) gives one true.
        Observables.combineLatest(viewModel.activityIndicator, registerActivityIndicator)
            .map { it.first || it.second }
            .distinctUntilChanged()
            .subscribe(viewModel.buttonLoadingIndicator)
            .addTo(disposables)

        viewModel.initializeActivationCode().addTo(disposables)

        // The text is set first so that the clearResult fired by the text watcher runs before this
        // fetch, not after its result arrives.
        activationCode?.let {
            binding.codeEditText.setText(it)
            viewModel.fetchActivationCode(it, (activity as RegistrationActivity).countryCode, true)
                .catchErrorJustComplete( this@RegistrationActivationCodeFragment )
                .subscribe()
                .addTo(disposables)
        }

        // Errors are passed to handle and turned into completion inside the flatMap, so a failed
        // fetch does not end the click stream, and only successful results reach
        // finishActivationCode.
        binding.buttonPanel.button.clicksOnce().flatMap {
            val code = binding.codeEditText.text.toString()
            viewModel.fetchActivationCode(code, (activity as RegistrationActivity).countryCode)
                .catchErrorJustComplete(this@RegistrationActivationCodeFragment)
        }.subscribe { activateResult ->
            registrationActivity?.finishActivationCode( activateResult.code)
        }.addTo( disposables)

        // The row is hidden whenever the credit text is empty.
        viewModel.creditBenefit
            .compose(TextComposer(binding.productItemCredit.textView))
            .map { it.isNotEmpty() }
            .compose(VisibilityComposer(binding.productItemCredit.root))
            .subscribe()
            .addTo(disposables)

        viewModel.practitionersBenefit
            .compose(TextComposer(binding.productItemPractitioners.textView))
            .map { it.isNotEmpty() }
            .compose(VisibilityComposer(binding.productItemPractitioners.root))
            .subscribe()
            .addTo(disposables)

        viewModel.benefitName
            .compose(TextAndVisibilityComposer(binding.benefitName))
            .subscribe()
            .addTo(disposables)

        // Skipping hands a null code to the activity.
        binding.noActivationCodeButton.underline().setOnClickListener {
            registrationActivity?.finishActivationCode(null)
        }
        // Show the product items in their activated state
        binding.productItemCredit.root.isActivated = true
        binding.productItemPractitioners.root.isActivated = true
    }
}
