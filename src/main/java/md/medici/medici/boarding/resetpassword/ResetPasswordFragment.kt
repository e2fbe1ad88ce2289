/*
 * Screen where the user sets a new password, using the token and uid passed in its arguments. Each
 * button click runs the view model's reset; the returned stream is validated against the repeat
 * field, and each item it emits is tracked and then opens MainActivity. The view model's subjects
 * and indicators are shared state: the text fields write into them, the password hints set the
 * button's valid flag, and the activity indicator drives the button's loading state and the
 * fields' enabled state. initView must find the params, or it finishes the host activity before
 * any binding.
 */
package md.medici.medici.boarding.resetpassword

import android.content.Intent
import android.os.Bundle
import com.jakewharton.rxbinding3.view.clicks
import com.medici.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciFragment
import md.medici.medici.analytics.ScreenViewType
import md.medici.medici.analytics.TrackedEvent
import md.medici.medici.binding.FragmentResetPasswordBinding
import md.medici.medici.main.MainActivity
import md.medici.medici.utils.PasswordHintsHelper
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.errorHandling.TextInputLayoutValidation
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.clearErrorOnTextChange
import md.medici.medici.utils.extensions.startActivity
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RxBindings
import md.medici.medici.validation2.ValidationType

class ResetPasswordFragment : MediciFragment<FragmentResetPasswordBinding, ResetPasswordViewModel>(ResetPasswordViewModel::class.java, FragmentResetPasswordBinding::inflate), TitleProvider {

    override val title = Title.ResourceText(R.string.reset_password)

    companion object {

        fun newInstance(params: ResetPasswordParams): ResetPasswordFragment {
            return ResetPasswordFragment().apply {
                arguments = Bundle().apply {
                    // The key is the class's simple name, and initView reads the params back with
                    // the same key.
                    putSerializable(ResetPasswordParams::class.java.simpleName, params)
                }
            }
        }
    }

    override fun initView() {
        // A missing argument, or a value of another type, gives null here; the host activity is
        // then finished and nothing is bound.
        val params = (arguments?.getSerializable(ResetPasswordParams::class.java.simpleName) as? ResetPasswordParams) ?: let {
            activity!!.finish()
            return
        }

        with (binding.buttonPanel.button) {
            clicks()
                .flatMap {
                    viewModel.resetPassword(params.token, params.uid)
                        .compose(TextInputLayoutValidation(binding.repeatLayout, ValidationType.DEFAULT))
                        .catchErrorJustComplete(errorHandler)
                }
                .doOnNext {
                    // This runs once for each item the reset stream emits, not once per click, so
                    // an attempt that emits nothing is not tracked.
                    viewModel.onTrackEvent(TrackedEvent.PasswordChangeSubmitted)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The observeOn above moves this step to the main thread before an activity is
                    // started.
                    val activity = activity!!
                    activity.startActivity(Intent(activity, MainActivity::class.java), true)
                }
                .addTo(disposables)
            PasswordHintsHelper(binding.passwordHints)
                .isPasswordValid(binding.passwordEditText)
                .subscribe {
                    // The hint checker's result becomes the button's valid flag, separately from
                    // its loading state.
                    viewModel.buttonLoadingIndicator.valid = it
                }
                .addTo(disposables)
            // The button's loading indicator follows the reset work that trackObservable records
            // in activityIndicator.
            viewModel.activityIndicator
                .subscribe(viewModel.buttonLoadingIndicator)
                .addTo(disposables)

            RxBindings.bindLoadingButtonCompact(binding.buttonPanel, viewModel.buttonLoadingIndicator).addTo(disposables)
            RxBindings.bindText(binding.passwordEditText, viewModel.password).addTo(disposables)
            RxBindings.bindText(binding.repeatEditText, viewModel.repeatPassword).addTo(disposables)
            binding.repeatLayout.clearErrorOnTextChange().addTo(disposables)
            // The empty subscribe is what starts this chain, so both composers act on the two
            // fields as the indicator changes.
            viewModel.activityIndicator
                .compose(EnabledComposer(binding.passwordEditText, true))
                .compose(EnabledComposer(binding.repeatEditText, true))
                .subscribe()
                .addTo(disposables)
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen view is reported on every resume, not only when the screen is first created.
        viewModel.onScreenShown(ScreenViewType.CHANGE_PASSWORD)
    }
}
