/*
 * Lists received invitations, optionally limited to one contact role, and lets the user accept,
 * reject or open each contact. newInstance puts the role into the arguments, which the lazy role
 * field reads back. initView subscribes to the view model's invite stream to refill the adapter
 * and switch between the list and the empty state. Each row model holds this fragment as its
 * action listener, so row taps come back to accept, reject and show, and every subscription is
 * added to disposables.
 */
package md.medici.medici.main.contacts.pending.allInvites.received

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.medici.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciFragment
import md.medici.medici.binding.ReceivedInvitesBinding
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.main.contacts.pending.PendingContactActionListener
import md.medici.medici.main.contacts.pending.PendingContactItemLayout
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.Snackbars
import md.medici.medici.utils.converters.ContactToProfileIntentConverter
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.isPractitionersFlavor
import md.medici.medici.utils.recyclerView.MediciAdapter
import md.medici.medici.utils.rx.VisibilityComposer

class ReceivedInvitesFragment : MediciFragment<ReceivedInvitesBinding, ReceivedInvitesViewModel>(
        ReceivedInvitesViewModel::class.java, ReceivedInvitesBinding::inflate
), PendingContactActionListener, ReceiverMarker {

    private val adapter: MediciAdapter<PendingContactItemLayout> =
            MediciAdapter(PendingContactItemLayout.Companion::inflate)

    /**
     * This is null when newInstance got no role, because no arguments bundle is set in that case.
     * The key must match the one used in newInstance.
     */
    private val role: ContactRole? by lazy {
        arguments?.getSerializable(
                ContactRole::class.java.simpleName
        ) as? ContactRole
    }

    /**
     * The snackbar lambda runs only when the reply emits an item, so a contact with an empty id
     * shows nothing. doAfterTerminate still calls onComplete after either completion or error.
     */
    override fun accept(contact: Contact, onComplete: () -> Unit) {
        viewModel.replyToInvitation(contact, true)
                .catchErrorJustComplete(errorHandler)
                .doAfterTerminate(OnCompleteAction(onComplete))
                .subscribe { if (isPractitionersFlavor()) Snackbars.makeInviteAccepted(activityRootView, contact.role).show() }
                .addTo(disposables)

    }

    override fun initView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Adapter models are built before observeOn. The adapter is updated only after switching
        // to the main thread, because that update touches views.
        val receivedInvitesObservable = viewModel.observeReceivedInvites(role)
                .map { ReceivedInvitesAdapterModel(it, this) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { adapter.update(adapterModel = it) }
                .map { it.items.isNotEmpty() }
        // With zero invites the flag is false. That flag goes to the list's composer and, with
        // invert = true, to the empty-state view's composer.
        receivedInvitesObservable
                .compose(VisibilityComposer(binding.recyclerView))
                .compose(VisibilityComposer(binding.emptyStateView, invert = true))
                .subscribe()
                .addTo(disposables)

        // A PATIENT or PRACTITIONER role fills the typed message with the patient or colleague
        // label, and any other or null role uses the generic message.
        binding.descriptionTextView.text =
                when (role) {
                    ContactRole.PATIENT -> {getString(R.string.no_received_invitations_typed_message,
                            getString(R.string.patient))}
                    ContactRole.PRACTITIONER -> {getString(R.string.no_received_invitations_typed_message,
                            getString(R.string.colleague))}
                    else -> getString(R.string.no_received_invitations_message)
                }
    }

    /**
     * This follows the same flow as accept, without the snackbar.
     */
    override fun reject(contact: Contact, onComplete: () -> Unit) {
        viewModel.replyToInvitation(contact, false)
                .catchErrorJustComplete(errorHandler)
                .doAfterTerminate(OnCompleteAction(onComplete))
                .subscribe()
                .addTo(disposables)
    }

    override fun show(contact: Contact) {
        // context!! throws if the fragment is not attached, and a null intent from the converter
        // opens nothing.
        ContactToProfileIntentConverter(context!!).convert(contact)?.let { startActivity(it) }
    }

    companion object {
        fun newInstance(role: ContactRole?): ReceivedInvitesFragment {
            val fragment = ReceivedInvitesFragment()
            role?.let {
                val bundle = Bundle()
                bundle.putSerializable(ContactRole::class.java.simpleName, role)
                fragment.arguments = bundle
            }
            return fragment
        }
    }


}
