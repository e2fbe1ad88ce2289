/*
 * Routes each message to the handler bound to its type in the injected map, fetching it through
 * its Provider on every call. A type with no binding gets an empty Observable.
 */
package md.medici.medici.inapp.handlers

import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider
import md.medici.medici.data.dto.inapp.InAppMessage
import md.medici.medici.data.dto.inapp.InAppMessageType

class MessageHandlerRouter @Inject constructor(
    private val handlers: Map<InAppMessageType, @JvmSuppressWildcards Provider<BaseMessageHandler>>
) : MessageHandler {

    override fun handle(message: InAppMessage) =
        handlers[message.type]?.get()?.handle(message) ?: Observable.empty()
}
