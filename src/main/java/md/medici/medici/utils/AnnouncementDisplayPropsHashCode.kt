/*
 * Computes a hash from an announcement's uid, its optional instant (0 when null) and its dismissed
 * flag, combined with multiplier 31.
 */
package md.medici.medici.utils

internal class AnnouncementDisplayPropsHashCode(private val announcementInfo: AnnouncementInfo) : () -> Int {
    override fun invoke() =
        (announcementInfo.getAnnouncement().announcementUid.hashCode() * 31 + (announcementInfo.instant?.hashCode()
            ?: 0)) * 31 + announcementInfo.isDismissed().hashCode()
}
