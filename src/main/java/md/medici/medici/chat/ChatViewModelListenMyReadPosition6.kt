/*
 * Forwards each Int it receives into a BehaviorSubject that also accepts null values.
 */
package md.medici.medici.chat

import io.reactivex.subjects.BehaviorSubject

internal class ChatViewModelListenMyReadPosition6(
    private val subject: BehaviorSubject<Int?>
) : (Int) -> kotlin.Unit {
    override fun invoke(p1: Int) {
        subject.onNext(p1)
    }
}
