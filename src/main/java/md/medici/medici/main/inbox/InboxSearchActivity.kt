/*
 * Implements inbox search. Text from the search view feeds viewModel.searchQuery. Through
 * switchMap, each query drives both the paged result list and a toggle between results and an
 * empty message, keeping only the newest query's streams subscribed. A local flag is shared by a
 * query subscription, an adapter change observer and a scroll listener to decide when to jump to
 * the first row. Loading errors are reported in a snackbar.
 */
package md.medici.medici.main.inbox

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.medici.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciActivity
import md.medici.medici.chat.InboxItemLayout
import md.medici.medici.binding.GenericSearchBinding
import md.medici.medici.utils.Views
import md.medici.medici.utils.errorHandling.SnackbarErrorHandler
import md.medici.medici.utils.extensions.bindTo
import md.medici.medici.utils.extensions.hideKeyboardOnScroll
import md.medici.medici.utils.extensions.searchQueryChanges
import md.medici.medici.utils.recyclerView.AdapterDataObserverCallback
import md.medici.medici.utils.recyclerView.MediciPagedAdapter
import md.medici.medici.utils.rx.VisibilityComposer

class InboxSearchActivity : MediciActivity<GenericSearchBinding, InboxSearchViewModel>(
        InboxSearchViewModel::class.java, GenericSearchBinding::inflate) {

    private val adapter = MediciPagedAdapter<InboxItemLayout>(InboxItemLayout.Companion::inflate)

    override fun initView() {
        configureToolbar(binding.toolbar)
        binding.recyclerView.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(this)
            // Without an item animator, lists swapped in after each query appear without item
            // animations.
            it.itemAnimator = null
        }
        binding.searchView.searchQueryChanges().bindTo(viewModel.searchQuery).addTo(disposables)

        // switchMap drops the previous query's inbox stream when a new query arrives, so older
        // results cannot overwrite newer ones. Pages are submitted on the main thread.
        viewModel.searchQuery
            .switchMap { viewModel.observeInbox(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(adapter::submitList)
            .addTo(disposables)

        val emptyView = Views.createEmptySearchResultsView(binding.listContainer, R.string.no_chats_found)
        // A query with 0 matches maps to false; a later query with 5 matches maps to true.
        // Repeated values are suppressed.
        val resultsObservable = viewModel.searchQuery.switchMap { viewModel.observeInboxCount(it) }
                .map { it > 0 }
                .distinctUntilChanged()
        // The same flag drives both views: the list is visible when there are results, and the
        // empty message when there are none.
        resultsObservable
                .compose(VisibilityComposer(binding.recyclerView))
                .compose(VisibilityComposer(emptyView, invert = true))
                .subscribe()
                .addTo(disposables)

        // Scroll back to the top on data changes after a new query, or while the list is already at the top.
        var shouldScrollToTop = false
        // A changed query arms the flag, so the next data change scrolls to the top.
        // distinctUntilChanged skips consecutive identical queries.
        viewModel.searchQuery
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { shouldScrollToTop = true }
            .addTo(disposables)
        // Runs on every adapter data change and scrolls only while the flag is set.
        AdapterDataObserverCallback.observeChanges(this, adapter) {
            if (shouldScrollToTop) {
                binding.recyclerView.scrollToPosition(0)
            }
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is false only when the list is at the top. Scrolling
                // down therefore clears the flag, and later data changes keep the user's position.
                shouldScrollToTop = !recyclerView.canScrollVertically(-1)
            }
        })
        hideKeyboardOnScroll(binding.recyclerView)
        viewModel.loadInbox(SnackbarErrorHandler(binding.root), false).addTo(disposables)
        // Focuses the search field so typing can start immediately.
        binding.searchView.requestFocus()
    }
}
