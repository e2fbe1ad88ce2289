/*
 * Builds the screen for inviting a contact by name plus email or phone. Fragment arguments set the
 * contact role, an optional NPI practitioner and whether the phone-contacts button shows. initView
 * pushes the role and any practitioner names into the view model's subjects, binds the three text
 * fields, and wires both buttons. The main button sends the invitation and reports success to the
 * host activity through InviteListener. The text button first requests contacts permission. Every
 * subscription is added to disposables.
 */
package md.medici.medici.main.contacts.invite.name

import android.Manifest
import android.os.Bundle
import android.view.View
import com.medici.R
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciFragment
import md.medici.medici.binding.FragmentInviteContactNameBinding
import md.medici.medici.data.dto.NpiSearchPractitioner
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.main.contacts.invite.InviteListener
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.errorHandling.TextInputLayoutValidation
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.clearErrorOnTextChange
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.isPractitionersFlavor
import md.medici.medici.utils.rx.RxBindings
import md.medici.medici.validation2.ValidationType

class InviteContactNameFragment :
    MediciFragment<FragmentInviteContactNameBinding, InviteContactNameViewModel>(
        InviteContactNameViewModel::class.java, FragmentInviteContactNameBinding::inflate),
    TitleProvider, ReceiverMarker {

    /**
     * Falls back to PRACTITIONER when arguments are null or hold no ContactRole, so the title and
     * the invitation always have a role.
     */
    private val contactRole: ContactRole by lazy {
        arguments?.getSerializable(ARG_CONTACT_ROLE) as? ContactRole ?: ContactRole.PRACTITIONER
    }

    private val npiSearchPractitioner: NpiSearchPractitioner? by lazy {
        arguments?.getSerializable(ARG_NPI_SEARCH_PRACTITIONER) as? NpiSearchPractitioner
    }

    /**
     * Defaults to true both when the key is absent and when arguments are null, matching
     * newInstance's default.
     */
    private val showPhoneButton: Boolean by lazy {
        arguments?.getBoolean(ARG_SHOW_PHONE_BUTTON, true) ?: true
    }

    /**
     * Null when the host activity does not implement InviteListener; sends and phone-contact taps
     * then finish without navigating.
     */
    private val listener: InviteListener? by lazy {
        activity as? InviteListener
    }

    private val contactRoleText: String
        get() = when (contactRole) {
            ContactRole.PATIENT -> getString(R.string.patient)
            ContactRole.PRACTITIONER -> getString(
                if (isPractitionersFlavor()) R.string.colleague else R.string.doctor
            )
            else -> getString(contactRole.localizedKey)
        }

    override val title: Title.PlainText
        get() = Title.PlainText(titleText)

    private val titleText: String
        get() = getString(R.string.invite_title, contactRoleText.capitalize())

    companion object {
        private const val ARG_CONTACT_ROLE = "ARG_CONTACT_ROLE"
        private const val ARG_NPI_SEARCH_PRACTITIONER = "ARG_NPI_SEARCH_PRACTITIONER"
        private const val ARG_SHOW_PHONE_BUTTON = "ARG_SHOW_PHONE_BUTTON"

        fun newInstance(contactRole: ContactRole,
                        practitioner: NpiSearchPractitioner? = null,
                        showPhoneButton: Boolean = true): InviteContactNameFragment {
            return InviteContactNameFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_CONTACT_ROLE, contactRole)
                    putBoolean(ARG_SHOW_PHONE_BUTTON, showPhoneButton)
                    // The key is left out when practitioner is null, so the lazy read yields null
                    // and the name fields stay visible.
                    practitioner?.let {
                        putSerializable(ARG_NPI_SEARCH_PRACTITIONER, it)
                    }
                }
            }
        }
    }

    override fun initView() {
        viewModel.contactRole.onNext(contactRole)
        // Each emission is a string resource id, resolved with getString before it is set as the
        // field's hint.
        viewModel.emailOrPhoneHint.subscribe {
            binding.emailOrPhoneTextLayout.hint = getString(it)
        }.addTo(disposables)

        // With an NPI practitioner, both names are prefilled from it and their fields are hidden,
        // so the user enters only email or phone.
        npiSearchPractitioner?.let { practitioner ->
            viewModel.firstName.onNext(practitioner.firstName)
            viewModel.lastName.onNext(practitioner.lastName)

            binding.firstNameTextLayout.visibility = View.GONE
            binding.lastNameTextLayout.visibility = View.GONE
        }

        // INVISIBLE rather than GONE keeps the button's space in the panel layout.
        binding.buttonPanel.textButton.visibility =
            if (showPhoneButton) View.VISIBLE else View.INVISIBLE
        binding.buttonPanel.textButton.setText(R.string.invite_from_phone)
        // Each tap is logged before the permission request. filter drops denied results, so
        // onShowPhoneContacts runs only when READ_CONTACTS is granted.
        binding.buttonPanel.textButton.clicksOnce()
            .doOnNext { viewModel.logInviteClicked() }
            .flatMap { requestPermissions(Manifest.permission.READ_CONTACTS) }
            .filter { it }
            .subscribe { listener?.onShowPhoneContacts() }
            .addTo(disposables)

        // Clears a validation error shown after a failed send as soon as the user edits the field.
        binding.emailOrPhoneTextLayout.clearErrorOnTextChange()

        binding.buttonPanel.button.clicksOnce()
            .flatMap {
                viewModel.sendInvitation(contactRole)
                    .compose(TextInputLayoutValidation(binding.emailOrPhoneTextLayout, ValidationType.DEFAULT))
                    .catchErrorJustComplete(errorHandler)
            }
            .subscribe {
                listener?.onInviteSent()
            }.addTo(disposables)

        viewModel.subscribeButtonEnabled()
            .addTo(disposables)

        // Errors from loading the country go to errorHandler and are swallowed, so a failure does
        // not end this subscription with an error.
        viewModel.loadCountry()
            .catchErrorJustComplete(errorHandler)
            .subscribe()
            .addTo(disposables)

        RxBindings.bindText(binding.firstNameEditText, viewModel.firstName)
            .addTo(disposables)

        RxBindings.bindText(binding.lastNameEditText, viewModel.lastName)
            .addTo(disposables)

        RxBindings.bindText(binding.emailOrPhoneEditText, viewModel.emailOrPhone)
            .addTo(disposables)

        RxBindings.bindDelimiterVisibility(binding.scrollView, binding.buttonPanel.delimiter)
            .addTo(disposables)

        // Forwards activityIndicator into buttonLoadingIndicator, which the last binding shows as
        // the button panel's loading state.
        viewModel.activityIndicator
            .subscribe(viewModel.buttonLoadingIndicator)
            .addTo(disposables)

        RxBindings.bindLoadingButtonWithIndicator(binding.buttonPanel, viewModel.buttonLoadingIndicator)
            .addTo(disposables)
    }
}
