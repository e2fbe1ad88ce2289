/*
 * Maps a message to Unit and discards its contents, so a stream of messages can be typed as
 * Observable<Unit>.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import md.medici.medici.data.dto.Message

object DosespotPrescriptionAck : Function<Message, Unit> {
    override fun apply(it: Message) {
        // ignore
    }
}
