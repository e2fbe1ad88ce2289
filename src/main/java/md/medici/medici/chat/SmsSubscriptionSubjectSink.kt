/*
 * Forwards each Boolean it is called with into a BehaviorSubject, which keeps the latest value for
 * new subscribers.
 */
package md.medici.medici.chat

import io.reactivex.subjects.BehaviorSubject

internal class SmsSubscriptionSubjectSink(private val subject: BehaviorSubject<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = subject.onNext(value)
}
