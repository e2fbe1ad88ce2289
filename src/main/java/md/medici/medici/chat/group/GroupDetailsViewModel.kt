/*
 * Backs a group chat details screen by turning the stored chat into UI state and running chat
 * actions. observeChat subscribes to the chat stream and republishes each chat on chatSubject. It
 * then derives permission and visibility flags into BehaviorSubjects and switches to loadExtras
 * for avatars and the delete flag. Action methods wrap handler use cases, pass errors to the given
 * ErrorHandler and complete empty instead of failing, and most report progress through
 * activityIndicator. changeChatAdmin and deleteAllMembers read the latest chat from chatSubject,
 * so they wait until observeChat has emitted once.
 */
package md.medici.medici.chat.group

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import md.medici.medici.data.dto.MdTimeUnit
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatParticipant
import md.medici.medici.data.dto.chat.ChatRole
import md.medici.medici.data.dto.chat.MuteChatParams
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.data.models.ChatMessagesModel
import md.medici.medici.data.models.ChatsModel
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.useCases.chat.AvatarsHandler
import md.medici.medici.data.useCases.chat.ChangeChatAdmin
import md.medici.medici.data.useCases.chat.ChangeChatAdminHandler
import md.medici.medici.data.useCases.chat.ChatDetails
import md.medici.medici.data.useCases.chat.ChatDetailsHandler
import md.medici.medici.data.useCases.chat.DeleteChat
import md.medici.medici.data.useCases.chat.DeleteChatHandler
import md.medici.medici.data.useCases.chat.LeaveChat
import md.medici.medici.data.useCases.chat.LeaveChatHandler
import md.medici.medici.data.useCases.chat.LoadAvatars
import md.medici.medici.data.useCases.chat.MuteChat
import md.medici.medici.data.useCases.chat.MuteChatHandler
import md.medici.medici.data.useCases.chat.RemoveParticipant
import md.medici.medici.data.useCases.chat.RemoveParticipantHandler
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.isDate
import md.medici.medici.utils.isPractitionersFlavor
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class GroupDetailsViewModel @Inject constructor(
    appDataStorage: AppDataStorage,
    contactsModel: ContactsModel,
    private val profileModel: ProfileModel,
    private val chatsModel: ChatsModel,
    private val messagesModel: ChatMessagesModel,
    private val avatarsHandler: AvatarsHandler,
    private val chatDetailsHandler: ChatDetailsHandler,
    private val muteChatHandler: MuteChatHandler,
    private val leaveChatHandler: LeaveChatHandler,
    private val changeChatAdminHandler: ChangeChatAdminHandler,
    private val removeParticipantHandler: RemoveParticipantHandler,
    private val deleteChatHandler: DeleteChatHandler
): ViewModel() {

    val contactsObservable: Observable<List<Contact>> = contactsModel.observeContacts()
    /**
     * Has no initial value, so subscribers such as take(1) below wait until observeChat publishes
     * a chat.
     */
    val chatSubject: BehaviorSubject<Chat> = BehaviorSubject.create()
    val avatarsSubject = BehaviorSubject.createDefault<Map<String, String>>(mapOf())
    val showAdminControlsSubject = BehaviorSubject.createDefault(false)
    val canAddParticipantsSubject = BehaviorSubject.createDefault(false)
    val canAddMembersSubject = BehaviorSubject.createDefault(false)
    val showManageMembersSubject = BehaviorSubject.createDefault(false)
    val canDeleteChatSubject = BehaviorSubject.createDefault(false)
    val showLeaveGroupSubject = BehaviorSubject.createDefault(false)
    val showMuteOptionSubject = BehaviorSubject.createDefault(false)
    val showRenameSubject = BehaviorSubject.createDefault(false)
    val showCollabSubject = BehaviorSubject.createDefault(false)
    val showAdminOnlySubject = BehaviorSubject.createDefault(false)
    val chatNameSubject = BehaviorSubject.createDefault("")
    val isCollegialSubject = BehaviorSubject.createDefault(false)
    val isMutedSubject = BehaviorSubject.createDefault(false)
    val canShowMembersSubject = BehaviorSubject.createDefault(false)
    val activityIndicator = RxActivityIndicator()
    /**
     * Read once at construction; if it is null, observeChat still publishes chats to chatSubject
     * but filters them out before any flag or extra is computed.
     */
    val currentUserId = appDataStorage.userId
    val isOnlineObservable = profileModel.isOnline()
    val isLoadingSubject = BehaviorSubject.createDefault(false)

    /**
     * Written in observeChat before loadExtras runs for the same chat, so the delete flag there
     * sees the admin status of the current chat; stays false until a chat arrives.
     */
    var isCurrentUserAdmin = false


    /**
     * Counts as full only when the active count equals exactly 10.
     */
    private fun isAtMaxParticipants(chat: Chat): Boolean =
        chat.activeParticipants.size == 10

    // Loads participant avatars and tracks whether an empty collegial chat may be deleted
    private fun loadExtras(chat: Chat): Observable<Unit> {
        // The empty map discards the avatar map after publishing it, so both streams become
        // Observable<Unit> and can be merged.
        val avatarsObservable = avatarsHandler
            .execute(LoadAvatars(chat))
            .doOnNext(avatarsSubject::onNext)
            .map{}

        // Re-evaluated on each has-messages emission; for example, an admin of a collegial chat
        // with no messages gets true, and the first message turns it false.
        val canDeleteObservable = messagesModel
            .observeHasMessages(chat.chatId)
            .doOnNext { canDeleteChatSubject.onNext(isCurrentUserAdmin && !it && chat.isCollegial) }
            .map{}

        // Both streams run together; when observeChat gets a newer chat, switchMap disposes of
        // them and starts fresh ones.
        return Observable.merge(avatarsObservable, canDeleteObservable)
    }

    fun leaveChat(chatId: String, errorHandler: ErrorHandler): Observable<Unit> =
        leaveChatHandler
            .execute(LeaveChat(chatId))
            .catchErrorJustComplete(errorHandler)
            .trackObservable(activityIndicator)

    /**
     * Emits only Unit on success; the details result itself is not read here.
     */
    fun loadChat(chatId: String, errorHandler: ErrorHandler): Observable<Unit> =
        chatDetailsHandler
            .execute(ChatDetails(chatId))
            .catchErrorJustComplete(errorHandler)
            .map { }

    /**
     * The emitted Boolean is the new muted state: false for unmute, true for the other options.
     * Forever is sent as a count of 0 with no unit, and unmute sends null params.
     */
    fun muteGroup(chatId: String, option: MuteOption, errorHandler: ErrorHandler): Observable<Boolean> {
        return muteChatHandler
            .execute(MuteChat(chatId, when (option) {
                is MuteOption.MuteOneDayOption -> MuteChatParams(1, MdTimeUnit.DAY)
                is MuteOption.MuteOneHourOption -> MuteChatParams(1, MdTimeUnit.HOUR)
                is MuteOption.MuteForeverOption -> MuteChatParams(0)
                is MuteOption.UnmuteOption -> null
            }))
            .map {
                when(option)
                {
                    is MuteOption.UnmuteOption -> false
                    else -> true
                }
            }
            .catchErrorJustComplete(errorHandler)
            .trackObservable(activityIndicator)
    }

    /**
     * The caller owns the returned Disposable and must dispose of it to stop updating the
     * subjects.
     */
    fun observeChat(chatId: String, errorHandler: ErrorHandler): Disposable =
        chatsModel
            .observeChat(chatId)
            .doOnNext(chatSubject::onNext)
            .filter{ currentUserId != null }
            .doOnNext{ chat ->
                val chatParticipant = chat.getChatParticipant(currentUserId!!, true)
                isCurrentUserAdmin = chatParticipant?.isAdmin ?: false

                // Names that are empty or that isDate accepts count as unnamed and are published
                // as "".
                val chatName: String = if (chat.name.isNotEmpty() && !chat.name.isDate()) {chat.name} else {""}
                chatNameSubject.onNext(chatName)
                // Collegial chats only: admins can always rename, others only once a real name
                // exists.
                showRenameSubject.onNext(chat.isCollegial && (isCurrentUserAdmin || chatName.isNotEmpty()))

                // Adding participants is offered only to admins while the collegial chat is still
                // unnamed.
                val canAddParticipants = chat.isCollegial && isCurrentUserAdmin && chatName.isEmpty()
                canAddParticipantsSubject.onNext(canAddParticipants)

                showAdminControlsSubject.onNext(chat.isCollegial && isCurrentUserAdmin)
                canAddMembersSubject.onNext(isCurrentUserAdmin && !isAtMaxParticipants(chat))

                // Shown from six active participants upward; five gives false.
                val canShowMembers = chat.activeParticipants.size > 5
                showManageMembersSubject.onNext(canShowMembers)

                // The leave option needs a non-admin practitioner in the collab chat, the same
                // kind of member changeAdminAndLeave can hand admin rights to.
                val showLeaveGroup = isCurrentUserAdmin && chat.isCollab && chat.activeParticipants.any {
                    !it.isAdmin && (it.role == ChatRole.PRACTITIONER)
                }
                showLeaveGroupSubject.onNext(showLeaveGroup)

                showCollabSubject.onNext(isCurrentUserAdmin && chat.isCollab)

                // In the practitioners flavor, non-admins always see mute; admins see it only when
                // exactly two practitioners are active.
                val showMuteOption = (isCurrentUserAdmin == false ||
                        (isCurrentUserAdmin && chat.activePractitionersCount == 2)) &&
                        isPractitionersFlavor()
                showMuteOptionSubject.onNext(showMuteOption)

                // True for an admin whose other primary user is a phone user; if there is no such
                // user the result is false.
                isLoadingSubject.onNext(isCurrentUserAdmin && (chat.getOtherPrimaryUser(currentUserId)?.isPhoneUser ?: false))
                showAdminOnlySubject.onNext(isCurrentUserAdmin)
                isCollegialSubject.onNext(chat.isCollegial)
                isMutedSubject.onNext(chatParticipant?.isMute == true)
            }
            .switchMap { loadExtras(it) }
            .catchErrorJustComplete(errorHandler)
            .subscribe()

    /**
     * distinctUntilChanged emits a label set only when the collab flag flips, not on every chat
     * update.
     */
    fun observeResources(): Observable<ChatActionLabels> {
        return chatSubject.map { it.isCollab }.distinctUntilChanged().map { isCollab ->
            if (isCollab) {
                ChatActionLabels.ProfessionalActionLabels
            } else {
                ChatActionLabels.GroupActionLabels
            }
        }
    }

    /**
     * Removes exactly one user by id.
     */
    fun removeParticipant(chatId: String, participant: ChatParticipant, errorHandler: ErrorHandler): Observable<Unit> =
        removeParticipantHandler
            .execute(RemoveParticipant(chatId, listOf(participant.userId)))
            .catchErrorJustComplete(errorHandler)
            .trackObservable(activityIndicator)
            .map{}

    /**
     * Picks the first entry of getCollabSecondaryDoctors(true) as the new admin, then leaves. If
     * there is no chat yet or no candidate, it returns Observable.just(Unit) and does nothing. If
     * the admin change fails, it completes empty, so flatMap never runs the leave step.
     */
    fun changeAdminAndLeave(errorHandler: ErrorHandler): Observable<Unit> = chatSubject
        .value
        ?.getCollabSecondaryDoctors(true)
        ?.firstOrNull()
        ?.userId
        ?.let { newAdminId -> changeChatAdmin(newAdminId, errorHandler) }
        ?.flatMap { leaveChat(chatSubject.value!!.chatId, errorHandler) }
        ?.catchErrorJustComplete(errorHandler)
        ?: Observable.just(Unit)

    /**
     * take(1) uses the current chat once; without a chat yet, the request waits for the first one.
     */
    fun changeChatAdmin(newAdminId: String, errorHandler: ErrorHandler): Observable<Unit> {

        return chatSubject
            .take(1)
            .flatMap { changeChatAdminHandler.execute(ChangeChatAdmin(it, newAdminId)) }
            .catchErrorJustComplete(errorHandler)
    }

    /**
     * filterNot keeps only non-admin practitioners, so admins and other roles stay; the given
     * chatId is sent, not the id of the chat read from chatSubject.
     */
    fun deleteAllMembers(chatId: String, errorHandler: ErrorHandler): Observable<Unit> {

        return chatSubject
            .take(1)
            .flatMap {
                removeParticipantHandler.execute(
                    RemoveParticipant(
                        chatId, it.activeParticipants.filterNot { it.isAdmin || it.role != ChatRole.PRACTITIONER }.map { it.userId }
                    )
                )
            }
            .catchErrorJustComplete(errorHandler)
            .trackObservable(activityIndicator)
            .map{}
    }

    /**
     * Deletion is requested only by id; any state change after it comes from other code.
     */
    fun deleteChat(chatId: String, errorHandler: ErrorHandler): Observable<Unit> =
        deleteChatHandler
            .execute(DeleteChat(chatId))
            .catchErrorJustComplete(errorHandler)
            .trackObservable(activityIndicator)
}
