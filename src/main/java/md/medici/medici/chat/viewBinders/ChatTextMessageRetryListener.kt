/*
 * Click listener for the failed-message error icon that forwards the tap to the view model's
 * onRetryClick.
 */
package md.medici.medici.chat.viewBinders

import android.view.View
import md.medici.medici.chat.ChatTextMessageViewModel

internal class ChatTextMessageRetryListener(private val model: ChatTextMessageViewModel<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        model.onRetryClick()
    }
}
