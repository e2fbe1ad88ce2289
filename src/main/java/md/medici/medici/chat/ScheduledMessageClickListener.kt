/*
 * On click, after the activity's requirePayment call, opens the scheduled message screen for the
 * current chat. It takes the first chat from the view model's observeChat stream and passes its
 * chatId to startFragmentContainerActivity with the SCHEDULED_MESSAGE item.
 */
package md.medici.medici.chat

import android.view.View
import io.reactivex.rxkotlin.addTo
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.main.fragmentContainer.startFragmentContainerActivity

class ScheduledMessageClickListener(
    private val activity: ChatActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.requirePayment {
            // take(1) completes after one chat, so later chat updates do not open the screen
            // again; the disposable is added to the activity's set so the activity can dispose it.
            activity.viewModel.observeChat()
                .take(1)
                .subscribe { chat ->
                    startFragmentContainerActivity(
                        FragmentContainerActivityStartItem.SCHEDULED_MESSAGE,
                        activity,
                        chat.chatId
                    )
                }
                .addTo(activity.disposables)
        }
    }
}
