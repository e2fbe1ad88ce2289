/*
 * Runs the login screen, where a user can sign in either with the login and password form or with
 * biometrics. Each path turns a trigger into a view-model login call and runs onLoginSucceed on
 * the main thread for each result it emits. initView sets up the form before the fingerprint
 * controls. Every subscription goes into disposables. buttonLoadingIndicator is shared: it drives
 * the submit button's loading look and switches the inputs and fingerprint controls on and off.
 */
package md.medici.medici.boarding.login

import android.content.Intent
import com.medici.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import md.medici.medici.MediciFragment
import md.medici.medici.binding.FragmentLoginBinding
import md.medici.medici.main.MainActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.main.fragmentContainer.startLightActivity
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.biometric.BiometricAuthenticator
import md.medici.medici.utils.errorHandling.BiometricLoginErrorHandler
import md.medici.medici.utils.errorHandling.TextInputLayoutValidation
import md.medici.medici.utils.errorHandling.WrongPasswordErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.clearErrorOnTextChange
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.extensions.startActivity
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RxBindings
import md.medici.medici.utils.rx.VisibilityComposer
import md.medici.medici.validation2.ValidationType

class LoginFragment : MediciFragment<FragmentLoginBinding, LoginViewModel>(
    LoginViewModel::class.java,
    FragmentLoginBinding::inflate
),
    TitleProvider {

    /**
     * Built from the host activity on first use; the activity!! throws if the fragment is detached
     * at that moment.
     */
    private val biometrics: BiometricAuthenticator by resettable {
        viewModel.biometricProvider.createAuthenticator(activity!!)
    }

    override val title: Title.ResourceText = Title.ResourceText(R.string.log_in)

    private fun configureFingerprint() {
        viewModel.fingerprintEnabled
            .compose(VisibilityComposer(binding.fingerprintLogin))
            .compose(VisibilityComposer(binding.fingerprintLoginImage))
            .subscribe()
            .addTo(disposables)

        // Manual taps on either fingerprint control and the one automatic start are merged, and
        // each trigger starts its own credential fetch and login through flatMap.
        binding.fingerprintLogin.clicksOnce()
            .mergeWith(binding.fingerprintLoginImage.clicksOnce())
            .mergeWith(fingerprintAutoLogin())
            .flatMap { biometrics.getCredentialsAuthenticated(context!!).catchErrorJustComplete(errorHandler) }
            .flatMap {
                viewModel.loginBiometric(it)
                    .catchErrorJustComplete(BiometricLoginErrorHandler(binding.root) {
                        viewModel.deleteStore()
                        viewModel.fingerprintEnabled.onNext(false)
                    })
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onLoginSucceed()
            }
            .addTo(disposables)
    }

    override fun initView() {
        configureForm()
        configureFingerprint()
    }

    private fun configureForm() {
        binding.loginLayout.clearErrorOnTextChange()

        binding.buttonPanel.button.clicksOnce()
            .flatMap {
                // Each submit click starts a separate login attempt, passed through
                // TextInputLayoutValidation on loginLayout and a wrong-password handler that can
                // lead to the forgot-password screen.
                viewModel.login()
                    .compose(TextInputLayoutValidation(binding.loginLayout, ValidationType.DEFAULT))
                    .catchErrorJustComplete(
                        WrongPasswordErrorHandler(binding.root) {
                            onForgotPassword()
                        }
                    )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onLoginSucceed()
            }
            .addTo(disposables)

        binding.forgotPassword.clicksOnce()
            .subscribe { onForgotPassword() }
            .addTo(disposables)

        viewModel.subscribeButtonEnabled()
            .addTo(disposables)

        // Forwards the view model's activity state into buttonLoadingIndicator, which both the
        // button binding and the enabled-state chain below read.
        viewModel.activityIndicator
            .subscribe(viewModel.buttonLoadingIndicator)
            .addTo(disposables)

        RxBindings.bindText(binding.loginText, viewModel.login)
            .addTo(disposables)

        RxBindings.bindText(binding.passwordText, viewModel.password)
            .addTo(disposables)

        RxBindings.bindLoadingButtonCompact(binding.buttonPanel, viewModel.buttonLoadingIndicator)
            .addTo(disposables)

        // Turns the loading state into the enabled state of the text fields, the forgot-password
        // link and both fingerprint controls.
        viewModel.buttonLoadingIndicator.observeLoading()
            .compose(EnabledComposer(binding.loginText, true))
            .compose(EnabledComposer(binding.passwordText, true))
            .compose(EnabledComposer(binding.forgotPassword, true))
            .compose(EnabledComposer(binding.fingerprintLogin, true))
            .compose(EnabledComposer(binding.fingerprintLoginImage, true))
            .subscribe()
            .addTo(disposables)
    }

    // Starts the biometric login once on entry if it is enabled
    private fun fingerprintAutoLogin(): Observable<Unit> {
        // take(1) reads only the first value; if it is false, filter drops it and the stream
        // completes without an automatic login; if it is true, one Unit follows 250 ms later.
        return viewModel.fingerprintEnabled
            .take(1)
            .filter { it }
            .delay(250, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { Unit }
    }

    fun onForgotPassword() {
        // Whatever takeEmailIfValid returns is passed to the forgot-password screen.
        val mail = viewModel.takeEmailIfValid()
        FragmentContainerActivityStartItem.FORGOT_PASSWORD.startLightActivity(context!!, mail)
    }

    private fun onLoginSucceed() {
        // A host activity that implements LoginCompletionListener handles completion itself;
        // otherwise MainActivity starts with the back stack cleared, and nothing happens if the
        // fragment has no activity.
        val completionListener = activity as? LoginCompletionListener
        if (completionListener != null)
            completionListener.onCompleted()
        else
            activity?.let { activity ->
                activity.startActivity(Intent(activity, MainActivity::class.java), clearBackstack = true)
            }
    }

}
