/*
 * Request to open a chat by id, optionally with a notification item or shared content.
 */
package md.medici.medici.data.useCases.chat

import md.medici.medici.data.dto.SharedContent
import md.medici.medici.data.dto.notification.NotificationItem
import md.medici.medici.data.useCases.UseCase

class LaunchChatActivity(
    val chatId: String,
    val notificationItem: NotificationItem? = null,
    val sharedContent: SharedContent? = null
) : UseCase<Unit>
