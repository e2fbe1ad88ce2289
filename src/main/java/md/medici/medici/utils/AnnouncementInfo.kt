/*
 * Exposes an announcement, its dismissed flag and a DayIdProvider instant; every accessor here
 * throws NullPointerException when called.
 */
package md.medici.medici.utils

import java.time.Instant
import md.medici.medici.data.dto.notification.announcement.Announcement

class AnnouncementInfo: DayIdProvider {
    fun getAnnouncement(): Announcement = throw NullPointerException()

    fun isDismissed(): Boolean = throw NullPointerException()

    override val instant: Instant?
        get() = throw NullPointerException()
}
