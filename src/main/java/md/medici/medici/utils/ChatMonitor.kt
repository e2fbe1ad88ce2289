package md.medici.medici.utils

import md.medici.medici.call.CallActivity
import md.medici.medici.chat.ChatActivity

/**
 * # ChatMonitor
 * Monitors and manages chat activities within the application.
 *
 * ## Usage
 * Use ChatMonitor to control and monitor the chat activities within the app. It enables bringing
 * a chat to the top of the activity stack based on the chat ID.
 *
 * ## Parameters
 * @param appMonitor: [ActivityTracker] - The tracker for application activities.
 *
 * ## Note
 * The [bringChatToTop] function is used to bring a chat to the top of the activity stack. It first
 * checks if the chat is present in the activity stack and then brings it to the top.
 *
 * The [isChatOnTop] function checks if the chat is currently on top of the activity stack.
 *
 * The [isChatVisible] function checks if the chat is currently visible to the user.
 *
 * @see ActivityTracker
 */
class ChatMonitor(
    private val appMonitor: ActivityTracker
) {

    /**
     * ## bringCallToTop
     * Brings the call of a chat to the top of the activity stack based on the chat ID.
     *
     * @param chatId: [String] - The ID of the chat whose call should be brought to top.
     * @return [Boolean] - True if the call was found and brought to top, otherwise false.
     */
    fun bringCallToTop(chatId: String): Boolean {
        // Only CallActivity entries match. A ChatActivity with the same chatId does not count
        // here.
        val isChatInStack = appMonitor
            .getActivities()
            .any { (it as? CallActivity)?.chatId == chatId }

        // The finish step runs only when a matching entry exists. The result reports whether a
        // match was found before finishing.
        return if (isChatInStack) {
            appMonitor.finishActivitiesUntil { activity ->
                (activity as? CallActivity)?.chatId == chatId
            }
            true
        } else {
            false
        }
    }

    /**
     * ## bringChatToTop
     * Brings a chat to the top of the activity stack based on the chat ID.
     *
     * @param chatId: [String] - The ID of the chat to bring to top.
     * @return [Boolean] - True if the chat was found and brought to top, otherwise false.
     *
     * @see ActivityTracker.getActivities
     * @see ActivityTracker.finishActivitiesUntil
     */
    fun bringChatToTop(
        chatId: String
    ): Boolean {
        // Only ChatActivity entries match. A CallActivity for the same chat is ignored.
        val isChatInStack = appMonitor
            .getActivities()
            .any { (it as? ChatActivity)?.chatId == chatId }

        // Same gate as for calls: without a matching chat, nothing is finished and false is
        // returned.
        return if (isChatInStack) {
            appMonitor.finishActivitiesUntil { activity ->
                (activity as? ChatActivity)?.chatId == chatId
            }
            true
        } else {
            false
        }
    }

    /**
     * ## isChatOnTop
     * Checks if a chat is currently on top of the activity stack.
     *
     * @param chatId: [String] - The ID of the chat to check.
     * @return [Boolean] - True if the chat is on top, otherwise false.
     *
     * @see ActivityTracker.getTopActivity
     */
    fun isChatOnTop(
        chatId: String
    ): Boolean {
        // Gives false when there is no top activity, or when it is not a ChatActivity.
        return (appMonitor.getTopActivity() as? ChatActivity)?.chatId == chatId
    }

    /**
     * ## isChatVisible
     * Checks if a chat is visible to the user.
     *
     * @param chatId: [String] - The ID of the chat to check.
     * @return [Boolean] - True if the chat is visible, otherwise false.
     *
     * @see isChatOnTop
     * @see ActivityTracker.isForeground
     */
    fun isChatVisible(
        chatId: String
    ): Boolean {
        // Being on top is not enough. The app must also be in the foreground, so a backgrounded
        // app always gives false.
        return appMonitor.isForeground && isChatOnTop(chatId)
    }
}
