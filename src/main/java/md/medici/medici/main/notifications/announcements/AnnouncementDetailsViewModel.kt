/*
 * Holds the display state for an announcement's detail screen and runs its three actions: marking
 * the notification read, starting a chat with the author, and launching that chat.
 * bindAnnouncement pushes the announcement and its time into subjects, then follows the author's
 * contact record to fill name, specialty, avatar and the reply button. The fragment subscribes to
 * these subjects. markRead's subscription is owned here and disposed in onCleared, while
 * bindAnnouncement's is returned to the caller.
 */
package md.medici.medici.main.notifications.announcements

import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import md.medici.medici.MediciApplication
import md.medici.medici.data.dto.Attachment
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatStartWrapper
import md.medici.medici.data.dto.notification.NotificationItem
import md.medici.medici.data.dto.notification.announcement.Announcement
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.data.useCases.chat.LaunchChatActivity
import md.medici.medici.data.useCases.chat.LaunchChatActivityHandler
import md.medici.medici.data.useCases.chat.StartChat
import md.medici.medici.data.useCases.chat.StartChatHandler
import md.medici.medici.data.useCases.notifications.ReadNotification
import md.medici.medici.data.useCases.notifications.ReadNotificationHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.Title
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.extensions.time.timeOnlyString
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class AnnouncementDetailsViewModel @Inject constructor(
    private val context: MediciApplication,
    private val contactsModel: ContactsModel,
    private val startChatHandler: StartChatHandler,
    private val readNotificationHandler: ReadNotificationHandler,
    private val launchChatActivityHandler: LaunchChatActivityHandler
) : ViewModel() {

    /**
     * Like the other text subjects, it starts at "" so a subscriber gets an empty value at once,
     * and it stays "" when the contact is absent.
     */
    private val avatarUrlSubject = BehaviorSubject.createDefault("")
    val avatarUrl: BehaviorSubject<String> get() = avatarUrlSubject

    val name = BehaviorSubject.createDefault("")

    private val specialtySubject = BehaviorSubject.createDefault("")
    val specialty: BehaviorSubject<String> get() = specialtySubject

    private val dateSubject = BehaviorSubject.createDefault("")
    val date: BehaviorSubject<String> get() = dateSubject

    private val buttonVisibleSubject = BehaviorSubject.createDefault(true)
    val buttonVisible: BehaviorSubject<Boolean> get() = buttonVisibleSubject

    /**
     * Has no default, unlike the other subjects, so subscribers receive nothing until
     * bindAnnouncement runs.
     */
    val announcementSubject = BehaviorSubject.create<Announcement>()

    private val attachmentSubject = PublishSubject.create<Attachment>()
    val clickAttachment: PublishSubject<Attachment> get() = attachmentSubject

    val activityIndicator = RxActivityIndicator()
    /**
     * Starts with an empty title and not valid, until a present contact fills both.
     */
    val buttonLoadingIndicator = ButtonLoadingIndicator("", false)

    private val disposables = CompositeDisposable()

    /**
     * Caller owns the returned Disposable; the contact stream keeps updating fields on every
     * emission until it is disposed.
     */
    fun bindAnnouncement(announcement: Announcement): Disposable {
        announcementSubject.onNext(announcement)
        dateSubject.onNext(announcement.createdAt.timeOnlyString)

        return contactsModel.observeContactOptional(announcement.creatorUid)
            .subscribe { contact ->
                name.onNext(contact.orNull()?.prettyName ?: "")
                specialtySubject.onNext(contact.orNull()?.specialtyName ?: "")
                avatarUrlSubject.onNext(contact.orNull()?.pictureUrl ?: "")
                // A missing contact hides the reply button, because there is no name for the
                // title. Before the first emission the button is visible, since
                // buttonVisibleSubject defaults to true.
                if (contact.isPresent) {
                    val title = context.getString(R.string.reply_to, contact.orNull()!!.prettyName)
                    buttonLoadingIndicator.buttonTitle = Title.PlainText(title)
                    buttonLoadingIndicator.valid = true
                    buttonVisibleSubject.onNext(true)
                } else {
                    buttonVisibleSubject.onNext(false)
                }
            }
    }

    fun openChat(chatId: String, notification: NotificationItem) {
        launchChatActivityHandler.execute(LaunchChatActivity(chatId, notification))
    }

    /**
     * Errors are swallowed with no handler, so a failed read leaves the screen unaffected. The
     * subscription survives until onCleared.
     */
    fun markRead(notification: NotificationItem) {
        readNotificationHandler
            .execute(ReadNotification(notification))
            .catchErrorJustComplete(null)
            .subscribe()
            .addTo(disposables)
    }

    /**
     * The chat is requested with a single participant, the given id. Failures go to errorHandler
     * and end the stream empty. trackObservable ties the request to activityIndicator, which the
     * fragment relays to the button.
     */
    fun startChat(practitionerId: String, errorHandler: ErrorHandler): Observable<Chat> =
        startChatHandler
            .execute(StartChat(ChatStartWrapper(listOf(practitionerId))))
            .catchErrorJustComplete(errorHandler)
            .trackObservable(activityIndicator)

    /**
     * Cancels markRead's subscription when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
