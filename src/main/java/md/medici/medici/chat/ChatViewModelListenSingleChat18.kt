/*
 * Forwards each non-null String it receives into a BehaviorSubject of nullable strings, where it
 * becomes the latest value.
 */
package md.medici.medici.chat

import io.reactivex.subjects.BehaviorSubject

internal class ChatViewModelListenSingleChat18(
    private val subject: BehaviorSubject<String?>
) : (String) -> kotlin.Unit {
    override fun invoke(p1: String) {
        subject.onNext(p1)
    }
}
