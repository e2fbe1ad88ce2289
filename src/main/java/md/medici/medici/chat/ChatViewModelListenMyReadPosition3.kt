/*
 * Pushes each received optional read position into the wrapped BehaviorSubject, which keeps it as
 * the latest value for later subscribers.
 */
package md.medici.medici.chat

import io.reactivex.subjects.BehaviorSubject

import java.util.Optional

internal class ChatViewModelListenMyReadPosition3(
    private val subject: BehaviorSubject<Optional<Long?>>
) : (Optional<Long?>) -> kotlin.Unit {
    override fun invoke(p1: Optional<Long?>) {
        subject.onNext(p1)
    }
}
