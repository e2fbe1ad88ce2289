/*
 * Collects the email, phone and password for the account step of registration, and can optionally
 * enroll fingerprint login. initView binds the input fields to subjects on the view model and
 * disables the inputs while the submit button shows loading. Pressing the button runs validation
 * and passes the result to the hosting RegistrationActivity. Fingerprint choices either store a
 * cipher on that activity or clear it with null.
 */
package md.medici.medici.registration

import android.os.Bundle
import com.medici.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciFragment
import md.medici.medici.binding.RegistrationAccountBinding
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.utils.PasswordHintsHelper
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.ViewUtils
import md.medici.medici.utils.biometric.BiometricAuthenticator
import md.medici.medici.utils.biometric.FingerprintRequiredDialog
import md.medici.medici.utils.configurator.PhoneNumberFormatConfigurator
import md.medici.medici.utils.configurator.configure
import md.medici.medici.utils.errorHandling.TextInputLayoutValidation
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.clearErrorOnTextChange
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RxBindings
import md.medici.medici.validation2.ValidationType

class RegistrationAccountFragment: MediciFragment<RegistrationAccountBinding, RegistrationAccountViewModel>(RegistrationAccountViewModel::class.java, RegistrationAccountBinding::inflate), TitleProvider {

    /**
     * Reads the key under String's simple name, which newInstance sets only for a non-null email.
     * A missing value or a value of another type gives null.
     */
    private val email: String? by lazy { arguments?.getSerializable(String::class.java.simpleName) as? String }
    /**
     * Falls back to CountryCode.US when there are no arguments or no CountryCode under that key.
     */
    private val countryCode: CountryCode by lazy { arguments?.getSerializable(CountryCode::class.java.simpleName) as? CountryCode ?: CountryCode.US }
    /**
     * Built from the current activity when first used. activity!! throws if the fragment is
     * detached at that moment.
     */
    private val biometrics: BiometricAuthenticator by resettable { viewModel.biometricProvider.createAuthenticator(activity!!) }

    companion object {
        /**
         * The keys are the class simple names, so they must match the keys the lazy readers above
         * use.
         */
        fun newInstance(countryCode: CountryCode, email: String?) = RegistrationAccountFragment().apply {
            arguments = Bundle().apply {
                putSerializable(CountryCode::class.java.simpleName, countryCode)
                if (email != null) {
                    putSerializable(String::class.java.simpleName, email)
                }
            }
        }
    }

    override val title: Title
        get() = Title.PlainText(getString(R.string.account))

