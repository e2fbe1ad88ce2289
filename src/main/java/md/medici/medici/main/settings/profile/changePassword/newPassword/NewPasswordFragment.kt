/*
 * Screen that binds the three password fields to ChangePasswordViewModel, ties the button's
 * validity to the new password's hints and submits the change on each click. A successful emission
 * hides the keyboard and shows a dialog whose OK button pops this fragment off the back stack.
 */
package md.medici.medici.main.settings.profile.changePassword.newPassword

import android.content.DialogInterface
import android.view.ContextThemeWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding3.view.clicks
import com.medici.R
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciFragment
import md.medici.medici.binding.FragmentChangePasswordNewBinding
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.Title
import md.medici.medici.utils.PasswordHintsHelper
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.hideKeyboard
import md.medici.medici.utils.rx.RxBindings

class NewPasswordFragment: MediciFragment<FragmentChangePasswordNewBinding, ChangePasswordViewModel>(
        ChangePasswordViewModel::class.java, FragmentChangePasswordNewBinding::inflate),
        TitleProvider, ReceiverMarker {

    override val title = Title.ResourceText(R.string.change_password)

    private fun showConfirmation() {
        // Skips the dialog when the fragment has no context, such as after it is detached.
        val context = context ?: return
        MaterialAlertDialogBuilder(ContextThemeWrapper(context, R.style.AppTheme))
                .setMessage(context.getString(R.string.password_changed))
                .setPositiveButton(R.string.ok) { _: DialogInterface, _: Int ->
                    parentFragmentManager.popBackStack()}
                .create().show()
    }

    override fun initView() {
        viewModel.activityIndicator
                .subscribe(viewModel.buttonLoadingIndicator)
                .addTo(disposables)

        binding.buttonPanel.button.clicks()
                .flatMap {
                    viewModel.submitPasswordChange()
                            .catchErrorJustComplete(errorHandler)
                }
                .subscribe {
                    hideKeyboard()
                    showConfirmation()
                }
                .addTo(disposables)

        // Validity comes from the new-password field alone; the repeated password is compared only
        // when the button is pressed.
        PasswordHintsHelper(binding.passwordHints).isPasswordValid(binding.passwordEditText)
                .subscribe {
                    viewModel.buttonLoadingIndicator.valid = it
                }
                .addTo(disposables)

        with(RxBindings) {
            // submitPasswordChange reads the subjects passed here, so these bindings are the path
            // from the fields to the request.
            bindText(binding.oldPasswordEditText, viewModel.oldPassword).addTo(disposables)
            bindText(binding.passwordEditText, viewModel.newPassword).addTo(disposables)
            bindText(binding.repeatPasswordEditText, viewModel.repeatPassword).addTo(disposables)
            bindLoadingButtonWithProgress(binding.buttonPanel, viewModel.buttonLoadingIndicator).addTo(disposables)
            bindDelimiterVisibility(binding.scrollView, binding.buttonPanel.delimiter).addTo(disposables)
        }
    }
}
