/*
 * Builds the chat statement for a waiting room that a sender has started, taking day, time and
 * sender data from the wrapped props. A title appears only when the message's info status is
 * STARTED, the join button text is always set, and drawing is handed to the supplied delegate. The
 * statement is clickable only when an onClick handler was passed.
 */
package md.medici.medici.chat

import android.view.View
import com.medici.R
import androidx.viewbinding.ViewBinding
import md.medici.medici.chat.viewBinders.StatementMood
import md.medici.medici.chat.viewBinders.StatementViewModel
import md.medici.medici.data.dto.MessageInfoStatus
import md.medici.medici.utils.ChatMessageDisplayProps
import md.medici.medici.utils.ChatMessageDisplayPropsProvider
import md.medici.medici.utils.DayIdProvider
import md.medici.medici.utils.Title
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.recyclerView.ViewBinderDelegate
import java.time.Instant

/**
 * # Waiting Room Started statements
 *
 * * Information statement saying that source has started a waiting room
 */

class WaitingRoomStartedMessageViewModel<T : ViewBinding>(
    override val props: ChatMessageDisplayProps,
    val delegate: ViewBinderDelegate<T, WaitingRoomStartedMessageViewModel<T>>,
    val isMine: Boolean? = null,
    override val onClick: ((View) -> Unit)? = null,
) : ChatMessageDisplayPropsProvider, DayIdProvider, ViewBinder<T>, StatementViewModel {
    override val hasLearnMore: Boolean = false
    override val statusText: Nothing? = null
    override val mood: StatementMood
        get() = StatementMood.WAITING_ROOM_EAGER
    private val infoStatus = props.message.message.content.infoStatus
    /**
     * Example: status STARTED with a null senderName gives the title with an empty name argument;
     * any other status gives no title.
     */
    override val titleText: Title.ResourceText? = if (infoStatus == MessageInfoStatus.STARTED) {
        Title.ResourceText(R.string.waiting_room_started, props.senderName ?: "")
    } else null

    override val isClickable: Boolean
        get() = onClick != null
    override val buttonText: Title.ResourceText = Title.ResourceText(R.string.join_room)

    override val dayTime = props
    override val dayId: Long?
        get() = props.dayId
    override val instant: Instant?
        get() = props.instant

    override fun bind(binding: T) = delegate.bind(binding, this)

    /**
     * Computed on first read and then cached.
     */
    val hashCode: Int by lazy {
        var hash = dayTime.getStableHash()
        // Each step multiplies by 31 and adds the next field's hash, and a null field adds 0, so
        // statusText never changes the result.
        hash = 31 * hash + statusText.hashCode()
        hash = 31 * hash + titleText.hashCode()
        hash = 31 * hash + instant.hashCode()
        hash
    }
}
