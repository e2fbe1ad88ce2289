/*
 * Emits each Boolean it is called with on the wrapped BehaviorSubject, which replays the last
 * value to any new subscriber.
 */
package md.medici.medici.chat

import io.reactivex.subjects.BehaviorSubject
import kotlin.jvm.functions.Function1

internal class CanUpdateRateSubjectSink(private val subject: BehaviorSubject<Boolean>)
  : Function1<Boolean, Unit> {
  override fun invoke(it: Boolean) = subject.onNext(it)
}
