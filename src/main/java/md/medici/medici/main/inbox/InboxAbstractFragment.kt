/*
 * Shows the inbox as a paged, swipe-to-refresh list for concrete inbox screens, which supply the
 * view model type and item selection. initView sets up the list and then forces a load. The view
 * model's paged stream feeds the adapter, and its loading indicator stops the refresh spinner. A
 * scroll listener and an adapter observer share shouldScrollToTop, so rows arriving at position 0
 * pull the list back up only if the user was already at the top.
 */
package md.medici.medici.main.inbox

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.medici.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciFragment
import md.medici.medici.analytics.ScreenViewType
import md.medici.medici.chat.InboxItemLayout
import md.medici.medici.binding.InboxBinding
import md.medici.medici.main.MainViewTab
import md.medici.medici.utils.ActivityIndicatorProvider
import md.medici.medici.utils.ItemSelectionHandler
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.Title
import md.medici.medici.utils.recyclerView.AdapterDataObserverCallback
import md.medici.medici.utils.recyclerView.MediciPagedAdapter
import md.medici.medici.utils.rx.RxActivityIndicator

abstract class InboxAbstractFragment<VM : InboxAbstractViewModel>(classType: Class<VM>) : MediciFragment<InboxBinding, VM>(classType, InboxBinding::inflate), TitleProvider, ActivityIndicatorProvider, ItemSelectionHandler {
    override val title: Title.ResourceText = Title.ResourceText(MainViewTab.Inbox.title)

    protected val adapter: MediciPagedAdapter<InboxItemLayout> = MediciPagedAdapter(InboxItemLayout.Companion::inflate)

    /**
     * True while the list cannot scroll further up; it starts true so the first rows appear from
     * the top.
     */
    private var shouldScrollToTop = true

    override fun initView() {
        configureRecyclerView()

        // Only a false value is acted on: the spinner stops once loading ends, whether the load
        // came from initView or from a pull.
        viewModel.chatsLoadingIndicator.observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (!it) {
                binding.swipeRefresh.isRefreshing = false
            }
        }.addTo(disposables)

        // force = true skips the view model's already-loaded check, so each new view fetches
        // again, though a load still in progress is not restarted.
        loadChats(force = true)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenShown(ScreenViewType.INBOX)
    }

    private fun configureRecyclerView() {
        val layoutManager = LinearLayoutManager(context!!)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        binding.swipeRefresh.setOnRefreshListener { loadChats(true) }
        binding.swipeRefresh.setColorSchemeResources(
                R.color.colorPrimaryDark,
                R.color.colorPrimary,
                R.color.orange
        )

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is false only at the very top, so scrolling back up to
                // the first row sets the flag to true again.
                shouldScrollToTop = !recyclerView.canScrollVertically(-1)
                // findFirstVisibleItemPosition returns -1 when no row is shown, and clamping to 0
                // keeps the stored value usable as an initial load key.
                viewModel.firstVisibleItemPosition = Math.max(layoutManager.findFirstVisibleItemPosition(), 0)
            }
        })
        AdapterDataObserverCallback.observeWith(this, adapter, object : RecyclerView.AdapterDataObserver() {
            // Keeps the list at the top when items arrive at the first position while it was already there
            private fun scrollToTopIfNeeded() {
                if (shouldScrollToTop) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Rows inserted below the first position leave the scroll position alone.
                if (positionStart == 0) {
                    scrollToTopIfNeeded()
                }
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                // A row moved to the top, for example a chat with a new message, is handled like
                // an insertion at position 0.
                if (toPosition == 0) {
                    scrollToTopIfNeeded()
                }
            }
        })

        // Each new PagedList is handed to the adapter on the main thread, for example after
        // contacts change and the list is rebuilt.
        viewModel.observeInbox().observeOn(AndroidSchedulers.mainThread()).subscribe(adapter::submitList).addTo(disposables)
    }

    private fun loadChats(force: Boolean) {
        // When the view model skips the request, it returns an empty Disposable, so adding it has
        // no effect on any load.
        viewModel.loadInbox(errorHandler, force).addTo(disposables)
    }

    override val activityIndicator: RxActivityIndicator
        get() = viewModel.chatsLoadingIndicator

    abstract override val acceptedItems: Array<Int>

    abstract override fun onItemSelected(index: Int)
}
