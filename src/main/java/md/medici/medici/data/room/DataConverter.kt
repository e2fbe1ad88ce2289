/*
 * Room type converters that store structured DTOs in single text columns as JSON, and a Uri as its
 * string form. Each type has a pair of functions. The "from" function encodes with the type's
 * kotlinx serializer, and the "to" function decodes with the same serializer. Both pass null
 * through as null, so nullable columns stay null. Every JSON pair shares one Json instance built
 * from SerializationModule.jsonConfig, so changing that config changes how existing rows are both
 * read and written.
 */
package md.medici.medici.data.room

import android.net.Uri

import androidx.room.TypeConverter

import kotlinx.serialization.json.Json

import md.medici.medici.data.dto.Location
import md.medici.medici.data.dto.Patient
import md.medici.medici.data.dto.Practitioner
import md.medici.medici.data.dto.ResponseTime
import md.medici.medici.data.dto.chat.ChatMessage
import md.medici.medici.data.dto.notification.NotificationItem
import md.medici.medici.data.dto.payment.Price
import md.medici.medici.data.dto.providerNetwork.SharedNetworks
import md.medici.medici.di.SerializationModule

object DataConverter {

    /**
     * Created once and reused by every converter. Rows written under one configuration are decoded
     * under whatever configuration is current.
     */
    private val json = Json(builderAction = SerializationModule.jsonConfig)

    /**
     * The whole message is stored as one JSON string, so SQL queries can only compare that string,
     * not its individual fields.
     */
    @TypeConverter
    @JvmStatic
    fun fromChatMessage(value: ChatMessage?): String? =
            value?.let { json.encodeToString(ChatMessage.serializer(), it) }

    /**
     * decodeFromString throws a SerializationException on malformed or mismatched JSON. The
     * exception propagates out of the Room read that loads the row.
     */
    @TypeConverter
    @JvmStatic
    fun toChatMessage(value: String?): ChatMessage? =
            value?.let { json.decodeFromString(ChatMessage.serializer(), it) }

    /**
     * Uri.toString gives back the text the Uri was parsed from, so toUri rebuilds an equal Uri.
     */
    @TypeConverter
    @JvmStatic
    fun fromUri(value: Uri?): String? = value?.toString()

    /**
     * Uri.parse does not validate its input, so any stored string yields a Uri rather than an
     * error.
     */
    @TypeConverter
    @JvmStatic
    fun toUri(value: String?): Uri? = value?.let { Uri.parse(it) }

    @TypeConverter
    @JvmStatic
    fun fromPatient(value: Patient?): String? =
            value?.let {  json.encodeToString(Patient.serializer(), it) }

    @TypeConverter
    @JvmStatic
    fun toPatient(value: String?): Patient? =
            value?.let { json.decodeFromString(Patient.serializer(), it) }

    @TypeConverter
    @JvmStatic
    fun fromPractitioner(value: Practitioner?): String? =
            value?.let {  json.encodeToString(Practitioner.serializer(), it) }

    @TypeConverter
    @JvmStatic
    fun toPractitioner(value: String?): Practitioner? =
            value?.let { json.decodeFromString(Practitioner.serializer(), it) }

    @TypeConverter
    @JvmStatic
    fun fromPrice(value: Price?): String? = value?.let { json.encodeToString(Price.serializer(), it) }

    @TypeConverter
    @JvmStatic
    fun toPrice(value: String?): Price? = value?.let { json.decodeFromString(Price.serializer(), it) }

    @TypeConverter
    @JvmStatic
    fun fromResponseTime(value: ResponseTime?): String? =
            value?.let { json.encodeToString(ResponseTime.serializer(), it) }

    @TypeConverter
    @JvmStatic
    fun toResponseTime(value: String?): ResponseTime? =
            value?.let { json.decodeFromString(ResponseTime.serializer(), it) }

    @TypeConverter
    @JvmStatic
    fun fromSharedNetworks(value: SharedNetworks?): String? =
            value?.let { json.encodeToString(SharedNetworks.serializer(), it) }

    @TypeConverter
    @JvmStatic
    fun toSharedNetworks(value: String?): SharedNetworks? =
            value?.let { json.decodeFromString(SharedNetworks.serializer(), it) }

    @TypeConverter
    @JvmStatic
    fun fromNotificationItem(value: NotificationItem?): String? =
            value?.let { json.encodeToString(NotificationItem.serializer(), it) }

    @TypeConverter
    @JvmStatic
    fun toNotificationItem(value: String?): NotificationItem? =
            value?.let { json.decodeFromString(NotificationItem.serializer(), it) }

    @TypeConverter
    @JvmStatic
    fun fromLocation(value: Location?): String? =
            value?.let { json.encodeToString(Location.serializer(), it) }

    /**
     * Location columns hold encoded JSON text, so a stored value is only usable after passing back
     * through this decoder.
     */
    @TypeConverter
    @JvmStatic
    fun toLocation(value: String?): Location? =
            value?.let { json.decodeFromString(Location.serializer(), it) }
}
