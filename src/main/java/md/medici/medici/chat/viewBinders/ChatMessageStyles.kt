/*
 * Shared helpers that set a chat row's top margin and outline background from its display props,
 * so every binder calling them spaces and outlines messages alike.
 */
package md.medici.medici.chat.viewBinders

import android.view.View
import androidx.annotation.ColorRes
import com.medici.R
import md.medici.medici.utils.ChatMessageDisplayProps
import md.medici.medici.utils.setBackgroundTintColorRes
import md.medici.medici.utils.setTopMargin

object ChatMessageStyles {
    fun applyTopMargin(view: View, props: ChatMessageDisplayProps) {
        // Leading messages take the header top margin; all others take the regular one.
        view.setTopMargin(
            if (props.isLeading)
                R.dimen.chat_message_header_top_margin else
                R.dimen.chat_message_top_margin
        )
    }

    // Leading messages get the filled outline, all others the plain one
    fun applyOutlineStyle(view: View, props: ChatMessageDisplayProps, @ColorRes color: Int) {
        // Either isLeading or isLeadingBubble selects the filled drawable, and the plain outline
        // needs both to be false.
        view.setBackgroundResource(
            if (props.isLeading || props.isLeadingBubble)
                R.drawable.filled_outline_message
            else
                R.drawable.outline_message
        )
        view.setBackgroundTintColorRes(color)
    }
}
