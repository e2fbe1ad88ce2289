/*
 * Shows a password prompt for the profile's email and returns confirmed credentials to the caller
 * as an activity result. initView sets up the toolbar and calls subscribeForEvents, which binds
 * the password field, the email text and the button panel to CredentialsViewModel streams. Every
 * subscription is added to disposables. A button click runs the view model's confirmation, and the
 * handler for a wrong password gets showForgotPassword as its callback. The view model's activity
 * indicator drives the button's loading state, which in turn drives the password layout.
 */
package md.medici.medici.main.settings.credentials

import android.content.Context
import android.content.Intent
import android.app.Activity
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciActivity
import md.medici.medici.binding.ActivityCredentialsBinding
import md.medici.medici.data.dto.ConfirmedCredentials
import md.medici.medici.data.linking.LinkedContentType
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.main.fragmentContainer.startLightActivity
import md.medici.medici.utils.Marker
import md.medici.medici.utils.ViewUtils
import md.medici.medici.utils.errorHandling.WrongPasswordErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RxBindings

class CredentialsActivity : MediciActivity<ActivityCredentialsBinding, CredentialsViewModel>( CredentialsViewModel::class.java, ActivityCredentialsBinding::inflate), Marker {

    companion object {
        fun createIntent(context: Context) : Intent = Intent(context, CredentialsActivity::class.java)
    }

    /**
     * Empty, so no deep-link content types are handled by this screen.
     */
    override val supportedDeepLinkTypes: Array<LinkedContentType> = arrayOf()

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        subscribeForEvents()
        configureToolbar(binding.toolbar)
    }


    private fun showForgotPassword() {
        // take(1) reads the current email once and completes, so later email changes do not open
        // more forgot-password screens.
        viewModel.email.take(1).subscribe { email ->
            FragmentContainerActivityStartItem.FORGOT_PASSWORD.startLightActivity(this, email)
        }.addTo(disposables)
    }


    private fun subscribeForEvents() {
        binding.buttonPanel.button.clicks()
            .flatMap {
                // flatMap starts a new confirmation for each click; failures of that inner stream
                // go through catchErrorJustComplete with a handler given the root view and
                // showForgotPassword.
                viewModel.confirmCredentials().catchErrorJustComplete(WrongPasswordErrorHandler(binding.root, ::showForgotPassword))
            }
            .subscribe(
                {
                    // The extra key is the simple class name of ConfirmedCredentials, so the
                    // caller must read the result with that same key.
                    val intent = Intent().putExtra(ConfirmedCredentials::class.java.simpleName, it)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            ).addTo(disposables)

        // Keeps the button's valid flag following the password text for as long as the screen
        // lives.
        viewModel.subscribeButtonEnabled().addTo(disposables)

        viewModel.activityIndicator
            .subscribe(viewModel.buttonLoadingIndicator)
            .addTo(disposables)

        // distinctUntilChanged and setTextIfChanged avoid rewriting identical text, and observeOn
        // moves the view update onto the main thread.
        viewModel.email
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { ViewUtils.setTextIfChanged(binding.confirmInput, it) }
            .addTo(disposables)

        with(RxBindings) {
            bindText(binding.passwordText, viewModel.password).addTo(disposables)

            bindLoadingButtonWithProgress(binding.buttonPanel, viewModel.buttonLoadingIndicator).addTo(disposables)

            bindDelimiterVisibility(binding.scrollView, binding.buttonPanel.delimiter).addTo(disposables)
        }

        // The chain only acts once subscribed, so the empty subscribe() is what makes
        // EnabledComposer apply the loading state to the password layout.
        viewModel.buttonLoadingIndicator
            .observeLoading()
            .compose(EnabledComposer(binding.passwordLayout, true))
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Always false, so this screen never asks for a rating.
     */
    override fun listenToRatingRequests(): Observable<Boolean> = Observable.just(false)

}
