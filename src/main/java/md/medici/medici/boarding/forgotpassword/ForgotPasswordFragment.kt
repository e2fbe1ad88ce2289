/*
 * Runs the forgot-password screen, where the user enters an e-mail and asks for a reset. An
 * optional e-mail argument prefills the view model's emailSubject, which the text binding keeps in
 * step with the field. Each button click runs the view model's request, shows validation errors on
 * the e-mail layout, and on success logs an event and shows a dialog whose OK button navigates
 * back. The view model's activityIndicator drives the button's loading state and the field's
 * enabled state. Every subscription is added to disposables.
 */
package md.medici.medici.boarding.forgotpassword

import android.os.Bundle
import android.view.ContextThemeWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding3.view.clicks
import com.medici.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciFragment
import md.medici.medici.analytics.ScreenViewType
import md.medici.medici.analytics.TrackedEvent
import md.medici.medici.binding.FragmentForgotPasswordBinding
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.errorHandling.TextInputLayoutValidation
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RxBindings
import md.medici.medici.validation2.ValidationType

class ForgotPasswordFragment : MediciFragment<FragmentForgotPasswordBinding, ForgotPasswordViewModel>(
    ForgotPasswordViewModel::class.java,
    FragmentForgotPasswordBinding::inflate
), TitleProvider {

    companion object {
        fun newInstance(email: String? = null) =
            ForgotPasswordFragment().apply {
                // With no e-mail the arguments stay null, so the lazy email below resolves to
                // null.
                arguments = email?.let {
                    Bundle().apply { putSerializable(String::class.java.simpleName, it) }
                }
            }
    }

    override val title = Title.ResourceText(R.string.forgot_password)

    // Optional e-mail passed in through newInstance to prefill the field
    private val email: String? by lazy {
        // The key is the simple name of String, matching newInstance; as? gives null if the entry
        // is absent.
        arguments?.getSerializable(String::class.java.simpleName) as? String
    }

    override fun initView() {
        // The BehaviorSubject keeps this value and replays it to the bindings subscribed further
        // down.
        email?.let { email ->
            viewModel.emailSubject.onNext(email)
        }

        binding.panel.button.clicks()
            .flatMap {
                viewModel.forgotPassword()
                    .compose(TextInputLayoutValidation(binding.emailLayout, ValidationType.EMAIL))
                    .catchErrorJustComplete(errorHandler)
            }
            .doOnNext { viewModel.onTrackEvent(TrackedEvent.PasswordResetSent) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                MaterialAlertDialogBuilder(ContextThemeWrapper(activity!!, R.style.AppTheme))
                    .setTitle(R.string.forgot_password_success_title)
                    .setMessage(R.string.forgot_password_success_hint)
                    .setPositiveButton(R.string.ok) { _, _ -> activity?.onBackPressed() }
                    .show()
            }
            .addTo(disposables)

        viewModel.subscribeButtonEnabled().addTo(disposables)
        // Forwards the request's busy state into the button's loading indicator.
        viewModel.activityIndicator.subscribe(viewModel.buttonLoadingIndicator).addTo(disposables)

        RxBindings.bindText(binding.emailEditText, viewModel.emailSubject).addTo(disposables)
        RxBindings.bindLoadingButtonCompact(binding.panel, viewModel.buttonLoadingIndicator).addTo(disposables)
        viewModel.activityIndicator.compose(EnabledComposer(binding.emailEditText, true)).subscribe().addTo(disposables)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the screen view is logged again when returning to it.
        viewModel.onScreenShown(ScreenViewType.FORGOT_PASSWORD)
    }
}
