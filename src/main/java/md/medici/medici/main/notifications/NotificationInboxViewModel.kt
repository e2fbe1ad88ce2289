/*
 * Backs a paged notification inbox screen. Pages are fetched from the server into
 * NotificationsModel, and the model's local list is converted into a PagedList of layout items
 * that is rebuilt on every contacts change. Scroll positions reported by the view drive further
 * page loads, gated by the shared activity indicator and the loadAllowed flag. The model is also
 * used to mark the top notification viewed, mark items read, and delete items, with a short delay
 * during which a deletion can still be undone.
 */
package md.medici.medici.main.notifications

import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toObservable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max
import md.medici.medici.analytics.AnalyticsHandler
import md.medici.medici.analytics.AnalyticsHolder
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.data.dto.notification.NotificationItem
import md.medici.medici.data.linking.LinkingRegistry
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.data.models.NotificationsModel
import md.medici.medici.data.models.PageLimits
import md.medici.medici.data.storage.CustomHeadersStorage
import md.medici.medici.data.task.TaskManager
import md.medici.medici.data.useCases.notifications.DeleteNotification
import md.medici.medici.data.useCases.notifications.DeleteNotificationHandler
import md.medici.medici.data.useCases.notifications.GetNotification
import md.medici.medici.data.useCases.notifications.GetNotificationHandler
import md.medici.medici.data.useCases.notifications.GetNotificationInbox
import md.medici.medici.data.useCases.notifications.GetNotificationInboxHandler
import md.medici.medici.data.useCases.notifications.ReadNotification
import md.medici.medici.data.useCases.notifications.ReadNotificationHandler
import md.medici.medici.data.useCases.notifications.ViewNotification
import md.medici.medici.data.useCases.notifications.ViewNotificationHandler
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.TaskComposer
import md.medici.medici.utils.rx.trackObservable

