/*
 * Forwards each optional Boolean into the BehaviorSubject. An empty Optional is emitted rather
 * than filtered out.
 */
package md.medici.medici.chat

import io.reactivex.subjects.BehaviorSubject

import java.util.Optional

internal class ChatViewModelListenSingleChat5(
    private val subject: BehaviorSubject<Optional<Boolean?>?>
) : (Optional<Boolean?>) -> kotlin.Unit {
    override fun invoke(p1: Optional<Boolean?>) {
        subject.onNext(p1)
    }
}
