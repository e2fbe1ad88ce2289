/*
 * Shows the contacts the user has sent invitations to, filtered by an optional role read from the
 * fragment arguments. initView passes the role to the view model and wraps each emitted list in
 * SentInvitesAdapterModel. On the main thread it updates the adapter, then shows either the list
 * or the empty-state view, depending on whether any rows exist. A tapped row calls back into show,
 * which opens a profile screen when the contact converts to an intent.
 */
package md.medici.medici.main.contacts.pending.allInvites.sent

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciFragment
import md.medici.medici.binding.SentInvitesBinding
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.main.contacts.ContactDisplay
import md.medici.medici.main.contacts.ContactLayout
import md.medici.medici.utils.recyclerView.MediciAdapter
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.converters.ContactToProfileIntentConverter
import md.medici.medici.utils.rx.VisibilityComposer
import md.medici.medici.data.dto.contacts.Contact

class SentInvitesFragment : MediciFragment<SentInvitesBinding, SentInvitesViewModel>(
        SentInvitesViewModel::class.java,
        SentInvitesBinding::inflate
), ContactDisplay, ReceiverMarker {

    private val adapter = MediciAdapter<ContactLayout>(ContactLayout.Companion::inflate)
    /**
     * This is null when the fragment was built without a role, because newInstance writes the key
     * only for a non-null role.
     */
    private val role: ContactRole? by lazy {
        arguments
                ?.getSerializable(ContactRole::class.java.simpleName) as? ContactRole
    }

    override fun initView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // The subscription is added to disposables. Both composers get the same boolean: the list
        // is visible when rows exist, and the empty state uses the inverted value.
        viewModel.observeSentInvites(role)
                .map { SentInvitesAdapterModel(it, this) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { adapter.update(it) }
                .map { it.items.isNotEmpty() }
                .compose(VisibilityComposer(binding.recyclerView))
                .compose(VisibilityComposer(binding.emptyStateView, invert = true))
                .subscribe()
                .addTo(disposables)
    }

    override fun show(contact: Contact) {
        // This needs an attached context. If the converter returns null, nothing is started.
        ContactToProfileIntentConverter(context!!).convert(contact)
                ?.let(::startActivity)
    }

    companion object {
        fun newInstance(role: ContactRole?) = SentInvitesFragment().apply {
            role?.let {
                arguments = Bundle().apply { putSerializable(ContactRole::class.java.simpleName, it) }
            }
        }
    }
}
