/*
 * Starts a chat with the support user and hands its id to the chat-launch handler. The support
 * user is fetched first, and a chat is started with that user as its only participant. The chat id
 * is then passed on, and the emission is reduced to Unit.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import md.medici.medici.data.dto.chat.ChatStartWrapper
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.user.SupportUser
import md.medici.medici.data.useCases.user.SupportUserHandler
import javax.inject.Inject

class StartSupportChatHandler @Inject constructor(
    private val supportUserHandler: SupportUserHandler,
    private val startChatHandler: StartChatHandler,
    private val launchChatActivityHandler: LaunchChatActivityHandler
) : UseCaseHandler<Observable<Unit>, StartSupportChat> {

    override fun execute(useCase: StartSupportChat): Observable<Unit> {
        // observeOn comes before doOnNext, so the launch step runs on the main thread, while the
        // earlier steps keep whatever schedulers the handlers chose.
        return supportUserHandler.execute(SupportUser())
            .flatMap { startChatHandler.execute(StartChat(ChatStartWrapper(listOf(it)))) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { launchChatActivityHandler.execute(LaunchChatActivity(it.chatId)) }
            .map {  }
    }
}
