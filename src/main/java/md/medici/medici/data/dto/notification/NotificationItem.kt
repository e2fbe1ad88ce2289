/*
 * Models the items of the notification inbox as a sealed hierarchy that kotlinx.serialization
 * decodes polymorphically into three subtypes: announcement, declined payment and universal. Each
 * subtype is an immutable data class, so read() and view() return changed copies, and callers must
 * keep the returned value. Fields missing from the JSON take the constructor defaults.
 */
package md.medici.medici.data.dto.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.notification.announcement.Announcement
import md.medici.medici.data.dto.notification.universal.UniversalNotificationData
import md.medici.medici.data.dto.push.PushNotificationMeta
import md.medici.medici.utils.serializers.InstantSerializer
import java.time.Instant

/**
 * An item of the notification inbox. The JSON "type" field picks the subtype (its SerialName),
 * and [type] gives the same name back.
 */
@Serializable
sealed class NotificationItem : PushNotificationMeta, java.io.Serializable {
    /**
     * When a chat message replies to an announcement item, ChatAnnouncementData.from pairs this
     * uid with the announcement's uid.
     */
    abstract val notificationItemUid: String
    /**
     * Null when the server leaves it out. It is decoded with InstantSerializer in each subtype.
     */
    abstract val createdAt: Instant?
    abstract val unread: Boolean
    /**
     * Has three states: null when the server omits it, and view() sets it to true.
     */
    abstract val viewed: Boolean?
    abstract val data: NotificationItemData?

    /**
     * The subtype's wire name.
     */
    val type: String
        get() = when (this) {
            is AnnouncementItem -> AnnouncementItem.TYPE
            is DeclinedPaymentItem -> DeclinedPaymentItem.TYPE
            is UniversalItem -> UniversalItem.TYPE
        }

    /**
     * A copy marked as read.
     */
    abstract fun read(): NotificationItem

    /**
     * A copy marked as viewed.
     */
    abstract fun view(): NotificationItem

    /**
     * The SerialName uses the companion's TYPE, so the JSON discriminator and the type property
     * share one constant.
     */
    @Serializable
    @SerialName(AnnouncementItem.TYPE)
    data class AnnouncementItem(
        override val notificationItemUid: String,
        @Serializable(with = InstantSerializer::class)
        override val createdAt: Instant? = null,
        override val unread: Boolean = false,
        override val viewed: Boolean? = null,
        override val data: Announcement? = null
    ) : NotificationItem() {
        /**
         * Only unread changes: an item with unread = true and viewed = null becomes unread = false
         * and viewed = null.
         */
        override fun read() = copy(unread = false)

        override fun view() = copy(viewed = true)

        companion object {
            const val TYPE = "announcement"
        }
    }

    @Serializable
    @SerialName(DeclinedPaymentItem.TYPE)
    data class DeclinedPaymentItem(
        override val notificationItemUid: String,
        @Serializable(with = InstantSerializer::class)
        override val createdAt: Instant? = null,
        override val unread: Boolean = false,
        override val viewed: Boolean? = null
    ) : NotificationItem() {
        /**
         * A declined payment has no payload. This getter has no backing field, so it is never
         * serialized.
         */
        override val data: NotificationItemData?
            get() = null

        override fun read() = copy(unread = false)

        override fun view() = copy(viewed = true)

        companion object {
            const val TYPE = "declined_payment"
        }
    }

    /**
     * Its payload is decoded as UniversalNotificationData.
     */
    @Serializable
    @SerialName(UniversalItem.TYPE)
    data class UniversalItem(
        override val notificationItemUid: String,
        @Serializable(with = InstantSerializer::class)
        override val createdAt: Instant? = null,
        override val unread: Boolean = false,
        override val viewed: Boolean? = null,
        override val data: UniversalNotificationData? = null
    ) : NotificationItem() {
        override fun read() = copy(unread = false)

        override fun view() = copy(viewed = true)

        companion object {
            const val TYPE = "universal"
        }
    }
}
