/*
 * Command to load one notification by uid, choosing cache or network through dataSource, which
 * defaults to PREFER_CACHE.
 */
package md.medici.medici.data.useCases.notifications

import io.reactivex.Observable
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.notification.NotificationItem
import md.medici.medici.data.useCases.UseCase

class GetNotification(val notificationItemUid: String, val dataSource: DataSource = DataSource.PREFER_CACHE) : UseCase<Observable<NotificationItem>>
