package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import md.medici.medici.data.dto.chat.ChatServersResponse
import md.medici.medici.data.useCases.UseCase

/**
 * The chat servers whose websockets the app opens.
 */
class ChatWebsockets : UseCase<Observable<ChatServersResponse>>
