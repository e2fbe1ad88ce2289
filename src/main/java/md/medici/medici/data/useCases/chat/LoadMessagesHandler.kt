package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.data.dto.chat.ChatMessagesRequestItem
import md.medici.medici.data.models.ChatMessagesModel
import md.medici.medici.data.useCases.UseCaseHandler

class LoadMessagesHandler @Inject constructor(
    private val chatMessagesHandler: ChatMessagesHandler,
    private val messagesModel: ChatMessagesModel
) : UseCaseHandler<Observable<IntRange>, LoadMessages> {

    /**
     * The newest page is asked with lastN, older pages with fromPosition and limit. The page is
     * written through messagesModel; an empty newest page clears the cached messages of the chat.
     */
    override fun execute(useCase: LoadMessages): Observable<IntRange> {
        val request = if (useCase.offset == null) {
            ChatMessagesRequestItem(useCase.chatId, lastN = useCase.limit)
        } else {
            ChatMessagesRequestItem(useCase.chatId, fromPosition = useCase.offset, limit = useCase.limit)
        }
        return chatMessagesHandler.execute(ChatMessages(useCase.chatServerUrl, listOf(request)))
            .observeOn(Schedulers.io())
            .map { response ->
                val messages = response.chats.find { it.id == useCase.chatId }?.messages.orEmpty()
                messagesModel.postMessages(useCase.chatId, messages, useCase.offset == null)
                if (messages.isEmpty()) {
                    IntRange.EMPTY
                } else {
                    messages.minOf { it.position }..messages.maxOf { it.position }
                }
            }
    }
}
