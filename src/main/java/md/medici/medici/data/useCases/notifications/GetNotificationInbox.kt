package md.medici.medici.data.useCases.notifications

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

/**
 * Asks for one page of the notification inbox, starting at offset; the handler emits the number of
 * items in the page.
 */
class GetNotificationInbox(val offset: Int, val limit: Int) : UseCase<Observable<Int>>
