/*
 * Shows a practitioner's contact profile and picks its bottom action card from the recommended
 * flag and the contact's invitation status. Callers build the intent with newIntent, which stores
 * the recommended flag and, optionally, the serialized Practitioner; both are read back lazily
 * from the intent. Each card builder sets chatButtonIndicator and wires its button to a view-model
 * call. That call's Observable is tracked by an indicator, subscribed, and added to disposables so
 * it is released with the activity. initView pushes any passed Practitioner into the view model
 * and opens a help web page whenever unitSubject emits.
 */
package md.medici.medici.main.contactProfile.doctor

import android.content.Context
import android.content.Intent

import io.reactivex.rxkotlin.addTo

import com.medici.R

import md.medici.design.utils.CornerSpec
import md.medici.medici.activity.WebViewActivity
import md.medici.medici.data.dto.Practitioner
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.data.dto.contacts.ContactStatus
import md.medici.medici.main.contactProfile.ContactProfileActivity
import md.medici.medici.main.contactProfile.card.InvitationViewModel
import md.medici.medici.main.contactProfile.card.ProfileCard
import md.medici.medici.main.contactProfile.card.SingleActionViewModel
import md.medici.medici.utils.rx.trackObservable

class DoctorProfileActivity : ContactProfileActivity<DoctorProfileViewModel>(DoctorProfileViewModel::class.java) {
    companion object {
        private const val ARG_RECOMMENDED = "ARG_RECOMMENDED"

        /**
         * The Practitioner is stored under its class's simple name, the same key the practitioner
         * property reads back.
         */
        fun newIntent(context: Context, practitioner: Practitioner, recommended: Boolean = false, transitionSettings: CornerSpec? = null): Intent =
            ContactProfileActivity.newIntent(context, practitioner.uid, DoctorProfileActivity::class, transitionSettings)
                    .putExtra(ARG_RECOMMENDED, recommended)
                    .putExtra(Practitioner::class.java.simpleName, practitioner)

        /**
         * Without a Practitioner extra, practitioner resolves to null and initView pushes nothing
         * into practitionerSubject.
         */
        fun newIntent(context: Context, userUid: String, recommended: Boolean = false, transitionSettings: CornerSpec? = null): Intent =
            ContactProfileActivity.newIntent(context, userUid, DoctorProfileActivity::class, transitionSettings)
                    .putExtra(ARG_RECOMMENDED, recommended)
    }

    val recommended: Boolean by lazy {
        intent.getBooleanExtra(ARG_RECOMMENDED, false)
    }
    val practitioner: Practitioner? by lazy {
        // Checks both presence and a non-null value before the cast, so a missing or null extra
        // yields null instead of failing the cast.
        if (intent.hasExtra(Practitioner::class.java.simpleName) && intent.getSerializableExtra(Practitioner::class.java.simpleName) != null) {
            intent.getSerializableExtra(Practitioner::class.java.simpleName) as Practitioner
        } else {
            null
        }
    }

    /**
     * A recommended doctor gets the message card unless a received invitation still needs an
     * answer. For example, recommended with LINKED or null status gives the message card, while
     * recommended with INVITATION_RECEIVED falls through to the when and gets the invitation card.
     */
    override fun getProfileBottomCard(contact: Contact?): ProfileCard =
        if (recommended && contact?.status != ContactStatus.INVITATION_RECEIVED) {
            setMessageBottomCard()
        } else {
            when (contact?.status) {
                // A null contact is handled like a pending invitation, so the user is offered to
                // add the doctor.
                ContactStatus.INVITATION_PENDING, null -> setInviteBottomCard()
                ContactStatus.INVITATION_RECEIVED -> setReceivedInvitationBottomCard()
                ContactStatus.LINKED -> setMessageBottomCard()
                ContactStatus.INVITATION_SENT -> setSentInvitationBottomCard()
                ContactStatus.INVITATION_REFUSED, ContactStatus.ARCHIVED -> ProfileCard.EmptyCard()
            }
        }

    /**
     * Enables the chat button indicator before building the card; pressing the button runs
     * addContact, tracked by activityIndicator.
     */
    private fun setInviteBottomCard(): ProfileCard {
        viewModel.chatButtonIndicator.valid = true
        return ProfileCard.SingleActionCard(
            SingleActionViewModel(
                viewModel.responseTimeSubject,
                viewModel.priceSubject,
                viewModel.availableSubject,
                viewModel.chatButtonIndicator,
                R.string.add
            ) {
                viewModel.addContact(errorHandler)
                    .trackObservable(viewModel.activityIndicator)
                    .subscribe()
                    .addTo(disposables)
            }
        )
    }

    private fun setMessageBottomCard(): ProfileCard {
        viewModel.chatButtonIndicator.valid = true
        return ProfileCard.SingleActionCard(
            SingleActionViewModel(
                viewModel.responseTimeSubject,
                viewModel.priceSubject,
                viewModel.availableSubject,
                viewModel.chatButtonIndicator,
                R.string.message
            ) {
                // Opens the chat by the chatId of each emitted result; the request is tracked by
                // callIndicator rather than activityIndicator.
                viewModel.startChat(errorHandler)
                    .doOnNext { viewModel.openChat(it.chatId) }
                    .trackObservable(viewModel.callIndicator)
                    .subscribe()
                    .addTo(disposables)
            }
        )
    }

    /**
     * declined is inverted into the accept flag for replyToInvitation. A decline is tracked by
     * callIndicator and an accept by replyIndicator.
     */
    private fun setReceivedInvitationBottomCard(): ProfileCard =
        ProfileCard.InvitationCard(
            InvitationViewModel(
                viewModel.chatButtonIndicator,
                viewModel.replyButtonIndicator,
                R.string.decline,
                R.string.accept,
                R.string.profile_pending_message_pr
            ) { declined: Boolean ->
                viewModel.replyToInvitation(!declined, errorHandler)
                    .trackObservable(if (declined) viewModel.callIndicator else viewModel.replyIndicator)
                    .doOnNext {
                        // Leave the profile once the invitation has been declined
                        if (declined) {
                            this.finish()
                        }
                    }
                    .subscribe()
                    .addTo(disposables)
            }
        )

    private fun setSentInvitationBottomCard(): ProfileCard {
        // Unlike the other single-action cards, this one disables the chat button indicator, and
        // its action lambda does nothing.
        viewModel.chatButtonIndicator.valid = false
        return ProfileCard.SingleActionCard(
            SingleActionViewModel(
                viewModel.responseTimeSubject,
                viewModel.priceSubject,
                viewModel.availableSubject,
                viewModel.chatButtonIndicator,
                R.string.pending
            ) {
            }
        )
    }

    override fun initView() {
        super.initView()
        // Runs after super.initView; only a Practitioner passed through the intent is pushed into
        // practitionerSubject.
        practitioner?.let { viewModel.practitionerSubject.onNext(it) }

        // Each emission of unitSubject starts a new WebViewActivity on the help page; the
        // subscription lasts until disposables is cleared.
        viewModel.unitSubject
            .doOnNext {
                startActivity(WebViewActivity.newIntent(this, "https://help.example/hc/en-us/categories/360003970952-Patients"))
            }
            .subscribe()
            .addTo(disposables)
    }
}
