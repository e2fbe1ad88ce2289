/*
 * Inbox view model used for search. It passes every injected dependency except the analytics
 * handler to InboxAbstractViewModel, overrides analyticsHandler itself, and adds a stream that
 * holds the search query.
 */
package md.medici.medici.main.inbox

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

import md.medici.medici.MediciApplication
import md.medici.medici.analytics.AnalyticsHandler
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.data.models.InboxModel
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.useCases.chat.LastMessagesHandler
import md.medici.medici.data.useCases.chat.LaunchChatActivityHandler
import md.medici.medici.data.useCases.inbox.InboxHandler

/**
 * ChatMessageTitleConverter reaches the base class here, which can use it to build row titles from
 * each chat's last message.
 */
class InboxSearchViewModel @Inject constructor(
    inboxModel: InboxModel,
    contactsModel: ContactsModel,
    inboxHandler: InboxHandler,
    appDataStorage: AppDataStorage,
    lastMessagesHandler: LastMessagesHandler,
    launchChatActivityHandler: LaunchChatActivityHandler,
    chatMessageToTitleConverter: ChatMessageTitleConverter,
    application: MediciApplication,
    override val analyticsHandler: AnalyticsHandler
) : InboxAbstractViewModel(
    inboxModel,
    contactsModel,
    inboxHandler,
    appDataStorage,
    lastMessagesHandler,
    launchChatActivityHandler,
    chatMessageToTitleConverter,
    application,
){
    /**
     * A BehaviorSubject replays its latest value, so each new subscriber gets the current query at
     * once, starting from the empty default.
     */
    val searchQuery: Subject<String> = BehaviorSubject.createDefault("")
}
