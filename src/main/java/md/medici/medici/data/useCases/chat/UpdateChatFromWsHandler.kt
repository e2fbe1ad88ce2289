/*
 * Applies an incoming chat web-socket message to locally stored chats. Structural messages, such
 * as chat creation, joining, leaving and renaming, reload the chat from the network. Other
 * messages patch the cached chat in place: the current user's read state, the latest date and the
 * name. In both paths the message itself is then stored through UpdateLastMessagesHandler.
 * Payloads with missing fields produce an empty Observable, so nothing is emitted.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.chat.ChatMessage
import md.medici.medici.data.dto.chat.ChatMessageContentType
import md.medici.medici.data.dto.chat.ChatMessageWrapper
import md.medici.medici.data.dto.chat.ChatParticipant
import md.medici.medici.data.models.ChatsModel
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.useCases.UseCaseHandler
import javax.inject.Inject

class UpdateChatFromWsHandler @Inject constructor(
    private val updateLocalChatHandler: UpdateLocalChatHandler,
    private val updateLastMessagesHandler: UpdateLastMessagesHandler,
    private val chatDetailsHandler: ChatDetailsHandler,
    private val chatsModel: ChatsModel,
    private val appDataStorage: AppDataStorage
) : UseCaseHandler<Observable<Unit>, UpdateChatFromWs> {

    override fun execute(useCase: UpdateChatFromWs): Observable<Unit> {
        // Both the converted message and the chatId must be present. Otherwise the elvis yields
        // Observable.empty(), and the content type decides between a reload and a local patch.
        return useCase.message.data?.data?.message?.toChatMessage()?.let { chatMessage ->
            useCase.message.data?.data?.chatId?.let { chatId ->
                when (chatMessage.message.content.type) {
                    ChatMessageContentType.CHAT_CREATED,
                    ChatMessageContentType.USERS_JOINING,
                    ChatMessageContentType.USERS_LEAVING,
                    ChatMessageContentType.CHAT_RENAMED -> reloadChat(chatId, chatMessage)
                    else -> updateChat(useCase)
                }
            }
        } ?: Observable.empty()
    }

    private fun updateChat(useCase: UpdateChatFromWs): Observable<Unit> {
        // Needs userId, message, chatId, readPosition, nbUnreadMessages and dateTime all non-null.
        // The inner return exits updateChat directly, and any null falls through to the empty
        // Observable at the end. If anything in the built chain errors, onErrorResumeNext switches
        // to reloadChat, so a chat that can't be patched locally is fetched again.
        appDataStorage.userId?.let { userId ->
            useCase.message.data?.data?.message?.toChatMessage()?.let { chatMessage ->
                useCase.message.data?.data?.chatId?.let { chatId ->
                    useCase.message.data?.data?.readPosition?.let { readPosition ->
                        useCase.message.data?.data?.nbUnreadMessages?.let { nbUnreadMessages ->
                            useCase.message.data?.data?.dateTime?.let { dateTime ->
                                return chatsModel.findChat(chatId).toSingle()
                                    .observeOn(Schedulers.io())
                                    .map {
                                        // The cached chat's list is copied into a mutable list so
                                        // the helpers can edit it. It then goes into it.copy,
                                        // leaving the original chat object untouched.
                                        var participants = it.participants.toMutableList()
                                        val content = chatMessage.message.content
                                        when (chatMessage.message.content.type) {
                                            ChatMessageContentType.USERS_JOINING -> {
                                                content.participants?.forEach { participant ->
                                                    addParticipant(participants, participant)
                                                }
                                            }
                                            ChatMessageContentType.USERS_LEAVING -> {
                                                content.participants?.forEach { participant ->
                                                    updateParticipant(participants, participant.userId) { participant }
                                                }
                                            }
                                            else -> {}
                                        }
                                        // Only the current user's entry changes; if userId isn't
                                        // among the participants, the list stays as is. The Long
                                        // conversions match the ChatParticipant fields.
                                        updateParticipant(participants, userId) {  it.copy(readPosition = readPosition.toLong(), nbUnreadMessages = nbUnreadMessages.toLong()) }
                                        // The chat name is kept when the message carries none.
                                        // latestDate takes the message's dateTime.
                                        it.copy(
                                            latestDate = dateTime,
                                            name = content.name ?: it.name,
                                            participants = participants
                                        )
                                    }.flatMapObservable { updateLocalChatHandler.execute(UpdateLocalChat(it)) }
                                    .flatMap { updateLatestMessage(chatId, chatMessage) }
                                    .onErrorResumeNext(reloadChat(chatId, chatMessage))
                            }
                        }
                    }
                }
            }
        }
        return Observable.empty()
    }

    /**
     * Forces a NETWORK_ONLY fetch of the chat details, then stores the message once for each
     * emission of that fetch.
     */
    private fun reloadChat(chatId: String, message: ChatMessage): Observable<Unit> {
        return chatDetailsHandler.execute(ChatDetails(chatId, DataSource.NETWORK_ONLY)).flatMap {
            updateLatestMessage(chatId, message)
        }
    }

    /**
     * Wraps the single message with its chatId. Whether it is actually stored depends on the
     * renderable filter in UpdateLastMessagesHandler.
     */
    private fun updateLatestMessage(chatId: String, message: ChatMessage): Observable<Unit> {
        return updateLastMessagesHandler.execute(
            UpdateLastMessages(
                listOf(
                    ChatMessageWrapper(
                        chatId,
                        message
                    )
                )
            )
        )
    }

    /**
     * Replaces only the first participant whose userId matches, at the same index. For example,
     * with [A, B] and userId of B, index 1 becomes modifier(B). With no match, nothing is added.
     */
    private fun updateParticipant(participants: MutableList<ChatParticipant>, userId: String, modifier: (participant: ChatParticipant) -> ChatParticipant) {
        participants.withIndex()
            .firstOrNull { it.value.userId == userId }?.let {
                participants[it.index] = modifier(it.value)
            }    }

    /**
     * Replaces the first entry with the same userId, or appends the participant when none matches.
     * So re-adding an existing user doesn't create a second entry for that user.
     */
    private fun addParticipant(participants: MutableList<ChatParticipant>, participant: ChatParticipant) {
        participants.withIndex()
            .firstOrNull { it.value.userId == participant.userId }?.let {
                participants[it.index] = participant
            } ?: run {
            participants.add(participant)
        }
    }
}
