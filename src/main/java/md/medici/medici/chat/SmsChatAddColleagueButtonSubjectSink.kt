/*
 * Pushes each Boolean it is invoked with into the wrapped BehaviorSubject, whose latest value is
 * replayed to any later subscriber.
 */
package md.medici.medici.chat

import io.reactivex.subjects.BehaviorSubject
import kotlin.jvm.functions.Function1

internal class SmsChatAddColleagueButtonSubjectSink(
  private val subject: BehaviorSubject<Boolean>
) : Function1<Boolean, Unit> {
  override fun invoke(it: Boolean) = subject.onNext(it)
}
