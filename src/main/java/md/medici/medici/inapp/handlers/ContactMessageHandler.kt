/*
 * Handles a contact push by passing its contact to ContactsModel on io, then marking the message
 * read on the main thread.
 */
package md.medici.medici.inapp.handlers

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.data.dto.inapp.InAppMessage
import md.medici.medici.data.dto.push.ContactPushNotificationMeta
import md.medici.medici.data.dto.push.PushNotification
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.inapp.InAppMessageManager

class ContactMessageHandler @Inject constructor(
    private val contactsModel: ContactsModel,
    private val messageManager: InAppMessageManager
) : BaseMessageHandler() {

    /**
     * The pushed contact replaces the cached one; the message is then read.
     */
    override fun handle(message: InAppMessage): Observable<Unit> {
        val meta = (message.data as PushNotification).data.meta as? ContactPushNotificationMeta
        // Meta of any other type leaves the cache untouched; the message is read and nothing is
        // emitted.
        if (meta == null) {
            messageManager.read(message)
            return Observable.empty()
        }
        // If postContact throws, the error reaches the subscriber and doOnNext is skipped, so the
        // message stays unread.
        return Observable.fromCallable { contactsModel.postContact(meta.contact) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { messageManager.read(message) }
    }
}
