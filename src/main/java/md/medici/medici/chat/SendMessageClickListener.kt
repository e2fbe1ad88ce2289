/*
 * On click, inside requirePayment, sets the activity to scroll to the last position, then
 * subscribes to the view model's addMessage with the activity's error handler, keeping the
 * disposable in the activity's set.
 */
package md.medici.medici.chat

import android.view.View
import io.reactivex.rxkotlin.addTo

class SendMessageClickListener(
    private val activity: ChatActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.requirePayment {
            activity.shouldScrollToLastPosition = true
            activity.viewModel.addMessage(activity.errorHandler).subscribe()
                .addTo(activity.disposables)
        }
    }
}
