/*
 * Carries a referral row's props, canOpen flag and click handler for a chat list, and leaves
 * drawing to a delegate for binding type T. ReferralFactory captures the data first and builds the
 * row once a delegate is chosen.
 */
package md.medici.medici.chat

import java.time.Instant
import androidx.viewbinding.ViewBinding
import md.medici.medici.utils.ChatMessageDisplayProps
import md.medici.medici.utils.ChatMessageDisplayPropsProvider
import md.medici.medici.utils.DayIdProvider
import md.medici.medici.utils.isPatientsBuild
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.recyclerView.ViewBinderDelegate

class ReferralMessageViewModel<T : ViewBinding>(
    override val props: ChatMessageDisplayProps,
    val canOpen: Boolean,
    val delegate: ViewBinderDelegate<T, ReferralMessageViewModel<T>>,
    val onClick: () -> Unit
) : ChatMessageDisplayPropsProvider, DayIdProvider, ViewBinder<T> {

    val isPatient = isPatientsBuild()

    /**
     * The hash covers props and canOpen only, so onClick and isPatient do not affect it.
     */
    val hashCode: Int by lazy {
        var h = props.getStableHash()
        h = 31 * h + canOpen.hashCode()
        h
    }

    class ReferralFactory(
        private val props: ChatMessageDisplayProps,
        private val canOpen: Boolean,
        private val onClick: () -> Unit
    ) {
        fun <T : ViewBinding> create(
            delegate: ViewBinderDelegate<T, ReferralMessageViewModel<T>>
        ) = ReferralMessageViewModel(props, canOpen, delegate, onClick)
    }

    override val instant: Instant? get() = props.instant

    override fun bind(binding: T) {
        delegate.bind(binding, this)
    }
}
