/*
 * Saves chat messages to the Room DAO on the io scheduler. Wrappers with no message, or whose
 * message ChatMessageClassifier rejects as not renderable, are dropped. The rest become entities
 * tagged with their chatId and are inserted in one call.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import md.medici.medici.chat.ChatMessageClassifier
import md.medici.medici.data.room.ChatMessageDao
import md.medici.medici.data.room.toEntity
import md.medici.medici.data.useCases.UseCaseHandler
import javax.inject.Inject

class UpdateLastMessagesHandler @Inject constructor(
    private val chatMessagesDao: ChatMessageDao
) : UseCaseHandler<Observable<Unit>, UpdateLastMessages> {
    override fun execute(useCase: UpdateLastMessages): Observable<Unit> {
        return Observable.fromCallable {
            val filtered = useCase.list
                .filter { it.message?.let(ChatMessageClassifier::isRenderable) == true }
            chatMessagesDao.insertMessages(
                filtered.mapNotNull { wrapper ->
                    wrapper.message?.toEntity(wrapper.chatId)
                }
            )
            // Emits Unit once after the insert, and an exception from the DAO surfaces as onError.
            Unit
        }.subscribeOn(Schedulers.io())
    }
}
