/*
 * Holds a chat push notification payload decoded with kotlinx.serialization, with both Instant
 * fields handled by InstantSerializer and meta by StringMetaSerializer. It implements
 * InAppMessageData, so it can be passed wherever in-app message data is expected.
 */
package md.medici.medici.data.dto.push

import java.time.Instant
import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.inapp.InAppMessageData
import md.medici.medici.utils.serializers.InstantSerializer
import md.medici.medici.utils.serializers.StringMetaSerializer

/**
 * chatId, timestamp and participants have no defaults, so decoding fails when they are absent;
 * every other field becomes null when its key is missing.
 */
@Serializable
data class ChatPushNotification(
    val title: String? = null,
    val body: String? = null,
    val chatId: String,
    @Serializable(with = InstantSerializer::class)
    val timestamp: Instant,
    val position: Int? = null,
    val readPosition: Int? = null,
    @Serializable(with = InstantSerializer::class)
    val lastActivityDateTime: Instant? = null,
    val region: String? = null,
    val participants: List<ChatPushNotificationParticipant>,
    val action: String? = null,
    @Serializable(with = StringMetaSerializer::class)
    val meta: ChatPushNotificationMeta? = null,
    val notify: Boolean? = null,
    val creatorUid: String? = null,
) : InAppMessageData
