/*
 * Fetches messages for several chats from one chat server. Before the flag below is set, the
 * auto-translate check runs first.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.chat.ChatMessagesRequest
import md.medici.medici.data.dto.chat.ChatMessagesResponse
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.translate.CheckAutoTranslate
import md.medici.medici.data.useCases.translate.CheckAutoTranslateHandler
import md.medici.medici.di.ChatRepoProvider

class ChatMessagesHandler @Inject constructor(
    private val chatRepoProvider: ChatRepoProvider,
    private val checkAutoTranslateHandler: CheckAutoTranslateHandler
) : UseCaseHandler<Observable<ChatMessagesResponse>, ChatMessages> {

    companion object {
        /**
         * Shared by all handler instances. It is set only after the check emits a value, so a
         * check that fails or emits nothing runs again on the next call.
         */
        private var autoTranslateChecked = false
    }

    override fun execute(useCase: ChatMessages): Observable<ChatMessagesResponse> =
        (if (!autoTranslateChecked) checkAutoTranslateHandler.execute(CheckAutoTranslate()).doOnNext { autoTranslateChecked = true }
        else Observable.just(Unit))
            .flatMap {
                chatRepoProvider.create(useCase.chatServerUrl)
                    .getChatMessages(ChatMessagesRequest(useCase.chats))
            }
}
