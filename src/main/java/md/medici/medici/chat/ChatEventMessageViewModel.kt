/*
 * Turns one system chat message into the inline event rows shown in a chat's timeline and binds
 * them to a container view. The view model wraps the message with its chat, the viewer's id and an
 * avatar map. Its items come from the companion's from, which switches on the content type and
 * appends zero or more ChatEventItemMessageViewModel rows through local helper functions. Those
 * helpers share the content, chat, context and avatar map captured from from's parameters.
 */
package md.medici.medici.chat

import android.content.Context
import com.medici.R
import java.io.Serializable
import java.time.Instant
import md.medici.medici.binding.ItemChatMessageEventContainerBinding
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatMessage
import md.medici.medici.data.dto.chat.ChatMessageContent
import md.medici.medici.data.dto.chat.ChatMessageContentType
import md.medici.medici.data.dto.chat.ChatParticipant
import md.medici.medici.data.dto.chat.ChatRole
import md.medici.medici.utils.DayIdProvider
import md.medici.medici.utils.Urls
import md.medici.medici.utils.isPatientsBuild
import md.medici.medici.utils.extensions.currentTimeInt
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.setChatEventMessage

data class ChatEventMessageViewModel(
        val context: Context,
        val message: ChatMessage,
        val chat: Chat,
        val currentUserId: String,
        val avatars: Map<String, String>
) : Serializable, DayIdProvider, ViewBinder<ItemChatMessageEventContainerBinding> {

    /**
     * Built on first read and then cached, so the rows reflect the message, chat and avatars as
     * they were at that moment.
     */
    val items: List<ChatEventItemMessageViewModel> by lazy {
        from(this.context, this.message.message.content, this.chat, this.currentUserId, this.avatars)
    }

    /**
     * Exposes the message's creation time as the instant that DayIdProvider requires.
     */
    override val instant: Instant get() = this.message.createdAt

    /**
     * Folds position, instant, content type, avatars, participants and name with the usual
     * multiply-by-31 chain, and a null type, participant list or name adds 0. It leaves out
     * context, chat and currentUserId, unlike the data class's generated hashCode, which also
     * covers context. For example, position 2 starts the chain at 62 plus the instant's hash.
     */
    fun getHashCode(): Int {
        return (((((this.message.position * 31 +
                this.instant.hashCode()) * 31 +
                (this.message.message.content.type?.hashCode() ?: 0)) * 31 +
                this.avatars.hashCode()) * 31 +
                (this.message.message.content.participants?.hashCode() ?: 0)) * 31 +
                (this.message.message.content.name?.hashCode() ?: 0))
    }

    /**
     * Hands the container view and this whole model to setChatEventMessage, which reads the rows
     * from here.
     */
    override fun bind(binding: ItemChatMessageEventContainerBinding) {
        setChatEventMessage(binding.container, this)
    }

    companion object {
        /**
         * Always returns a new list. A null or unhandled content type gives an empty list. Unlike
         * the constructor, the avatar map may be null here.
         */
        fun from(
                context: Context,
                content: ChatMessageContent,
                chat: Chat,
                currentUserId: String,
                avatars: Map<String, String>?
        ): List<ChatEventItemMessageViewModel> {
            val ret = mutableListOf<ChatEventItemMessageViewModel>()

            // Rows marked as the viewer's own never get an avatar. An entry in the avatar map wins
            // next. Otherwise a picture URL is built from the participant's role, with the current
            // time as the timestamp, so two calls can give different URLs. An unknown participant
            // or any role other than practitioner or patient yields null.
            fun getAvatarUrl(userId: String, isMine: Boolean): String? {
                if (isMine) {
                    return null
                }
                val userIdHasAvatar = avatars?.get(userId)
                if (userIdHasAvatar != null) {
                    return userIdHasAvatar
                }
                val myParticipant = chat.getChatParticipant(userId)
                var avatarUrl: String? = null
                if (myParticipant != null) {
                    val timestamp = currentTimeInt()
                    when (myParticipant.role) {
                        ChatRole.PRACTITIONER -> avatarUrl = Urls.getPractitionerPictureUrl(myParticipant.userId, timestamp)
                        ChatRole.PATIENT -> avatarUrl = Urls.getPatientPictureUrl(myParticipant.userId, timestamp)
                        else -> Unit
                    }
                }
                return avatarUrl
            }

            // Returns null for the viewer's own rows or a missing participant. A patient gets the
            // localized patient label. Any other role gets its specialties joined with
            // joinToString's default ", " separator, or null when specialties is null.
            fun getRole(participant: ChatParticipant?, isMine: Boolean): String? {
                val serialisedRoles: String? = when {
                    isMine -> null
                    participant == null -> null
                    participant.role == ChatRole.PATIENT -> context.getString(R.string.patient)
                    else -> participant.specialties?.joinToString()
                }
                return serialisedRoles
            }

            // Patient builds add nothing. Otherwise each listed participant gets one row with the
            // inactive-patient text and an avatar, and a null participant list adds no rows.
            fun addRegisteredUserMessages(messages: MutableList<ChatEventItemMessageViewModel>) {
                if (isPatientsBuild()) {
                    return
                } else {
                    for (participant in content.participants ?: emptyList()) {
                        val prettyName = participant.prettyName
                        val chatEventMessageDescription =
                                context.getString(R.string.inactive_patient_chat_inline_message)
                        val avatarUrl = getAvatarUrl(participant.userId, false)
                        messages.add(
                                ChatEventItemMessageViewModel(
                                        isMine = false,
                                        title = prettyName,
                                        message = chatEventMessageDescription,
                                        avatarUrl = avatarUrl
                                )
                        )
                    }
                }
            }

            // Same per-participant loop as the registered case, but these rows never carry an
            // avatar.
            fun addWaitingResponseMessages(messages: MutableList<ChatEventItemMessageViewModel>) {
                if (isPatientsBuild()) {
                    return
                } else {
                    for (participant in content.participants ?: emptyList()) {
                        val prettyName = participant.prettyName
                        val chatEventMessageDescription =
                                context.getString(R.string.user_waiting_response_chat_inline_message)
                        messages.add(
                                ChatEventItemMessageViewModel(
                                        isMine = false,
                                        title = prettyName,
                                        message = chatEventMessageDescription,
                                        avatarUrl = null
                                )
                        )
                    }
                }
            }

            // Both userUid and name are required, and if either is missing no row is added. The
            // title is the localized "you" for the viewer. Otherwise it is the participant's
            // prettyName, falling back to the system label when the participant or its name is
            // null.
            fun addChatRenamedMessage(messages: MutableList<ChatEventItemMessageViewModel>) {
                val userUid = content.userUid ?: return
                val name = content.name ?: return
                val myParticipant = chat.getChatParticipant(userUid)
                val isMe = userUid == currentUserId
                val nameToUse =
                        if (isMe) context.getString(R.string.you)
                        else myParticipant?.prettyName ?: context.getString(R.string.system)

                val myMessage = context.getString(R.string.named_group, name)

                messages.add(
                        ChatEventItemMessageViewModel(
                                isMe,
                                nameToUse,
                                myMessage,
                                getAvatarUrl(userUid, isMe)
                        )
                )
            }

            // Needs adminUid or adds nothing. The message depends on whether the viewer is the new
            // admin. For another admin, the name passed into the format string becomes empty when
            // that user is not a chat participant.
            fun addAdminChangedMessage(messages: MutableList<ChatEventItemMessageViewModel>) {
                val adminUid = content.adminUid ?: return
                val isMe = adminUid == currentUserId
                val myTitle = context.getString(R.string.you).capitalize()
                val myMessage =
                        if (isMe) {
                            context.getString(R.string.are_now_the_admin)
                        } else {
                            context.getString(
                                    R.string.made_name_the_admin,
                                    chat.getChatParticipant(adminUid)?.prettyName ?: ""
                            )
                        }
                messages.add(
                        ChatEventItemMessageViewModel(
                                isMine = true,
                                title = myTitle,
                                message = myMessage,
                                avatarUrl = getAvatarUrl(adminUid, isMe)
                        )
                )
            }

            // The acting user is userUid, or adminUid when userUid is null, and with neither no
            // rows are added. One row is added per listed participant, and every row has the
            // actor's title and avatar. For example, if actor A (not the viewer) adds B and viewer
            // V, B's row reads "added other" with B's name and role, and V's row reads "added
            // you".
            fun addParticipantMessages(messages: MutableList<ChatEventItemMessageViewModel>, isAdded: Boolean) {
                val userUid = content.userUid ?: content.adminUid ?: return
                val myParticipant = chat.getChatParticipant(userUid)
                val isMe = userUid == currentUserId
                content.participants?.forEach { participant ->
                    val isAction = participant.userId == userUid
                    // The title stays the same across the loop because it depends only on the
                    // actor.
                    val myName = when {
                        isMe -> context.getString(R.string.you).capitalize()
                        myParticipant != null -> myParticipant.prettyName ?: context.getString(R.string.system)
                        else -> context.getString(R.string.system)
                    }
                    // If the participant is the actor, the row is a join or a leave, and the
                    // viewer leaving gets its own wording. Otherwise the wording depends on
                    // whether the participant is the viewer or someone else.
                    val myMessage = when (isAction) {
                        true -> when (isAdded) {
                            true -> context.getString(R.string.joined_the_chat)
                            false -> when (isMe) {
                                true -> context.getString(R.string.left_group)
                                false -> context.getString(R.string.left_the_chat)
                            }
                        }
                        false -> when (participant.userId == currentUserId) {
                            true -> when (isAdded) {
                                true -> context.getString(R.string.added_you_to_group)
                                false -> context.getString(R.string.removed_you_from_group)
                            }
                            false -> context.getString(
                                    when (isAdded) {
                                        true -> R.string.added_other_to_group
                                        false -> R.string.removed_other_from_group
                                    },
                                    {
                                        val role = getRole(participant, false)
                                        when (role) {
                                            null -> participant.prettyName
                                            else -> "${participant.prettyName} - $role"
                                        }
                                    }()
                            )
                        }
                    }
                    // The role suffix describes the participant when they acted themselves, and
                    // otherwise describes the actor.
                    val myParticipantToListenFor = when (isAction) {
                        true -> participant
                        false -> myParticipant
                    }
                    messages.add(
                            ChatEventItemMessageViewModel(
                                    isMine = isMe,
                                    title = myName,
                                    message = myMessage,
                                    avatarUrl = getAvatarUrl(userUid, isMe),
                                    role = getRole(myParticipantToListenFor, isMe)?.let { " - $it" }
                            )
                    )
                }
            }

            // Dispatches on the content type, and only the six listed types add rows.
            when (content.type) {
                null -> Unit
                ChatMessageContentType.CHAT_ADMIN_CHANGED -> addAdminChangedMessage(ret)
                ChatMessageContentType.CHAT_RENAMED -> addChatRenamedMessage(ret)
                ChatMessageContentType.USER_REGISTERED -> addRegisteredUserMessages(ret)
                ChatMessageContentType.USER_WAITING_RESPONSE -> addWaitingResponseMessages(ret)
                ChatMessageContentType.USERS_JOINING -> addParticipantMessages(ret, true)
                ChatMessageContentType.USERS_LEAVING -> addParticipantMessages(ret, false)
                else -> Unit
            }

            return ret
        }
    }
}
