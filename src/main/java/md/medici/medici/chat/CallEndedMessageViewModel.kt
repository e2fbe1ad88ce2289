/*
 * Chat row model for a finished call. It holds the display props, the call duration and the
 * statement, turns the duration into words once at construction, and passes binding to a delegate.
 * The nested factory captures the data first, so the binding type is fixed later, when a delegate
 * is supplied.
 */
package md.medici.medici.chat

import md.medici.medici.call.converters.DurationFormat
import md.medici.medici.call.converters.DurationToStringConverter
import md.medici.medici.utils.ChatMessageDisplayProps
import md.medici.medici.utils.ChatMessageDisplayPropsProvider
import md.medici.medici.utils.DayIdProvider
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.recyclerView.ViewBinderDelegate

class CallEndedMessageViewModel<T : androidx.viewbinding.ViewBinding>(
  override val props: ChatMessageDisplayProps,
  val duration: Long,
  val statement: CallEndedStatement,
  val delegate: ViewBinderDelegate<T, CallEndedMessageViewModel<T>>
) : ChatMessageDisplayPropsProvider, DayIdProvider by props, ViewBinder<T> {

  /**
   * For example, 65000 ms gives "01 mins, 05 secs", because the hour count is zero.
   */
  val durationText: String = DurationToStringConverter(
    DurationFormat("%02d hours, %02d mins, %02d secs", "%02d mins, %02d secs")
  )
    .convert(duration)
  /**
   * Combines the props hash, the statement and the duration text using factor 31. It is computed
   * on first access.
   */
  val hashCode: Int by lazy {
    (props.getStableHash() * 31 +
      statement.hashCode()) * 31 +
      durationText.hashCode()
  }

  override fun bind(binding: T) {
    delegate.bind(binding, this)
  }

  class CallEndedMessageFactory(
    private val props: ChatMessageDisplayProps,
    private val duration: Long,
    private val statement: CallEndedStatement
  ) {
    fun <T : androidx.viewbinding.ViewBinding> create(delegate: ViewBinderDelegate<T, CallEndedMessageViewModel<T>>): CallEndedMessageViewModel<T> {
      return CallEndedMessageViewModel(props, duration, statement, delegate)
    }
  }

}
