/*
 * On click, flips the chat activity's menu visibility, with the toggle wrapped in the activity's
 * requirePayment call.
 */
package md.medici.medici.chat

import android.view.View
import md.medici.medici.utils.extensions.toggle

class MenuToggleClickListener(
    private val activity: ChatActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.requirePayment {
            activity.menuVisibility.toggle()
        }
    }
}
