/*
 * Pushes each Boolean it is invoked with into the given BehaviorSubject, which keeps and replays
 * the latest value to new subscribers.
 */
package md.medici.medici.chat

import io.reactivex.subjects.BehaviorSubject
import kotlin.jvm.functions.Function1

internal class AddColleagueButtonSubjectSink(private val subject: BehaviorSubject<Boolean>)
  : Function1<Boolean, Unit> {
  override fun invoke(it: Boolean) = subject.onNext(it)
}
