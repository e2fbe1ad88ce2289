/*
 * Decides whether a notification is already on screen by looking at the tracked top activity. An
 * announcement counts only when the container activity shows the details fragment for the same
 * uid. Any other item counts when MainActivity's top fragment is the inbox. isNotificationVisible
 * checks foreground state first, so nothing counts while the app is in the background.
 */
package md.medici.medici.utils

import com.medici.R
import md.medici.medici.data.dto.notification.NotificationItem
import md.medici.medici.data.dto.notification.announcement.Announcement
import md.medici.medici.main.MainActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import md.medici.medici.main.notifications.NotificationInboxFragment
import md.medici.medici.main.notifications.announcements.AnnouncementDetailsFragment

class NotificationVisibilityChecker(
    private val appMonitor: ActivityTracker,
) {

    fun isAnnouncementVisible(notificationItem: NotificationItem): Boolean {
        if (notificationItem is NotificationItem.AnnouncementItem) {
            // The cast requires an AnnouncementItem's data to be an Announcement; any other type
            // throws ClassCastException.
            val targetAnnouncement = notificationItem.data as Announcement
            val currentActivity = appMonitor.getTopActivity()

            if (currentActivity is FragmentContainerActivity) {

                currentActivity.supportFragmentManager.findFragmentById(R.id.fragment_container)?.also { topFragment ->
                    if (topFragment is AnnouncementDetailsFragment) {
                        // A details fragment with no announcement yields null, which never equals
                        // a non-null target uid.
                        return topFragment.announcement?.announcementUid == targetAnnouncement.announcementUid
                    }
                }
            }
        } else {
            // Items that are not announcements need no id match: showing the inbox is enough.
            val currentActivity = appMonitor.getTopActivity()
            if (currentActivity is MainActivity) {
                return currentActivity.getTopFragment() is NotificationInboxFragment
            }
        }

        return false
    }

    fun isNotificationVisible(notificationItem: NotificationItem): Boolean {
        return when {
            // isForeground is compared with true, so a null value counts as background.
            appMonitor.isForeground != true -> false
            isAnnouncementVisible(notificationItem) -> true
            else -> false
        }
    }

}
