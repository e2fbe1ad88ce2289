/*
 * Lets the user edit their phone number. It passes the number from its arguments to the view
 * model, loads the user's country, and binds the phone field, the update button and the loading
 * indicator to the view model's streams. A button click runs saveNumber. A non-empty result or
 * error message is shown in a dialog, and an empty or null result pops the fragment off the back
 * stack. Every subscription is added to disposables.
 */
package md.medici.medici.main.settings.profile.editPhoneNumber

import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding3.view.clicks
import com.medici.R
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciFragment
import md.medici.medici.binding.FragmentEditPhoneNumberBinding
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.configurator.PhoneNumberFormatConfigurator
import md.medici.medici.utils.configurator.configure
import md.medici.medici.utils.extensions.catchError
import md.medici.medici.utils.extensions.hideKeyboard
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RxBindings

class EditPhoneNumberFragment :
    MediciFragment<FragmentEditPhoneNumberBinding, EditPhoneNumberViewModel>(
        EditPhoneNumberViewModel::class.java,
        FragmentEditPhoneNumberBinding::inflate
    ),
    TitleProvider,
    ReceiverMarker {

    override fun initView(): Unit = with(binding) {
        with(viewModel) {
            // A missing argument is stored as an empty phone value and a null raw number.
            setPhoneNumber(arguments?.getString(ARG_PHONE_NUMBER))

            loadCountry(errorHandler).addTo(disposables)

            activityIndicator
                .subscribe(buttonLoadingIndicator)
                .addTo(disposables)

            // The button counts as valid only while the entered number converts and differs from
            // the original number.
            isPhoneNumberValid
                .subscribe { buttonLoadingIndicator.valid = it }
                .addTo(disposables)

            phoneEditText
                .configure(
                    PhoneNumberFormatConfigurator(
                        phone,
                        countryCode
                    )
                )
                .addTo(disposables)

            // Errors from saveNumber are caught inside flatMap so the click stream stays
            // subscribed. After the message is shown, the empty observable ends that attempt
            // without emitting anything.
            buttonPanel.button.clicks()
                .flatMap {
                    saveNumber()
                        .catchError {
                            showResultMessage(it.message ?: getString(R.string.unexpected_error_occurred))

                            Observable.empty()
                        }
                }
                .subscribe {
                    hideKeyboard()
                    // Sends a successful save's message through showResultMessage, so an empty or
                    // null result closes the screen instead of opening a dialog.
                    showResultMessage(it)
                }
                .addTo(disposables)

            RxBindings.bindLoadingButtonWithProgress(buttonPanel, buttonLoadingIndicator)
                .addTo(disposables)

            // The loading state drives the enabled state of phoneEditText through EnabledComposer
            // while a save is running.
            buttonLoadingIndicator
                .observeLoading()
                .compose(EnabledComposer(phoneEditText, true))
                .subscribe()
                .addTo(disposables)
        }
    }

    /**
     * A null or empty message pops the back stack. Otherwise a dialog is shown, but only while a
     * context is available, so nothing appears once the fragment is detached.
     */
    private fun showResultMessage(message: String?) {
        if (!message.isNullOrEmpty()) {
            context?.let {
                MaterialAlertDialogBuilder(
                    ContextThemeWrapper(
                        it,
                        R.style.AppTheme
                    )
                )
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, NoOpDialogClickListener)
                    .create()
                    .show()
            }
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    // Closes the dialog without any further action
    private object NoOpDialogClickListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {}
    }

    companion object {

        private const val ARG_PHONE_NUMBER: String = "ARG_PHONE_NUMBER"

        /**
         * The number is stored in the arguments Bundle, which Android keeps when the fragment is
         * recreated, so initView can read it again.
         */
        fun newInstance(phoneNumber: String) = EditPhoneNumberFragment().also {
            val args = Bundle()
            args.putString(ARG_PHONE_NUMBER, phoneNumber)
            it.arguments = args
        }
    }

    override val title: Title.ResourceText = Title.ResourceText(R.string.edit_phone_number)
}
