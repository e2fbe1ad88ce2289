/*
 * Shows the SMS verification code step of registration. newInstance stores the country code and
 * phone number in the fragment arguments, and initView hands them to the view model. initView then
 * asks for a code unless the hosting RegistrationActivity already reports smsVerified, and wires
 * up resend, code entry and the button's loading and enabled state. A button click either skips
 * the check when the activity is already verified or validates the code. The outcome is stored
 * back on the activity, which either finishes the step or shows a mismatch error.
 */
package md.medici.medici.registration

import android.os.Bundle
import androidx.annotation.StringRes
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciFragment
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.binding.FragmentVerificationCodeBinding
import md.medici.medici.utils.CommonSnackbar
import md.medici.medici.utils.SnackbarPresets
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.clearErrorOnTextChange
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RxBindings
import com.medici.R

class RegistrationVerificationCodeFragment :
    MediciFragment<FragmentVerificationCodeBinding, RegistrationVerificationCodeViewModel>(
        RegistrationVerificationCodeViewModel::class.java,
        FragmentVerificationCodeBinding::inflate
    ), TitleProvider {

    companion object {

        /**
         * Arguments are keyed by their class simple names, so the lazy readers below must use the
         * same keys. The two values have different types, so the keys never collide.
         */
        fun newInstance(countryCode: CountryCode, phoneNumber: String): RegistrationVerificationCodeFragment {
            return RegistrationVerificationCodeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(CountryCode::class.java.simpleName, countryCode)
                    putSerializable(String::class.java.simpleName, phoneNumber)
                }
            }
        }
    }

    private val phoneNumber by lazy {
        // Null when the argument is missing, in which case initView pushes no phone number to the
        // view model.
        arguments?.getSerializable(String::class.java.simpleName) as? String
    }

    /**
     * Falls back to CountryCode.US when the argument is missing or of another type.
     */
    private val countryCode by lazy {
        (arguments?.getSerializable(CountryCode::class.java.simpleName) as? CountryCode) ?: CountryCode.US
    }

    private val registrationActivity: RegistrationActivity?
        get() = activity as? RegistrationActivity

    override val title: Title
        get() = Title.PlainText(getString(R.string.verify_phone_number))

    override fun initView() {

        // Gives the arguments to the view model before any of the subscriptions below are made.
        phoneNumber?.let { viewModel.phone.onNext(it) }
        viewModel.countryCode = countryCode

        viewModel.observeFormattedPhoneNumber()
            .subscribe { phoneNumber ->
                binding.promptText.text = context!!.getString(R.string.please_enter_verification_code, phoneNumber)
            }
            .addTo(disposables)


        //Do not send verification code if already verified
        if (registrationActivity?.smsVerified != true) {
            // Errors go to errorHandler and end the stream, so the success snackbar appears only
            // when a value is emitted.
            viewModel.requestVerificationCode()
                .catchErrorJustComplete(errorHandler)
                .doOnNext { showSuccessSnackbar(R.string.code_sent_successfully) }
                .subscribe()
                .addTo(disposables)
        }

        // The error is caught inside flatMap, so a failed resend completes only that inner request
        // and later clicks still work.
        binding.resendText
            .clicksOnce(2500)
            .flatMap {
                viewModel.requestVerificationCode()
                    .catchErrorJustComplete(errorHandler)
            }
            .doOnNext { showSuccessSnackbar(R.string.code_sent_successfully) }
            .subscribe()
            .addTo(disposables)

        binding.codeLayout
            .clearErrorOnTextChange()
            .addTo(disposables)

        RxBindings.bindText(binding.codeEditText, viewModel.code)
            .addTo(disposables)

        RxBindings.bindLoadingButtonCompact(binding.buttonPanel, viewModel.buttonLoadingIndicator)
            .addTo(disposables)

        // Ties the code field's enabled state to the button's loading state through
        // EnabledComposer.
        viewModel.buttonLoadingIndicator.observeLoading()
            .compose(EnabledComposer(binding.codeEditText, true))
            .subscribe()
            .addTo(disposables)

        // The button counts as valid only while the entered code is non-empty.
        viewModel.observeCode().subscribe { value ->
            viewModel.buttonLoadingIndicator.valid = !value.isEmpty()
        }.addTo(disposables)

        // Request activity drives the button's loading state.
        viewModel.activityIndicator
            .subscribe(viewModel.buttonLoadingIndicator)
            .addTo(disposables)

        binding.buttonPanel.button
            .clicksOnce()
            .flatMap {
                // When the activity is already verified, the click skips the server check and
                // emits true at once.
                if (registrationActivity?.smsVerified == true) {
                    return@flatMap Observable.just(true)
                } else {
                    return@flatMap viewModel.validateCode()
                        .catchErrorJustComplete(errorHandler)
                }
            }
            .subscribe { verified ->
                registrationActivity?.smsVerified = verified
                // A false result sets the mismatch error on codeLayout, and clearErrorOnTextChange
                // above removes it once the user edits the code.
                if (verified) {
                    registrationActivity?.finishVerificationCode()
                } else {
                    binding.codeLayout.error = context!!.getString(R.string.code_does_not_match)
                }
            }
            .addTo(disposables)
    }

    /**
     * Builds a success snackbar from the given string resource and shows it on the fragment's root
     * view.
     */
    private fun showSuccessSnackbar(@StringRes stringRes: Int) {
        val snackbar = SnackbarPresets.createSuccessSnackbar()
        snackbar.setMessageRes(stringRes)
        snackbar.setDuration(0)
        CommonSnackbar.make(binding.root, snackbar).show()
    }
}
