/*
 * Saves a chat through ChatsModel on the io scheduler. A collegial chat, or one that has messages,
 * is also hidden from the inbox. The same chat instance is emitted on the main thread so
 * subscribers can use it for UI work.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.models.ChatsModel
import md.medici.medici.data.models.InboxModel
import md.medici.medici.data.useCases.UseCaseHandler
import javax.inject.Inject

class UpdateLocalChatHandler @Inject constructor(
        private val chatsModel: ChatsModel,
        private val inboxModel: InboxModel
) : UseCaseHandler<Observable<Chat>, UpdateLocalChat> {

    override fun execute(useCase: UpdateLocalChat): Observable<Chat> {
        return Observable.fromCallable {
            chatsModel.postChat(useCase.chat)
            // A chat that is neither collegial nor has messages is saved but stays visible in the
            // inbox.
            if(useCase.chat.isCollegial || useCase.chat.hasMessages) {
                inboxModel.hideChat(useCase.chat.chatId)
            }
            useCase.chat
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
