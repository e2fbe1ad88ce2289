/*
 * Shows a paged list of notifications, lets the user swipe one away with an undo snackbar, and
 * routes a tapped notification to the screen that matches its type. configureRecyclerView wires
 * the adapter, swipe handling, pull-to-refresh and subscriptions to the view model's streams (list
 * contents, clicks, emptiness, loading state, scroll), each added to disposables. The scroll
 * listener writes shouldScrollToTop and the adapter data observer reads it, so new items at the
 * top stay in view only when the user is already at the top. initView configures the list before
 * loading the first page and opening a notification passed in the arguments.
 */
package md.medici.medici.main.notifications

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.medici.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciFragment
import md.medici.medici.activity.WebViewActivity
import md.medici.medici.analytics.ScreenViewType
import md.medici.medici.data.dto.notification.NotificationItem
import md.medici.medici.data.dto.notification.universal.NotificationClickAction
import md.medici.medici.data.dto.notification.universal.UniversalNotificationData
import md.medici.medici.binding.NotificationInboxBinding
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.main.fragmentContainer.startFragmentContainerActivity
import md.medici.medici.utils.ActivityIndicatorProvider
import md.medici.medici.utils.CommonSnackbar
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.SnackbarPresets
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.recyclerView.AdapterDataObserverCallback
import md.medici.medici.utils.recyclerView.MediciPagedAdapter
import md.medici.medici.utils.recyclerView.SwipeToDeleteCallback
import md.medici.medici.utils.rx.RxActivityIndicator
import timber.log.Timber

