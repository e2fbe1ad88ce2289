/*
 * Forwards each Boolean into a BehaviorSubject of nullable Booleans, where it becomes the latest
 * value.
 */
package md.medici.medici.chat

import io.reactivex.subjects.BehaviorSubject

internal class ChatViewModelListenSingleChat7(
    private val subject: BehaviorSubject<Boolean?>
) : (Boolean) -> kotlin.Unit {
    override fun invoke(p1: Boolean) {
        subject.onNext(p1)
    }
}
