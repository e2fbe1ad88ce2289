package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.useCases.UseCase

/**
 * Avatar URLs of the chat's participants, keyed by user id.
 */
class LoadAvatars(val chat: Chat) : UseCase<Observable<Map<String, String>>>
