/*
 * Shows a searchable, paged contact list. Text typed in the search view feeds the view model's
 * query, and the paged results go into one of two adapters, chosen by flavor and role. A flag
 * shared by three parties decides whether a data change scrolls the list back to the top: the
 * query subscription, the adapter observer and the scroll listener. Tapping a row turns the
 * contact into a profile intent and starts it when the conversion yields one.
 */
package md.medici.medici.main.contacts.search

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.medici.R
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import kotlin.jvm.internal.Ref
import md.medici.medici.MediciActivity
import md.medici.medici.binding.GenericSearchBinding
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.main.contacts.ContactDisplay
import md.medici.medici.main.contacts.ContactLayout
import md.medici.medici.main.contacts.ContactsTypedAdapter
import md.medici.medici.utils.Views
import md.medici.medici.utils.converters.ContactToProfileIntentConverter
import md.medici.medici.utils.extensions.bindTo
import md.medici.medici.utils.extensions.hideKeyboardOnScroll
import md.medici.medici.utils.extensions.searchQueryChanges
import md.medici.medici.utils.isPatientsBuild
import md.medici.medici.utils.recyclerView.AdapterDataObserverCallback
import md.medici.medici.utils.recyclerView.AlphabetAdapter
import md.medici.medici.utils.recyclerView.MediciPagedAdapter
import md.medici.medici.utils.rx.VisibilityComposer

class ContactsSearchActivity : MediciActivity<GenericSearchBinding, ContactsSearchViewModel>(
    ContactsSearchViewModel::class.java, GenericSearchBinding::inflate
), ContactDisplay {

    /**
     * Read from the extra keyed by ContactRole's simple class name, the key newIntent writes. It
     * is null when that extra is absent. Being lazy, the lookup waits until first use in initView,
     * when the activity's intent is set.
     */
    private val role by lazy {
        ContactRole::class.java.simpleName.let {
            if (intent.hasExtra(it) && intent.getSerializableExtra(it) != null) {
                intent.getSerializableExtra(it) as ContactRole
            } else null
        }
    }

    private lateinit var adapter: MediciPagedAdapter<ContactLayout>

    override fun initView() {

        // Must come first, because shouldUseTypedAdapter and observeContacts both read the role.
        viewModel.role = role

        configureToolbar(binding.toolbar)

        binding.searchView.searchQueryChanges().bindTo(viewModel.searchQuery).addTo(disposables)

        if (viewModel.shouldUseTypedAdapter()) {
            val typedAdapter = ContactsTypedAdapter()
            // The typed adapter also serves as the header source for the sticky header decoration.
            binding.recyclerView.addItemDecoration(StickyRecyclerHeadersDecoration(typedAdapter))
            adapter = typedAdapter
        } else {
            adapter = AlphabetAdapter(ContactLayout.Companion::inflate)
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.itemAnimator = null

        viewModel.observeContacts(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(adapter::submitData).addTo(disposables)

        // The empty-state handling only applies to the alphabet adapter. Both visibility steps
        // follow whether the query has matches, with the empty-results view inverted. Its text
        // depends on the build.
        if (!viewModel.shouldUseTypedAdapter()) {
            viewModel.observeHasContacts()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(VisibilityComposer(binding.recyclerView))
                .compose(
                    VisibilityComposer(
                        Views.createEmptySearchResultsView(
                            binding.listContainer,
                            if (isPatientsBuild()) R.string.no_doctors_found else R.string.no_colleagues_found
                        ),
                        invert = true
                    )
                ).subscribe().addTo(disposables)
        }

        // Shared by the query subscription, the adapter observer and the scroll listener.
        val shouldScrollToTop = Ref.BooleanRef()
        shouldScrollToTop.element = false

        // The subject replays its latest value on subscribe, so the flag becomes true at once.
        // Each later distinct query sets it again.
        viewModel.searchQuery.distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                shouldScrollToTop.element = true
            }.addTo(disposables)

        // Example: the user scrolls down and more pages load, so the listener has cleared the flag
        // and the list stays put. The user types a new query, the flag becomes true, and the
        // refreshed results start at row zero.
        AdapterDataObserverCallback.observeChanges(this, adapter) {
            if (shouldScrollToTop.element) {
                binding.recyclerView.scrollToPosition(0)
            }
        }

        // Any scroll overwrites the flag, so it is true again only once the list is back at its
        // top.
        binding.recyclerView.addOnScrollListener(ContactsScrollListener(shouldScrollToTop))

        hideKeyboardOnScroll(binding.recyclerView)

        binding.searchView.requestFocus()
    }

    override fun show(contact: Contact) {
        // A null conversion result starts nothing.
        ContactToProfileIntentConverter(this).convert(contact)?.also {
            startActivity(it)
        }
    }

    companion object {
        fun newIntent(context: Context, role: ContactRole? = null) =
            Intent(context, ContactsSearchActivity::class.java).apply {
                // A null role adds no extra, which makes the activity's role property null.
                role?.also { putExtra(ContactRole::class.java.simpleName, it) }
            }
    }
}
