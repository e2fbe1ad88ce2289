/*
 * Turns a Chat into the subtitle Title shown for it, choosing by chat kind. Collab chats describe
 * the other primary user, collegial chats describe the group, and any other chat describes the
 * first participant returned by getOtherChatParticipants. A participant is described by the
 * support flag first, then by role. Patients get a patient text, optionally naming the admin
 * practitioner, and practitioners get a consult price or their first specialty. isDetailed
 * switches between fuller text, such as a member count or price, and shorter text, such as a group
 * label or a scheduled-message icon. Cases that match nothing produce empty plain text.
 */
package md.medici.medici.chat

import android.content.Context
import com.medici.R
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatParticipant
import md.medici.medici.data.dto.chat.ChatRole
import md.medici.medici.utils.Converter
import md.medici.medici.utils.Title
import md.medici.medici.utils.extensions.plusIcon
import md.medici.medici.utils.isPatientsBuild

class ChatDescriptionConverter(
    private val context: Context,
    private val currentUserId: String,
    private val isDetailed: Boolean
) : Converter<Chat, Title> {

    private fun getCollabDescription(chat: Chat): Title {
        val otherUser = chat.getCollabOtherPrimaryUser()
        return otherUser
            ?.let { getParticipantDescription(chat, it) }
            ?: Title.PlainText("")
    }

    private fun getDirectDescription(chat: Chat): Title {
        return chat
            .getOtherChatParticipants(currentUserId, true)
            .firstOrNull()
            ?.let { getParticipantDescription(chat, it) }
            ?: Title.PlainText("")
    }

    /**
     * With 3 active participants, the detailed form is the group_members plural picked for 3 and
     * formatted with 3. The short form is the plain group label, whatever the count.
     */
    private fun getGroupDescription(chat: Chat): Title = if (isDetailed) {
        val memberCount = chat.activeParticipants.size
        Title.PlainText(context.resources.getQuantityString(R.plurals.group_members, memberCount, memberCount))
    } else {
        Title.ResourceText(R.string.group)
    }

    /**
     * Support is checked before role, so a support participant always gets the support label.
     * Roles other than patient and practitioner get empty text.
     */
    private fun getParticipantDescription(chat: Chat, participant: ChatParticipant): Title {
        return when {
            participant.isSupport -> Title.ResourceText(R.string.support)
            participant.role == ChatRole.PATIENT -> getPatientTitle(chat, participant)
            participant.role == ChatRole.PRACTITIONER -> getPractitionerTitle(participant)
            else -> Title.PlainText("")
        }
    }

    private fun getPatientTitle(chat: Chat, participant: ChatParticipant): Title {
        val basicTitle = when {
            chat.isCollab -> {
                // Name the admin practitioner unless it is the current user
                chat.participants.firstOrNull { it.isAdmin && it.role == ChatRole.PRACTITIONER }
                    ?.takeIf { it.userId != currentUserId }
                    ?.let {
                        context.getString(R.string.patient_of, it.prettyName)
                    } ?: context.getString(R.string.patient)
            }

            else -> context.getString(R.string.patient)
        }
        return when {
            // The scheduled-message icon is appended only in the short form and only when the chat
            // has a scheduled message uid.
            !isDetailed && chat.scheduledMessageUid != null -> {
                Title.SpannedText(basicTitle.plusIcon(context, R.drawable.ic_scheduled_message))
            }

            else -> Title.PlainText(basicTitle)
        }
    }

    private fun getPractitionerTitle(participant: ChatParticipant): Title {
        val pricingModel = participant.pricingModel
        // A price is shown only in the patients build, in detailed mode, and for a pricing model
        // that is present and not free. Otherwise the text is the first specialty, or empty when
        // there is none.
        if (isPatientsBuild() && isDetailed && pricingModel != null && pricingModel.isFree.not()) {
            return Title.PlainText(
                context.getString(
                    R.string.pricing_per_consult_format,
                    pricingModel.currency.symbol,
                    pricingModel.moneyString
                )
            )
        } else {
            return Title.PlainText(participant.specialties?.firstOrNull() ?: "")
        }
    }

    override fun convert(value: Chat): Title {
        return when {
            // Collab is checked before collegial, so a chat flagged as both is described as a
            // collab.
            value.isCollab -> getCollabDescription(value)
            value.isCollegial -> getGroupDescription(value)
            else -> getDirectDescription(value)
        }
    }
}
