/*
 * Maps a notification DTO to its Room entity for a given page, using the current time when
 * createdAt is null and keeping the DTO itself in the entity.
 */
package md.medici.medici.data.room

import java.time.Instant

import md.medici.medici.data.dto.notification.NotificationItem

fun NotificationItem.toEntity(page: Int): NotificationEntity {
    return NotificationEntity(
        notificationItemUid,
        type,
        date = createdAt ?: Instant.now(),
        unread,
        false,
        page = page,
        item = this
    )
}
