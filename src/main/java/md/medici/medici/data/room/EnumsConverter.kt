/*
 * Converts each of the app's status, role and type enums to and from a plain text column for Room.
 * Writing a value runs kotlinx.serialization's JSON encoder and strips the surrounding quotes, so
 * the column holds the enum's serial name. Reading wraps the text in quotes again and decodes it.
 * Because both directions go through the same serializer, renaming a constant's serial name leaves
 * earlier rows unreadable, and those rows then come back as null instead of failing the query.
 */
package md.medici.medici.data.room

import androidx.room.TypeConverter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import md.medici.medici.data.dto.Currency
import md.medici.medici.data.dto.Language
import md.medici.medici.data.dto.MessageStatus
import md.medici.medici.data.dto.chat.ChatMessageContentType
import md.medici.medici.data.dto.chat.ChatRole
import md.medici.medici.data.dto.chat.ChatType
import md.medici.medici.data.dto.chat.SmsSubscriptionStatus
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.data.dto.contacts.ContactStatus
import md.medici.medici.data.dto.contacts.ContactType
import md.medici.medici.data.dto.payment.PaymentStatus
import timber.log.Timber

object EnumsConverter {

    /**
     * Null passes through as a null column. For a constant whose serial name is A, encodeToString
     * yields the three-character text "A" with its quotes, and removeSurrounding trims it to A.
     * Every other from method repeats this for its own enum.
     */
    @TypeConverter
    @JvmStatic
    fun fromChatRole(value: ChatRole?): String? = value?.let { Json.encodeToString(it).removeSurrounding("\"") }

    @TypeConverter
    @JvmStatic
    fun fromChatType(value: ChatType?): String? = value?.let { Json.encodeToString(it).removeSurrounding("\"") }

    @TypeConverter
    @JvmStatic
    fun fromContactRole(value: ContactRole?): String? = value?.let { Json.encodeToString(it).removeSurrounding("\"") }

    @TypeConverter
    @JvmStatic
    fun fromContactStatus(value: ContactStatus?): String? = value?.let { Json.encodeToString(it).removeSurrounding("\"") }

    @TypeConverter
    @JvmStatic
    fun fromContactType(value: ContactType?): String? = value?.let { Json.encodeToString(it).removeSurrounding("\"") }

    @TypeConverter
    @JvmStatic
    fun fromCurrency(value: Currency?): String? = value?.let { Json.encodeToString(it).removeSurrounding("\"") }

    @TypeConverter
    @JvmStatic
    fun fromLanguage(value: Language?): String? = value?.let { Json.encodeToString(it).removeSurrounding("\"") }

    @TypeConverter
    @JvmStatic
    fun fromMessageContentType(value: ChatMessageContentType?): String? = value?.let { Json.encodeToString(it).removeSurrounding("\"") }

    @TypeConverter
    @JvmStatic
    fun fromMessageStatus(value: MessageStatus?): String? = value?.let { Json.encodeToString(it).removeSurrounding("\"") }

    @TypeConverter
    @JvmStatic
    fun fromPaymentStatus(value: PaymentStatus?): String? = value?.let { Json.encodeToString(it).removeSurrounding("\"") }

    @TypeConverter
    @JvmStatic
    fun fromSmsSubscriptionStatus(value: SmsSubscriptionStatus?): String? = value?.let { Json.encodeToString(it).removeSurrounding("\"") }

    /**
     * Room picks converters by their parameter and return types, not by name. So the method names
     * mean nothing to Room, and each to method must mirror the from method of the same enum.
     */
    @TypeConverter
    @JvmStatic
    fun toChatRole(value: String?): ChatRole? = value?.let {
        try {
            // The stored text is bare, so it is quoted back into a JSON string literal before
            // decoding; passing A straight to the decoder would not parse as a JSON string.
            Json.decodeFromString<ChatRole?>("\"${value}\"")
        } catch (e: Exception) {
            // An unknown or malformed name, such as one left over from a removed constant, throws
            // inside decodeFromString. It is logged and mapped to null, so the entity field reads
            // as null rather than crashing the query.
            Timber.e(e, "cannot find enum for $value")
            null
        }

    }

    @TypeConverter
    @JvmStatic
    fun toChatType(value: String?): ChatType? = value?.let {
        try {
            Json.decodeFromString<ChatType?>("\"${value}\"")
        } catch (e: Exception) {
            Timber.e(e, "cannot find enum for $value")
            null
        }

    }

    @TypeConverter
    @JvmStatic
    fun toContactRole(value: String?): ContactRole? = value?.let {
        try {
            Json.decodeFromString<ContactRole?>("\"${value}\"")
        } catch (e: Exception) {
            Timber.e(e, "cannot find enum for $value")
            null
        }

    }

    @TypeConverter
    @JvmStatic
    fun toContactStatus(value: String?): ContactStatus? = value?.let {
        try {
            Json.decodeFromString<ContactStatus?>("\"${value}\"")
        } catch (e: Exception) {
            Timber.e(e, "cannot find enum for $value")
            null
        }

    }

    @TypeConverter
    @JvmStatic
    fun toContactType(value: String?): ContactType? = value?.let {
        try {
            Json.decodeFromString<ContactType?>("\"${value}\"")
        } catch (e: Exception) {
            Timber.e(e, "cannot find enum for $value")
            null
        }

    }

    @TypeConverter
    @JvmStatic
    fun toCurrency(value: String?): Currency? = value?.let {
        try {
            Json.decodeFromString<Currency?>("\"${value}\"")
        } catch (e: Exception) {
            Timber.e(e, "cannot find enum for $value")
            null
        }

    }

    /**
     * Named unlike the other readers, but Room binds it by its String-to-Language signature, so
     * renaming it affects no entity.
     */
    @TypeConverter
    @JvmStatic
    fun toLanguages(value: String?): Language? = value?.let {
        try {
            Json.decodeFromString<Language?>("\"${value}\"")
        } catch (e: Exception) {
            Timber.e(e, "cannot find enum for $value")
            null
        }

    }

    @TypeConverter
    @JvmStatic
    fun toMessageContentType(value: String?): ChatMessageContentType? = value?.let {
        try {
            Json.decodeFromString<ChatMessageContentType?>("\"${value}\"")
        } catch (e: Exception) {
            Timber.e(e, "cannot find enum for $value")
            null
        }

    }

    @TypeConverter
    @JvmStatic
    fun toMessageStatus(value: String?): MessageStatus? = value?.let {
        try {
            Json.decodeFromString<MessageStatus?>("\"${value}\"")
        } catch (e: Exception) {
            Timber.e(e, "cannot find enum for $value")
            null
        }

    }

    @TypeConverter
    @JvmStatic
    fun toPaymentStatus(value: String?): PaymentStatus? = value?.let {
        try {
            Json.decodeFromString<PaymentStatus?>("\"${value}\"")
        } catch (e: Exception) {
            Timber.e(e, "cannot find enum for $value")
            null
        }

    }

    @TypeConverter
    @JvmStatic
    fun toSmsSubscriptionStatus(value: String?): SmsSubscriptionStatus? = value?.let {
        try {
            // Same quoting and null-on-failure rule as the other readers; a caller that gets null
            // cannot tell a null column from an unrecognized stored name.
            Json.decodeFromString<SmsSubscriptionStatus?>("\"${value}\"")
        } catch (e: Exception) {
            Timber.e(e, "cannot find enum for $value")
            null
        }

    }


}
