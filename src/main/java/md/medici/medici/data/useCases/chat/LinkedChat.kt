package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import md.medici.medici.data.linking.LinkedContent
import md.medici.medici.data.useCases.UseCase

/**
 * Resolves a deep link to the id of the chat it points at, starting the chat if needed.
 */
class LinkedChat(val linkedContent: LinkedContent) : UseCase<Observable<String>>