class NotificationInboxFragment : MediciFragment<NotificationInboxBinding, NotificationInboxViewModel>(
        NotificationInboxViewModel::class.java,
        NotificationInboxBinding::inflate
), ActivityIndicatorProvider, TitleProvider, ReceiverMarker {

    companion object {

        private const val ARG_NOTIFICATION_ID = "ARG_NOTIFICATION_ID"

        /**
         * The id may be null; it is stored under ARG_NOTIFICATION_ID, and a null or absent value
         * means initView opens nothing.
         */
        fun newInstance(notificationId: String?): NotificationInboxFragment {
            val notificationInboxFragment = NotificationInboxFragment()
            notificationInboxFragment.arguments = Bundle().apply {
                putString(ARG_NOTIFICATION_ID, notificationId)
            }
            return notificationInboxFragment
        }
    }

    override val title = Title.ResourceText(R.string.notifications)

    private val adapter = MediciPagedAdapter<NotificationInboxItemLayout>(
            NotificationInboxItemLayout.Companion::inflate
    )

    /**
     * True while the list cannot scroll further up; it starts true so the first page is shown from
     * the top.
     */
    private var shouldScrollToTop = true

    /**
     * Arguments are read once, on first access; the value is null when no id was passed.
     */
    private val initialNotificationId: String? by lazy {
        arguments?.getString(ARG_NOTIFICATION_ID)
    }

    override val activityIndicator: RxActivityIndicator
        get() = viewModel.activityIndicator

    /**
     * The list and its subscriptions are set up before the first page is requested.
     */
    override fun initView() {
        configureRecyclerView()
        loadInbox()

        // A passed-in id is fetched and handled as if tapped, which also marks it read and routes
        // it.
        initialNotificationId?.let {
            clickNotification(it)
        }
    }

    /**
     * The cast holds because configureRecyclerView installs a LinearLayoutManager.
     */
    private fun checkVisiblePosition() {
        val manager = binding.recyclerView.layoutManager as LinearLayoutManager
        // first and last visible item positions
        viewModel.postFirstVisiblePosition(manager.findFirstVisibleItemPosition())
        viewModel.postLastVisiblePosition(manager.findLastVisibleItemPosition())
    }

    private fun configureRecyclerView() {
        binding.run {
            // Both views start hidden; the observeIsEmpty subscription below shows exactly one of
            // them once it emits.
            recyclerView.visibility = View.GONE
            emptyStateView.visibility = View.GONE

            recyclerView.adapter = this@NotificationInboxFragment.adapter
            recyclerView.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            val swipeHandler = object : SwipeToDeleteCallback(
                    context!!,
                    R.drawable.ic_delete_white,
                    R.color.errorColor
            ) {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                    // If no layout is found or its view model is not a
                    // NotificationInboxItemViewModel, the swipe triggers nothing here.
                    val layout = adapter.getLayoutAt(viewHolder.adapterPosition)

                    val itemViewModel = layout?.viewModel
                    (itemViewModel as? NotificationInboxItemViewModel)?.run {
                        // Inside run, notificationItem comes from the item view model, while
                        // onNotificationSwipedOut is this fragment's method.
                        onNotificationSwipedOut(notificationItem)
                    }
                }
            }

            val itemTouchHelper = ItemTouchHelper(swipeHandler)
            itemTouchHelper.attachToRecyclerView(recyclerView)

            // Pulling down reloads the first page; the spinner is stopped by the activityIndicator
            // subscription below.
            swipeRefresh.setOnRefreshListener { loadInbox() }
            swipeRefresh.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary, R.color.orange)

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScrollVertically(-1) is false only at the very top, so shouldScrollToTop
                    // becomes true exactly when the first row is fully reachable without scrolling
                    // up.
                    val canScrollUp = recyclerView.canScrollVertically(-1)
                    shouldScrollToTop = !canScrollUp

                    checkVisiblePosition()
                }
            })

            // Keeps the list pinned to the top when items land at position 0
            AdapterDataObserverCallback.observeWith(
                    viewLifecycleOwner,
                    adapter,
                    object : RecyclerView.AdapterDataObserver() {

                        private fun scrollToTopIfNeeded() {
                            if (shouldScrollToTop) {
                                binding.recyclerView.scrollToPosition(0)

                                checkVisiblePosition()
                            }
                        }

                        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                            super.onItemRangeInserted(positionStart, itemCount)

                            // Only inserts at position 0 matter: a page appended at the end has
                            // positionStart above 0 and leaves the scroll alone. If the user sits
                            // at the top and a new item is inserted at 0, the list scrolls to it;
                            // if they have scrolled down, shouldScrollToTop is false and nothing
                            // moves.
                            if (positionStart == 0) {
                                scrollToTopIfNeeded()
                            }
                        }

                        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                            // An item moved into position 0 is handled the same way as one
                            // inserted there.
                            if (toPosition == 0) {
                                scrollToTopIfNeeded()
                            }
                        }
                    }
            )

            // Only a false value stops the spinner; true is ignored because the pull gesture
            // already shows it.
            viewModel.activityIndicator
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { isLoading ->
                        if (isLoading.not()) {
                            swipeRefresh.isRefreshing = false
                        }
                    }.addTo(disposables)

            viewModel.observeIsEmpty()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { isEmpty ->
                        emptyStateView.visibility = if (isEmpty) View.VISIBLE else View.GONE
                        recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
                    }.addTo(disposables)

            // Each emitted list replaces the adapter's contents through submitList.
            viewModel
                    .observeNotifications()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(adapter::submitList)
                    .addTo(disposables)

            viewModel
                    .observeClicks()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this@NotificationInboxFragment::onNotificationSelected)
                    .addTo(disposables)

            // Subscribed only for its effects; nothing emitted here is used by the fragment.
            viewModel
                    .listenToScroll(errorHandler)
                    .subscribe()
                    .addTo(disposables)
        }
    }

    private fun loadInbox() {
        viewModel.loadFirstPage(errorHandler)
                .subscribe()
                .addTo(disposables)
    }

    /**
     * Errors go to errorHandler and the stream then completes, so a failed undo ends quietly.
     */
    internal fun onNotificationRestore(notification: NotificationItem) {
        viewModel.restoreNotification(notification.notificationItemUid)
                .observeOn(AndroidSchedulers.mainThread())
                .catchErrorJustComplete(errorHandler)
                .subscribe()
                .addTo(disposables)
    }

    /**
     * Marking read and storing the uid happen for every type, including those the else branch
     * ignores; onResume clears the uid again.
     */
    private fun onNotificationSelected(notification: NotificationItem) {
        viewModel.markRead(notification)

        viewModel.setNotificationUid(notification.notificationItemUid)

        when (notification) {
            is NotificationItem.AnnouncementItem -> {
                openAnnouncementDetails(notification)
            }
            is NotificationItem.DeclinedPaymentItem -> {
                openPayments()
            }
            is NotificationItem.UniversalItem -> {
                openUniversal(notification)
            }
            else -> {
                // do nothing
            }
        }

    }

    private fun onNotificationSwipedOut(notification: NotificationItem) {
        val notificationItemUid = notification.notificationItemUid
        // The snackbar is built only when the deletion stream emits; its undo action dismisses it
        // and restores the same item by uid.
        viewModel.deleteWithUndo(notificationItemUid, errorHandler, true)
                .subscribe {
                    val snackbarConfig = SnackbarPresets.createDismissSnackbar().apply {
                        setMessage(Title.ResourceText(R.string.notification_deleted))
                        setActionRes(R.string.undo)
                        setCallback { snackbar ->
                            snackbar.dismiss()
                            onNotificationRestore(notification)
                        }
                    }

                    CommonSnackbar.make(binding.root, snackbarConfig).show()
                }.addTo(disposables)
    }

    private fun openAnnouncementDetails(notification: NotificationItem) {
        FragmentContainerActivityStartItem.ANNOUNCEMENT_DETAILS.startFragmentContainerActivity(context!!, notification)
    }

    private fun openPayments() {
        FragmentContainerActivityStartItem.PAYMENT.startFragmentContainerActivity(context!!)
    }

    private fun openUniversal(notification: NotificationItem) {
        // A notification whose data is not UniversalNotificationData returns without any action or
        // log.
        val notificationData = (notification.data as? UniversalNotificationData) ?: return
        when (val clickAction = notificationData.clickAction) {
            is NotificationClickAction.ExternalLinkAction -> {
                startActivity(WebViewActivity.newIntent(
                        context!!,
                        clickAction.data.url
                ))
            }
            is NotificationClickAction.DeepLinkAction -> {
                // When postAppLink returns false the deep link is only logged, and the user sees
                // nothing.
                if (viewModel.postAppLink(clickAction.data.actionAppLink).not()) {
                    Timber.i("Unable to perform the clickAction of universal notification (DEEP_LINK): $notificationData")
                }
            }
            else -> {
                Timber.i("Unable to perform the action of universal notification (ELSE): $notificationData")
            }
        }
    }

    /**
     * Public entry for opening a notification by id; on a lookup error the handler is called and
     * nothing opens.
     */
    fun clickNotification(notificationId: String) {
        viewModel.getNotification(notificationId)
                .catchErrorJustComplete(errorHandler)
                .subscribe(this@NotificationInboxFragment::onNotificationSelected)
                .addTo(disposables)
    }

    override fun onResume() {
        super.onResume()

        viewModel.onScreenShown(ScreenViewType.NOTIFICATIONS)

        // Resets the uid stored by onNotificationSelected each time the screen returns to the
        // foreground.
        viewModel.clearNotificationUid()

        // The subscription is kept in foregroundDisposables, not disposables, unlike the others in
        // this class.
        viewModel.markNotificationsViewed().addTo(foregroundDisposables)

    }
}
