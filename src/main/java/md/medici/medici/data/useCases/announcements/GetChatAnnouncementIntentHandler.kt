/*
 * Turns a chat announcement into an Intent: it looks up the announcement's notification item
 * through GetNotificationHandler and passes that item to FragmentContainerActivity.createIntent.
 */
package md.medici.medici.data.useCases.announcements

import android.content.Intent
import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.notifications.GetNotification
import md.medici.medici.data.useCases.notifications.GetNotificationHandler
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem

/**
 * Loads the announcement's notification item (cache first) and builds the intent of its details
 * screen.
 */
class GetChatAnnouncementIntentHandler @Inject constructor(
        private val getNotificationHandler: GetNotificationHandler
) : UseCaseHandler<Observable<Intent>, GetChatAnnouncementIntent> {

    override fun execute(useCase: GetChatAnnouncementIntent): Observable<Intent> {
        // take(1) keeps only the first item emitted, so the result gives at most one intent and
        // then completes. If the lookup emits nothing, no intent is emitted.
        return getNotificationHandler.execute(GetNotification(useCase.data.notificationItemUid))
                .take(1)
                .map {
                    // The loaded item itself goes along with the ANNOUNCEMENT_DETAILS start item.
                    FragmentContainerActivity.createIntent(useCase.context,
                            FragmentContainerActivityStartItem.ANNOUNCEMENT_DETAILS, it)
                }
    }
}
