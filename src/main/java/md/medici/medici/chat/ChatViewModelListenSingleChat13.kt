/*
 * Sends each optional Price it receives into the BehaviorSubject. An empty Optional is emitted
 * like any other value.
 */
package md.medici.medici.chat

import io.reactivex.subjects.BehaviorSubject

import java.util.Optional

import md.medici.medici.data.dto.payment.Price

internal class ChatViewModelListenSingleChat13(
    private val subject: BehaviorSubject<Optional<Price?>?>
) : (Optional<Price?>) -> kotlin.Unit {
    override fun invoke(p1: Optional<Price?>) {
        subject.onNext(p1)
    }
}
