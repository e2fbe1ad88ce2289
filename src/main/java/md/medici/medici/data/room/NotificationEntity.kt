/*
 * Stores one notification per id with its page and a deleted flag, which the DAO uses for soft
 * deletion. The item is stored through the converters. It implements Serializable, so Java
 * serialization also needs item to be serializable.
 */
package md.medici.medici.data.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.io.Serializable
import java.time.Instant
import md.medici.medici.data.dto.notification.NotificationItem

@Entity(tableName = "Notifications")
@TypeConverters(EnumsConverter::class, DateConverter::class, DataConverter::class)
data class NotificationEntity(
    @PrimaryKey
    val notificationId: String,
    val type: String,
    val date: Instant,
    val unread: Boolean,
    val deleted: Boolean,
    val item: NotificationItem,
    val page: Int
) : Serializable
