/*
 * Screen for changing the account email: newInstance carries the current address in the arguments,
 * and initView seeds the view model with it. Each button press checks the field locally before
 * sending the update. A non-empty string from the update is shown in a dialog, while an empty or
 * missing one closes the screen at once.
 */
package md.medici.medici.main.settings.profile.editEmail

import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding3.view.clicks
import com.medici.R
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import md.medici.medici.MediciFragment
import md.medici.medici.binding.FragmentEditEmailBinding
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.hideKeyboard
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RxBindings

class EditEmailFragment: MediciFragment<FragmentEditEmailBinding, EditEmailViewModel>(
        EditEmailViewModel::class.java, FragmentEditEmailBinding::inflate),
        TitleProvider, ReceiverMarker {

    companion object {
        private const val ARG_EMAIL = "ARG_EMAIL"

        /**
         * initView reads the address back under ARG_EMAIL, and a fragment created without it
         * starts with "".
         */
        fun newInstance(email: String) = EditEmailFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString(ARG_EMAIL, email)
                    }
                }
    }

    override val title = Title.ResourceText(R.string.edit_email_address)

    private fun showConfirmation(message: String?) {
        // Null or empty means there is nothing to show, so the screen is popped without a dialog.
        if (message.isNullOrEmpty()) {
            parentFragmentManager.popBackStack()
            return
        }

        val context = context ?: return
        MaterialAlertDialogBuilder(ContextThemeWrapper(context, R.style.AppTheme))
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _: DialogInterface, _: Int ->
                parentFragmentManager.popBackStack()
            }
            .create().show()
    }

    override fun initView() {
        viewModel.activityIndicator
                .subscribe(viewModel.buttonLoadingIndicator)
                .addTo(disposables)

        // The subject gets the initial address before bindText is set up below.
        viewModel.email.onNext(arguments?.getString(ARG_EMAIL) ?: "")

        binding.buttonPanel.button.setText(R.string.update)
        binding.buttonPanel.button.clicks()
                .flatMap {
                    // Stage one: a failed EmailRule check emits nothing, so updateEmail is never
                    // reached for that click.
                    viewModel.validateEmail(context!!)
                            .catchErrorJustComplete(errorHandler)
                }
                .flatMap {
                    viewModel.updateEmail()
                            .catchErrorJustComplete(EmailErrorHandler(binding.root))
                }
                .subscribeBy(
                        onNext = {
                            hideKeyboard()
                            showConfirmation(it)
                        }
                )
                .addTo(disposables)
        with(RxBindings) {
            bindText(binding.emailEditText, viewModel.email).addTo(disposables)
            bindLoadingButtonWithProgress(binding.buttonPanel, viewModel.buttonLoadingIndicator).addTo(disposables)
        }
        // The button's loading state also drives the email field through EnabledComposer.
        viewModel.buttonLoadingIndicator.observeLoading()
                .compose(EnabledComposer(binding.emailEditText, true))
                .subscribe()
                .addTo(disposables)
    }
}
