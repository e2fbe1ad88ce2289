package md.medici.medici.data.useCases.chat

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import md.medici.medici.chat.ChatActivity
import md.medici.medici.data.dto.chat.ChatAnnouncementData
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.utils.ActivityTracker
import md.medici.medici.utils.ChatMonitor

class LaunchChatActivityHandler @Inject constructor(
    private val context: Context,
    private val appMonitor: ActivityTracker,
    private val chatMonitor: ChatMonitor
) : UseCaseHandler<Unit, LaunchChatActivity> {

    /**
     * A chat already in the activity stack is brought back to the top, unless shared content or an
     * announcement has to be handed to it; otherwise a new ChatActivity is started from the top
     * activity, or as a new task when the app shows none.
     */
    override fun execute(useCase: LaunchChatActivity) {
        val announcementData = useCase.notificationItem?.let { ChatAnnouncementData.from(it) }
        if (useCase.sharedContent == null && announcementData == null &&
            chatMonitor.bringChatToTop(useCase.chatId)
        ) {
            return
        }
        val topActivity = appMonitor.getTopActivity()
        val intent = ChatActivity.newIntent(
            topActivity ?: context,
            useCase.chatId,
            useCase.sharedContent,
            announcementData
        )
        if (topActivity != null) {
            topActivity.startActivity(intent)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