class NotificationInboxViewModel @Inject constructor(
    private val notificationsModel: NotificationsModel,
    private val getNotificationInboxHandler: GetNotificationInboxHandler,
    private val getNotificationHandler: GetNotificationHandler,
    private val viewNotificationHandler: ViewNotificationHandler,
    private val readNotificationHandler: ReadNotificationHandler,
    private val deleteNotificationHandler: DeleteNotificationHandler,
    private val contactsModel: ContactsModel,
    private val linkingRegistry: LinkingRegistry,
    private val customHeadersStorage: CustomHeadersStorage,
    private val taskManager: TaskManager,
    override val analyticsHandler: AnalyticsHandler
) : ViewModel(), AnalyticsHolder {

    /**
     * Used as the initial load key whenever the paged list is rebuilt, so the list reopens near
     * where the user was.
     */
    private var firstVisiblePosition: Int = 0
    val activityIndicator = RxActivityIndicator()

    private val isEmptySubject = BehaviorSubject.create<Boolean>()
    private val clickSubject = PublishSubject.create<NotificationItem>()
    /**
     * Both positions start at 0, which keeps listenToScroll idle until the first page reports a
     * loaded count.
     */
    private val lastVisiblePositionSubject = BehaviorSubject.createDefault(0)
    private val lastLoadedPositionSubject = BehaviorSubject.createDefault(0)
    /**
     * Set only by loadPage; it stays true only while the server keeps returning full pages.
     */
    private var loadAllowed = true

    /**
     * Holds server-deletion timers, keyed by notification UID, only for deletions that can be
     * undone.
     */
    private val undoTimers = HashMap<String, Disposable>()
    private val disposables = CompositeDisposable()

    fun loadFirstPage(errorHandler: ErrorHandler): Observable<Unit> {
        return loadPage(0, errorHandler)
    }

    fun postFirstVisiblePosition(position: Int) {
        // Negative positions such as -1 are stored as 0, so they are never used as a load key.
        firstVisiblePosition = max(position, 0)
    }

    fun postLastVisiblePosition(position: Int) {
        lastVisiblePositionSubject.onNext(max(position, 0))
    }

    fun markNotificationsViewed(): Disposable {
        // The caller owns the returned Disposable. A notification is sent as viewed only if it
        // stays on top, unviewed, for one second. switchMap drops a request still in flight when a
        // newer top item arrives, and errors are ignored.
        return notificationsModel.observeTopNotification()
            .map { it.item }
            .filter { it.viewed != true }
            .distinctUntilChanged { notification -> notification.notificationItemUid }
            .debounce(1, TimeUnit.SECONDS)
            .switchMap {
                viewNotificationHandler.execute(ViewNotification(it)).catchErrorJustComplete(null)
            }
            .subscribe()
    }

    fun observeIsEmpty(): Observable<Boolean> {
        return isEmptySubject.hide().distinctUntilChanged()
    }

    fun observeClicks(): Observable<NotificationItem> {
        return clickSubject.hide()
    }

    fun observeNotifications(): Observable<PagedList<NotificationInboxItemLayout>> {
        // Each contacts emission builds a new converter and a new PagedList from the model's
        // current notifications. Clicks on converted items flow into clickSubject.
        return observeContacts().switchMap { contacts ->
            val converter = NotificationsConverter(contacts, clickSubject::onNext)
            notificationsModel.observeNotifications()
                .mapByPage { converter.convert(it) }
                .toObservable(
                    pageSize = 10,
                    initialLoadKey = firstVisiblePosition,
                    notifyScheduler = AndroidSchedulers.mainThread()
                )
                .doOnNext {
                    // An empty list emits "empty" only after a non-empty state was recorded.
                    // Before that, the initial empty state comes from loadPage, not from an empty
                    // local list.
                    if (it.isNotEmpty() || isEmptySubject.value == false) {
                        isEmptySubject.onNext(it.isEmpty())
                    }
                }
        }
    }

    private fun observeContacts(): Observable<List<Contact>> {
        return contactsModel.observeContacts()
    }

    fun postAppLink(appLink: String?): Boolean {
        return linkingRegistry.post(appLink)
    }

    fun setNotificationUid(notificationItemUid: String) {
        customHeadersStorage.put("X-Notification-UID", notificationItemUid)
    }

    fun clearNotificationUid() {
        customHeadersStorage.remove("X-Notification-UID")
    }

    fun markRead(notification: NotificationItem) {
        // Runs as a TaskManager task and ignores errors. The subscription is disposed with the
        // ViewModel.
        readNotificationHandler.execute(ReadNotification(notification))
            .compose(TaskComposer(taskManager, "TASK_READ_NOTIFICATION"))
            .catchErrorJustComplete(null)
            .subscribe()
            .addTo(disposables)
    }

    // Loads the next page once the list is scrolled near the last loaded item and no load is running
    fun listenToScroll(errorHandler: ErrorHandler): Observable<Unit> {
        // The switchMap waits until no tracked request is active and then uses the latest position
        // pair. A newer pair replaces a wait that has not finished. loaded > 0 blocks paging until
        // the first page returned items. concatMap keeps page loads one after another.
        return Observables.combineLatest(
            lastLoadedPositionSubject.distinctUntilChanged(),
            lastVisiblePositionSubject.distinctUntilChanged()
        )
            .switchMap { values -> activityIndicator.filter { active -> !active }.take(1).map { values } }
            .filter { (loaded, visible) ->
                loaded > 0 && loadAllowed && visible > loaded - PageLimits.threadCount
            }
            .concatMap { (loaded) -> loadPage(loaded, errorHandler) }
            .map { }
    }

    fun restoreNotification(notificationItemUid: String): Observable<Unit> {
        // The pending server deletion is cancelled before the local restore, so the restored item
        // is not deleted afterwards.
        cancelUndo(notificationItemUid)
        return Observable.fromCallable { notificationsModel.restoreNotification(notificationItemUid) }
            .subscribeOn(Schedulers.io())
    }

    fun deleteWithUndo(
        notificationItemUid: String,
        errorHandler: ErrorHandler,
        canUndo: Boolean
    ): Observable<Unit> {
        // The item is removed locally on the io thread, and the server deletion is then scheduled
        // on the main thread.
        return Observable.fromCallable { notificationsModel.deleteNotification(notificationItemUid) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { scheduleDelete(notificationItemUid, errorHandler, canUndo) }
    }

    fun getNotification(notificationItemUid: String): Observable<NotificationItem> {
        // Tracked by activityIndicator, so scroll paging also waits while this request runs.
        return getNotificationHandler.execute(GetNotification(notificationItemUid))
            .trackObservable(activityIndicator)
    }

    override fun onCleared() {
        super.onCleared()
        // Deletions still waiting for their undo delay are sent now so they reach the server.
        undoTimers.filterValues { !it.isDisposed }.keys.forEach { uid ->
            deleteNotificationHandler.execute(DeleteNotification(uid))
                .catchErrorJustComplete(null)
                .subscribe()
        }
        // The pending deletions above are sent first, because disposing here cancels their timers.
        disposables.dispose()
        // The custom notification header does not outlive this screen.
        clearNotificationUid()
    }

    // With undo the server deletion is delayed, so restoreNotification can still cancel it
    private fun scheduleDelete(notificationItemUid: String, errorHandler: ErrorHandler, canUndo: Boolean) {
        // With undo, the server call is delayed by two seconds; without undo, it is sent at once.
        val delay = if (canUndo) 2L else 0L
        Observable.timer(delay, TimeUnit.SECONDS)
            .flatMap {
                deleteNotificationHandler.execute(DeleteNotification(notificationItemUid))
            }
            .catchErrorJustComplete(errorHandler)
            .subscribe()
            .addTo(disposables)
            .also { disposable ->
                if (canUndo) {
                    // Only undoable deletions are recorded, since only they can be cancelled or
                    // flushed in onCleared.
                    undoTimers[notificationItemUid] = disposable
                }
            }
    }

    private fun cancelUndo(notificationItemUid: String) {
        undoTimers[notificationItemUid]?.dispose()
    }

    private fun loadPage(offset: Int, errorHandler: ErrorHandler): Observable<Unit> {
        // The handler's Int result is the number of items fetched from offset. Errors go to
        // errorHandler and complete without emitting, so a failed load leaves the state unchanged.
        return getNotificationInboxHandler.execute(GetNotificationInbox(offset, NotificationsModel.PAGE_SIZE))
            .trackObservable(activityIndicator)
            .catchErrorJustComplete(errorHandler)
            .doOnNext {
                // For example, if offset 20 returns fewer items than PAGE_SIZE, say 7, then
                // loading stops and the last loaded position becomes 27.
                loadAllowed = it == NotificationsModel.PAGE_SIZE
                lastLoadedPositionSubject.onNext(offset + it)
                // "Empty" is reported only when the first page returns nothing; any later page
                // reports "not empty".
                isEmptySubject.onNext(offset == 0 && it == 0)
            }
            .map { }
    }
}
