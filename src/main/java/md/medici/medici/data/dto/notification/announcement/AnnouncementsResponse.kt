/*
 * Wraps a list of Announcement items in a kotlinx-serializable object.
 */
package md.medici.medici.data.dto.notification.announcement

import kotlinx.serialization.Serializable

/**
 * The announcements key has no default, so decoding fails without it.
 */
@Serializable
data class AnnouncementsResponse(
    val announcements: List<Announcement>
)
