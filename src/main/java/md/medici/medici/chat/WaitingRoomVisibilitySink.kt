/*
 * Pushes each visibility value into a BehaviorSubject, replacing the latest value its subscribers
 * see.
 */
package md.medici.medici.chat

import io.reactivex.subjects.BehaviorSubject

internal class WaitingRoomVisibilitySink(private val subject: BehaviorSubject<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = subject.onNext(value)
}
