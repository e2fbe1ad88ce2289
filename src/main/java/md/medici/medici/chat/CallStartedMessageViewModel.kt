/*
 * Chat row model for a call in progress. Binding goes to a delegate that returns a Disposable, and
 * the row exposes the call's live duration as clock text.
 */
package md.medici.medici.chat

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import md.medici.medici.call.Call
import md.medici.medici.call.converters.DurationToStringConverter
import md.medici.medici.utils.ChatMessageDisplayProps
import md.medici.medici.utils.ChatMessageDisplayPropsProvider
import md.medici.medici.utils.DayIdProvider
import md.medici.medici.utils.extensions.map
import md.medici.medici.utils.recyclerView.DisposableViewBinder
import md.medici.medici.utils.recyclerView.DisposableViewBinderDelegate

class CallStartedMessageViewModel<T : androidx.viewbinding.ViewBinding>(
  override val props: ChatMessageDisplayProps,
  private val call: Call,
  private val delegate: DisposableViewBinderDelegate<T, CallStartedMessageViewModel<T>>
) : ChatMessageDisplayPropsProvider,
  DayIdProvider by props, DisposableViewBinder<T> {

  /**
   * Only the props feed this hash, so a ticking duration does not change it.
   */
  val hashCode: Int = props.getStableHash()
  override fun bind(binding: T): Disposable {
    return delegate.bind(binding, this)
  }

  fun observeDuration(): Observable<String> {
    // Each duration value is formatted with the converter's default patterns. For example, 90000
    // ms becomes "01:30".
    return call.observeDuration().map(DurationToStringConverter())
  }

}
