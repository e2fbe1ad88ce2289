/*
 * Inbox view model that adds unread-notification tracking to InboxAbstractViewModel. Shared
 * dependencies are forwarded to the base, and the in-app message manager is kept here.
 * observeUnreadNotifications turns the unread count of notification-inbox messages into a boolean
 * for the bell badge, and readNotifications marks those same messages read.
 */
package md.medici.medici.main.inbox

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.MediciApplication
import md.medici.medici.analytics.AnalyticsHandler
import md.medici.medici.data.dto.inapp.InAppMessageType
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.data.models.InboxModel
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.useCases.chat.LastMessagesHandler
import md.medici.medici.data.useCases.chat.LaunchChatActivityHandler
import md.medici.medici.data.useCases.inbox.InboxHandler
import md.medici.medici.inapp.InAppMessageManager

/**
 * Built by injection. analyticsHandler overrides a property declared by the base.
 */
class InboxViewModel @Inject constructor(
        inboxModel: InboxModel,
        contactsModel: ContactsModel,
        inboxHandler: InboxHandler,
        appDataStorage: AppDataStorage,
        lastMessagesHandler: LastMessagesHandler,
        launchChatActivityHandler: LaunchChatActivityHandler,
        chatMessageToTitleConverter: ChatMessageTitleConverter,
        application: MediciApplication,
        private val inAppMessageManager: InAppMessageManager,
        override val analyticsHandler: AnalyticsHandler
) : InboxAbstractViewModel(inboxModel, contactsModel, inboxHandler, appDataStorage,
        lastMessagesHandler, launchChatActivityHandler, chatMessageToTitleConverter, application) {

    /**
     * For example, unread counts 3, 2, 0 map to true, true, false, and only true then false are
     * emitted.
     */
    fun observeUnreadNotifications(): Observable<Boolean> =
            inAppMessageManager.unreadCount(InAppMessageType.NOTIFICATION_INBOX_ITEM)
                    .map { it > 0 }
                    .distinctUntilChanged()

    /**
     * The predicate limits marking to NOTIFICATION_INBOX_ITEM messages, so other message types
     * keep their read state.
     */
    fun readNotifications() {
        inAppMessageManager.read { it.type == InAppMessageType.NOTIFICATION_INBOX_ITEM }
    }
}
