/*
 * Forwards every Boolean it receives into the wrapped BehaviorSubject, so subscribers that join
 * later still get the most recent visibility value.
 */
package md.medici.medici.chat

import io.reactivex.subjects.BehaviorSubject
import kotlin.jvm.functions.Function1

internal class CallControlHeaderVisibilitySubjectSink(private val subject: BehaviorSubject<Boolean>)
  : Function1<Boolean, Unit> {
  override fun invoke(it: Boolean) = subject.onNext(it)
}
