/*
 * Command that asks for a notification to be marked as viewed.
 */
package md.medici.medici.data.useCases.notifications

import io.reactivex.Observable
import md.medici.medici.data.dto.notification.NotificationItem
import md.medici.medici.data.useCases.UseCase

class ViewNotification(val notification: NotificationItem) : UseCase<Observable<Unit>>
