package md.medici.medici.inapp

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import md.medici.medici.data.dto.inapp.InAppMessage
import md.medici.medici.data.dto.inapp.InAppMessageType
import md.medici.medici.inapp.handlers.NotificationCanceller

/**
 * Holds the in-app messages that are not read yet. Reading a message drops it and cancels its
 * notification. The service channel is taken here so it exists before any message is shown.
 */
@Singleton
class InAppMessageManager @Inject constructor(
    private val storage: InAppMessageStorage,
    private val channel: ServiceNotificationChannel,
    private val dismissHandler: NotificationCanceller
) {
    private val unreadSubject = BehaviorSubject.createDefault(storage.load())

    private val newMessageSubject = PublishSubject.create<InAppMessage>()

    /**
     * Stores a received message as unread and announces it. A message equal to a stored one
     * (same id and tag) replaces it.
     */
    @Synchronized
    fun add(message: InAppMessage) {
        val messages = unreadSubject.value!!.filter { it != message } + message
        storage.save(messages)
        unreadSubject.onNext(messages)
        newMessageSubject.onNext(message)
    }

    /**
     * Stores several received messages at once, each as add does.
     */
    fun pushAll(messages: List<InAppMessage>) {
        messages.forEach(::add)
    }

    fun clearAll() {
        synchronized(this) {
            storage.clear()
            unreadSubject.onNext(emptyList())
        }
    }

    /**
     * Every message received from now on, read or not.
     */
    fun newMessage(): Observable<InAppMessage> = newMessageSubject.hide()

    fun read(message: InAppMessage) {
        read { it == message }
    }

    @Synchronized
    fun read(predicate: (InAppMessage) -> Boolean) {
        val (read, unread) = unreadSubject.value!!.partition(predicate)
        if (read.isNotEmpty()) {
            storage.save(unread)
            unreadSubject.onNext(unread)
            read.forEach { dismissHandler.cancel(it.notificationId, it.notificationTag) }
        }
    }

    /**
     * The unread messages of one type, oldest first; emits the current list at once and on every
     * change.
     */
    fun unread(type: InAppMessageType): Observable<List<InAppMessage>> =
        unreadSubject.map { messages -> messages.filter { it.type == type } }

    fun unreadCount(type: InAppMessageType): Observable<Int> =
        unread(type).map { it.size }
}
