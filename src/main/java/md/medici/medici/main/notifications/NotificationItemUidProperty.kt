/*
 * Exposes NotificationItem's uid property as its own class by delegating KProperty1 to that
 * property reference.
 */
package md.medici.medici.main.notifications

import kotlin.reflect.KProperty1
import md.medici.medici.data.dto.notification.NotificationItem

class NotificationItemUidProperty : KProperty1<NotificationItem, String> by NotificationItem::notificationItemUid
