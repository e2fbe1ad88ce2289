/*
 * Shows the device contacts as a searchable, selectable list and sends invites for the chosen ones
 * in a given contact role. newInstance stores the role in the fragment arguments. initView puts a
 * search field into the host action bar and asks the view model to load contacts. It then wires
 * the search text, selection count and button clicks to the view model with Rx. Every subscription
 * goes into disposables, and initView needs an attached context.
 */
package md.medici.medici.main.contacts.invite.book

import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.medici.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciFragment
import md.medici.medici.binding.ContactsBookBinding
import md.medici.medici.binding.ItemToolbarSearchViewBinding
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.main.contacts.invite.InviteListener
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.Title
import md.medici.medici.utils.extensions.bindTo
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.extensions.searchQueryChanges
import md.medici.medici.utils.recyclerView.MediciReloadAdapter
import md.medici.medici.utils.rx.ClickableComposer
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RxBindings

class ContactsBookFragment(

) : MediciFragment<ContactsBookBinding, ContactsBookViewModel>(ContactsBookViewModel::class.java, ContactsBookBinding::inflate), ReceiverMarker {

    companion object {
        private const val ARG_CONTACT_ROLE = "ARG_CONTACT_ROLE"

        /**
         * The role is stored as a Serializable argument, and contactRole reads it back from there.
         */
        fun newInstance(contactRole: ContactRole): ContactsBookFragment {
            val instance = ContactsBookFragment()
            val args = Bundle()
            args.putSerializable(ARG_CONTACT_ROLE, contactRole)
            instance.arguments = args

            return instance
        }
    }
    /**
     * Falls back to PRACTITIONER when arguments are missing or hold another type.
     */
    private val contactRole: ContactRole by lazy {
        arguments?.getSerializable(ARG_CONTACT_ROLE) as? ContactRole ?: ContactRole.PRACTITIONER
    }

    /**
     * The host activity must implement InviteListener, or this plain cast throws the first time a
     * send completes, since that is when the value is first read.
     */
    private val listener: InviteListener by lazy {
        activity as InviteListener
    }
    private val actionBar: ActionBar? by lazy {
        (activity as? AppCompatActivity)?.supportActionBar
    }

    /**
     * Inflated once and then set as the action bar's custom view in initView.
     */
    private val searchView: SearchView by lazy {
        ItemToolbarSearchViewBinding.inflate(layoutInflater).searchView
    }

    private val adapter = MediciReloadAdapter<ContactBookItemLayout>(ContactBookItemLayout.Companion::inflate)


    override fun initView() {

        actionBar?.setDisplayShowTitleEnabled(false)
        actionBar?.setDisplayShowCustomEnabled(true)
        actionBar?.customView = searchView
        searchView.requestFocus()

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // The flag is true for every role except PRACTITIONER, and loading errors go to
        // errorHandler.
        viewModel.loadContacts(context!!.contentResolver, contactRole != ContactRole.PRACTITIONER,
                errorHandler)
                .addTo(disposables)

        viewModel.adapterModel
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::reload)
                .addTo(disposables)

        searchView.searchQueryChanges()
                .bindTo(viewModel.searchQuery)
                .addTo(disposables)

        // With a count of 3, the button title is the send_invites string followed by " (3)".
        viewModel.observeSelectedCount()
                .map {  "${getString(R.string.send_invites)} ($it)" }
                .map { Title.PlainText(it) }
                .subscribe { viewModel.buttonLoadingIndicator.buttonTitle = it }
                .addTo(disposables)

        // A count of zero marks the button invalid, so it is valid only with at least one
        // selection.
        viewModel.observeSelectedCount()
                .subscribe{viewModel.buttonLoadingIndicator.valid = it > 0}
                .addTo(disposables)

        // On a click, reads the current count once, logs it and then sends. Errors go to
        // errorHandler and end quietly, so onInviteSent fires only when sendInvites emits.
        binding.buttonPanel.button.clicksOnce()
                .flatMap { viewModel.observeSelectedCount().take(1) }
                .doOnNext { viewModel.logInviteCount(it) }
                .flatMap { viewModel.sendInvites(contactRole).catchErrorJustComplete(errorHandler) }
                .subscribe { listener.onInviteSent() }
                .addTo(disposables)

        // The list's clickable and enabled state follow the button's loading state.
        viewModel.buttonLoadingIndicator.observeLoading()
                .compose(ClickableComposer(binding.recyclerView, true))
                .compose(EnabledComposer(binding.recyclerView, true))
                .subscribe()
                .addTo(disposables)


        // Feeds the view model's activity state into the button indicator, which the binding below
        // shows as progress.
        viewModel.activityIndicator
                .subscribe(viewModel.buttonLoadingIndicator)
                .addTo(disposables)

        RxBindings.bindLoadingButtonWithProgress(binding.buttonPanel, viewModel.buttonLoadingIndicator)
            .addTo(disposables)

        RxBindings.bindDelimiterVisibility(binding.recyclerView, binding.buttonPanel.delimiter)
            .addTo(disposables)

    }

}
