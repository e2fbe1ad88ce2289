/*
 * Sends each CallModalProperties it receives into the BehaviorSubject, which keeps it as the
 * latest value.
 */
package md.medici.medici.chat

import io.reactivex.subjects.BehaviorSubject

internal class ChatViewModelListenSingleChat20(
    private val subject: BehaviorSubject<CallModalProperties?>
) : (CallModalProperties) -> kotlin.Unit {
    override fun invoke(p1: CallModalProperties) {
        subject.onNext(p1)
    }
}
