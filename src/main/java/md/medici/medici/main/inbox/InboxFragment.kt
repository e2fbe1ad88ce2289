/*
 * Builds the inbox tab on top of InboxAbstractFragment by adding three things: an empty-state
 * view, a notification bell and the toolbar actions. The empty-state view is shown when the inbox
 * count is zero. The bell icon switches to a badged version while unread notification-inbox
 * messages exist. initView wires the reactive streams and then enables the options menu. When the
 * menu is built, its notifications item is pushed into a BehaviorSubject so it can be paired with
 * the unread flag. Opening notifications marks them read through the view model before launching
 * the container activity.
 */
package md.medici.medici.main.inbox

import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.medici.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import md.medici.medici.binding.ViewInboxEmptyBinding
import md.medici.medici.main.MainActivity
import md.medici.medici.main.MainViewTab
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.rx.VisibilityComposer
import timber.log.Timber

class InboxFragment : InboxAbstractFragment<InboxViewModel>(InboxViewModel::class.java) {

    /**
     * Menu ids this fragment responds to, matching the two branches in onItemSelected.
     */
    override val acceptedItems: Array<Int> = arrayOf(R.id.action_search, R.id.action_notifications)

    /**
     * Replays the latest notifications menu item. The menu is built only after setHasOptionsMenu
     * runs at the end of initView, so the item arrives after the combineLatest subscription
     * exists.
     */
    private val notificationBadge = BehaviorSubject.create<MenuItem>()

    // Inflates a new, initially hidden empty view into the container on every access.
    private val emptyView: View
        get() {
            val emptyBinding = ViewInboxEmptyBinding.inflate(
                layoutInflater, binding.emptyViewContainer, false)
            emptyBinding.root.visibility = View.GONE
            binding.emptyViewContainer.addView(emptyBinding.root)
            // Tapping the empty-state button switches the host activity to the Home tab. The safe
            // call skips this when the fragment has no activity.
            emptyBinding.button.clicksOnce().subscribe {
                (activity as MainActivity?)?.selectTab(MainViewTab.Home)
            }.addTo(disposables)
            return emptyBinding.root
        }

    override fun initView() {
        super.initView()
        // A count above zero maps to true, and distinctUntilChanged lets visibility change only on
        // transitions. With invert set, a count of 0 gives false and shows the empty view, while a
        // count of 3 gives true and hides it.
        viewModel.observeInboxCount()
            .map { it > 0 }
            .distinctUntilChanged()
            .compose(VisibilityComposer(emptyView, invert = true))
            .subscribe().addTo(disposables)
        // Nothing is emitted until both a menu item and an unread flag exist. For example, an
        // unread flag of true sets the badged bell. observeOn moves setIcon to the main thread.
        Observables.combineLatest(notificationBadge, viewModel.observeUnreadNotifications())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (menuItem, withBadge) ->
                menuItem.setIcon(if (withBadge) {
                    R.drawable.ic_notification_bell_badged
                } else {
                    R.drawable.ic_notification_bell
                })
            }.addTo(disposables)
        // Triggers onCreateOptionsMenu, which feeds notificationBadge.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // If the menu has no notifications item, nothing is emitted and the bell is never updated.
        menu.findItem(R.id.action_notifications)?.let(notificationBadge::onNext)
    }

    override fun onItemSelected(id: Int) {
        when (id) {
            R.id.action_search -> startActivity(Intent(context!!, InboxSearchActivity::class.java))
            R.id.action_notifications -> onNotificationsClicked()
            else -> Timber.e("Unhandled menu item: $id")
        }
    }

    /**
     * notificationId is optional and passed into the container intent. Notifications are marked
     * read before the screen opens, so the unread flag can clear.
     */
    fun onNotificationsClicked(notificationId: String? = null) {
        viewModel.readNotifications()
        startActivity(FragmentContainerActivity.createIntent(
            context!!, FragmentContainerActivityStartItem.NOTIFICATION_INBOX, notificationId))
    }
}
