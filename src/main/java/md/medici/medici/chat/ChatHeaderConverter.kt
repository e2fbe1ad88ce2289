/*
 * Turns a chat into the header row of the message list: a group header for collegial chats,
 * otherwise a header describing the other primary user.
 */
package md.medici.medici.chat

import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.utils.Converter

class ChatHeaderConverter(
    private val avatars: Map<String, String>,
    private val availabilities: Map<String, Boolean>,
    private val currentUserId: String,
    private val smsNumber: String?,
    private val holdsEnabled: Boolean?,
    private val countryCode: CountryCode
) : Converter<Chat, ChatMessageLayout> {

    override fun convert(value: Chat): ChatMessageLayout {
        return if (value.isCollegial) {
            ChatMessageLayout.ChatGroupHeaderMessage(ChatGroupHeaderMessageViewModel(value, currentUserId, avatars))
        } else {
            // If there is no other primary user, the avatar and name become empty strings. The
            // user's boolean flags become false, and the remaining user fields are null.
            val primaryUser = value.getOtherPrimaryUser(currentUserId)

            // Only whether smsNumber is present is passed on. The collab flag is true only when
            // the current user is the chat's collab primary doctor.
            ChatMessageLayout.ChatHeaderMessage(ChatHeaderMessageViewModel(
                primaryUser?.userId?.let { avatars[it] }.orEmpty(),
                primaryUser?.userId?.let { availabilities[it] },
                primaryUser?.firstName,
                primaryUser?.prettyName.orEmpty(),
                primaryUser?.specialties?.firstOrNull(),
                primaryUser?.responseTime,
                value.isDirect,
                value.isCollab,
                primaryUser?.isPhoneUser == true,
                primaryUser?.isSupport == true,
                value.collabPrimaryDoctor?.userId == currentUserId,
                primaryUser?.isTriage == true,
                primaryUser?.pricingModel,
                smsNumber != null,
                holdsEnabled,
                countryCode))
        }
    }
}