    override fun initView() {
        // Prefills the email subject only when an email was passed. The two-way text binding below
        // then shows it.
        email?.let { viewModel.email.onNext(it) }
        viewModel.countryCode = countryCode
        binding.emailLayout.clearErrorOnTextChange().addTo(disposables)
        binding.phoneLayout.clearErrorOnTextChange().addTo(disposables)
        // Phone formatting always uses the single country code taken from the arguments.
        binding.phoneLayout.configure(PhoneNumberFormatConfigurator(viewModel.phone, Observable.just(countryCode))).addTo(disposables)
        // Pushes the password validity reported by the hints helper into buttonEnabled.
        PasswordHintsHelper(binding.passwordHints)
                .isPasswordValid(binding.passwordEditText)
                .subscribe(viewModel.buttonEnabled::onNext)
                .addTo(disposables)
        with(RxBindings) {
            bindText(binding.passwordEditText, viewModel.password).addTo(disposables)
            bindText(binding.emailEditText, viewModel.email).addTo(disposables)
            bindLoadingButtonCompact(binding.buttonPanel, viewModel.buttonLoadingIndicator).addTo(disposables)
            // Subscribing starts the composed chain, which uses EnabledComposer to tie each of the
            // four inputs to the loading stream.
            viewModel.buttonLoadingIndicator.observeLoading()
                    .compose(EnabledComposer(binding.phoneEditText, true))
                    .compose(EnabledComposer(binding.emailEditText, true))
                    .compose(EnabledComposer(binding.passwordEditText, true))
                    .compose(EnabledComposer(binding.enableFingerprint, true))
                    .subscribe()
                    .addTo(disposables)
            viewModel.subscribeButtonEnabled().addTo(disposables)
            // Forwards the view model's activity indicator to the button's loading state.
            viewModel.activityIndicator.subscribe(viewModel.buttonLoadingIndicator).addTo(disposables)


            // When biometrics are unsupported, the checkbox is hidden and never bound.
            ViewUtils.setVisible(binding.enableFingerprint, viewModel.isBiometricSupported())
            if (viewModel.isBiometricSupported()) {
                bindChecked(binding.enableFingerprint, viewModel.fingerprintEnabled).addTo(disposables)
                // isChecked is read after the click, so toggleFingerprint gets the new checked
                // state.
                binding.enableFingerprint.clicksOnce().subscribe {
                    toggleFingerprint(binding.enableFingerprint.isChecked)
                }.addTo(disposables)
            }
        }


        // Validation errors are shown on the email and phone layouts and sent to errorHandler. The
        // inner stream then completes without error, so only a successful validation reaches
        // subscribe and the click stream stays alive.
        binding.buttonPanel.button.clicksOnce()
                .flatMap {
                    viewModel.validate()
                            .compose(TextInputLayoutValidation(binding.emailLayout, ValidationType.EMAIL))
                            .compose(TextInputLayoutValidation(binding.phoneLayout, ValidationType.PHONE))
                            .catchErrorJustComplete(errorHandler)
                }.subscribe {
                    // password.value!! throws if the password subject holds no value.
                    registrationActivity?.finishAccountInfo(it.first, it.second, viewModel.password.value!!)
                }.addTo(disposables)

    }

    private val registrationActivity: RegistrationActivity?
        get() = activity as? RegistrationActivity

    override fun onResume() {
        super.onResume()
        // If fingerprint login is no longer available when the screen resumes, the stored data and
        // the saved cipher are discarded.
        if (!viewModel.isFingerprintAvailable()) {
            viewModel.clearStore()
            registrationActivity?.saveCipher(null)
        }
    }

    /**
     * There are three cases. If the box is checked and a fingerprint is available, authenticate.
     * If it is checked with none available, clear the cipher and prompt. If it is unchecked, clear
     * the cipher.
     */
    private fun toggleFingerprint(isEnabled: Boolean) {
        if (isEnabled && viewModel.isFingerprintAvailable()) {
            viewModel.fingerprintEnabled.onNext(true)
            authenticateFingerprint()
        } else if(isEnabled) {
            viewModel.fingerprintEnabled.onNext(false)
            registrationActivity?.saveCipher(null)
            showMissingFingerprint()
        } else {
            viewModel.fingerprintEnabled.onNext(false)
            registrationActivity?.saveCipher(null)
        }
    }

    private fun showMissingFingerprint() {
        // Continues only when the dialog emits true, and switches to the main thread before
        // enabling the box and authenticating.
        FingerprintRequiredDialog(context!!, activityResult, viewModel.biometricProvider).toObservable()
        .filter { it }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            viewModel.fingerprintEnabled.onNext(true)
            authenticateFingerprint()
        }.addTo(disposables)
    }

    private fun authenticateFingerprint() {
        // A rollback undoes enrollment by unchecking the box, clearing the store and dropping the
        // cipher. Errors go to errorHandler and complete the stream, so a cipher is saved only
        // when authentication succeeds.
        biometrics.authenticateFingerprint(activity!!, onRollback = {
            viewModel.fingerprintEnabled.onNext(false)
            viewModel.clearStore()
            registrationActivity?.saveCipher(null)
        })
        .catchErrorJustComplete(errorHandler)
        .subscribe {
            registrationActivity?.saveCipher(it)
        }.addTo(disposables)
    }
}
