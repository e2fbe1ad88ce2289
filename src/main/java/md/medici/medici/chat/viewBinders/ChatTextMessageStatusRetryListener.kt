/*
 * Click listener that forwards a tap on a failed message's retry text to onRetryClick on the view
 * model.
 */
package md.medici.medici.chat.viewBinders

import android.view.View
import md.medici.medici.chat.ChatTextMessageViewModel

internal class ChatTextMessageStatusRetryListener(private val model: ChatTextMessageViewModel<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        model.onRetryClick()
    }
}
