package md.medici.medici.data.dto.chat

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.TypeConverters
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.Language
import md.medici.medici.data.dto.ResponseTime
import md.medici.medici.data.dto.payment.Price
import md.medici.medici.data.room.ChatEntity
import md.medici.medici.data.room.DataConverter
import md.medici.medici.data.room.EnumsConverter
import md.medici.medici.data.room.ListConverters
import md.medici.medici.utils.isPractitionersFlavor

@Serializable
@Entity(
    tableName = "ChatParticipants",
    primaryKeys = ["userId", "participantChatId"],
    foreignKeys = [
        ForeignKey(
            entity = ChatEntity::class,
            parentColumns = ["chatId"],
            childColumns = ["participantChatId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ],
    indices = [Index("participantChatId")]
)
@TypeConverters(EnumsConverter::class, ListConverters::class, DataConverter::class)
data class ChatParticipant(
    var participantChatId: String = "",
    val userId: String,
    @SerialName("firstname") val firstName: String? = null,
    @SerialName("lastname") val lastName: String? = null,
    val prettyName: String,
    val role: ChatRole? = null,
    val readPosition: Long = 0,
    val nbUnreadMessages: Long = 0,
    val isAdmin: Boolean = false,
    val isActive: Boolean = false,
    val isInitial: Boolean = false,
    val isMute: Boolean = false,
    val isPhoneUser: Boolean = false,
    val isSupport: Boolean = false,
    val language: Language? = null,
    val pricingModel: Price? = null,
    val specialties: List<String>? = null,
    val responseTime: ResponseTime? = null,
    val canEndConsultation: Boolean? = null,
    val hasPaymentIssue: Boolean? = null,
    val noPaymentInfoAllowed: Boolean? = null,
    val isTriage: Boolean = false,
    val smsSubscriptionStatus: SmsSubscriptionStatus? = null,
) : java.io.Serializable {
    val canBill: Boolean
        get() = isPractitionersFlavor() && this.canEndConsultation != false

    val hasMessages: Boolean
        get() = this.nbUnreadMessages > 0 || this.readPosition > 0

    val hasNewMessages: Boolean
        get() = this.nbUnreadMessages > 0
}
