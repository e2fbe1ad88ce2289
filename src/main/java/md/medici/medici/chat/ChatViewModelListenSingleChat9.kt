/*
 * Forwards each received Title array into the BehaviorSubject, where it becomes the latest value
 * for subscribers.
 */
package md.medici.medici.chat

import io.reactivex.subjects.BehaviorSubject

import md.medici.medici.utils.Title

internal class ChatViewModelListenSingleChat9(
    private val subject: BehaviorSubject<Array<Title>?>
) : (Array<Title>) -> kotlin.Unit {
    override fun invoke(p1: Array<Title>) {
        subject.onNext(p1)
    }
}
