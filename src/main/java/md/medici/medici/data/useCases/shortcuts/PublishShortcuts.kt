/*
 * Defines a use case that carries the chats to publish as launcher shortcuts.
 */
package md.medici.medici.data.useCases.shortcuts

import io.reactivex.Observable
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.useCases.UseCase

class PublishShortcuts(val list: List<Chat>) : UseCase<Observable<Boolean>>
