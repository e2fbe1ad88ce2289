package md.medici.medici.data.useCases.inbox

import io.reactivex.Observable
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.useCases.UseCase

/**
 * Loads every page of the patient's chats; the handler emits each page as it arrives.
 */
class Inbox : UseCase<Observable<List<Chat>>>
