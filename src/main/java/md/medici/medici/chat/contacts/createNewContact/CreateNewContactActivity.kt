/*
 * Screen for entering a new contact's first name, last name and phone number, then creating that
 * contact, starting a chat with it and opening the chat. initView connects the view model's
 * subjects to the views: the title, two-way bindings for the name fields, and a phone formatter
 * that reads the number and the country code. The continue button is enabled from isInputComplete
 * and shows a spinner from the shared activity indicator while a request runs. Every subscription
 * is added to disposables so it lives only as long as the screen.
 */
package md.medici.medici.chat.contacts.createNewContact

import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciActivity
import md.medici.medici.binding.ActivityCreateNewContactBinding
import md.medici.medici.utils.configurator.PhoneNumberFormatConfigurator
import md.medici.medici.utils.configurator.configure
import md.medici.medici.utils.extensions.clearErrorOnTextChange
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.extensions.hideKeyboard
import md.medici.medici.utils.rx.RxBindings
import md.medici.medici.utils.rx.TitleComposer

class CreateNewContactActivity : MediciActivity<ActivityCreateNewContactBinding, CreateNewContactViewModel>(
    CreateNewContactViewModel::class.java,
    ActivityCreateNewContactBinding::inflate
) {

    override fun initView() {
        viewModel.title
            .compose(TitleComposer(binding.titleTextView))
            .subscribe()
            .addTo(disposables)
        configureToolbar(binding.toolbar)
        // Puts the user's country into countryCode, which the phone formatter and the view model's
        // full number both read.
        viewModel.loadCountry(errorHandler).addTo(disposables)

        viewModel.activityIndicator
            .subscribe(viewModel.buttonLoadingIndicator)
            .addTo(disposables)
        // The button is valid only while both names and the converted full number are non-empty.
        viewModel.isInputComplete().subscribe {
            viewModel.buttonLoadingIndicator.valid = it
        }.addTo(disposables)

        RxBindings.bindText(binding.firstNameEditText, viewModel.firstName).addTo(disposables)
        RxBindings.bindText(binding.lastNameEditText, viewModel.lastName).addTo(disposables)

        binding.phoneEditText.configure(
            PhoneNumberFormatConfigurator(viewModel.phoneNumber, viewModel.countryCode))
            .addTo(disposables)

        binding.phoneTextLayout.clearErrorOnTextChange().addTo(disposables)

        // Move the cursor to the end of the number when the field gains focus
        binding.phoneEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The text can be null, and the cursor then goes to 0.
                binding.phoneEditText.setSelection(binding.phoneEditText.text?.length ?: 0)
            }
        }

        // The contact's patient id from createNewContact is passed to startChat. If either step
        // fails, it reports the error and completes without emitting, so the chat is not opened
        // and the screen stays open for another try.
        binding.buttonPanel.button.clicksOnce()
            .flatMap { viewModel.createNewContact(errorHandler)}
            .flatMap { viewModel.startChat(it, errorHandler) }
            .doOnNext { viewModel.openChat(it.chatId) }
            .subscribe {
                // The chat is launched in doOnNext before this screen hides the keyboard and
                // finishes.
                hideKeyboard()
                finish()
            }
            .addTo(disposables)

        RxBindings.bindLoadingButtonWithProgress(binding.buttonPanel, viewModel.buttonLoadingIndicator).addTo(disposables)
    }
}
