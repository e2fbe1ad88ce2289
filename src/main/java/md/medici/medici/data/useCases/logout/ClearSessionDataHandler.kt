/*
 * Wipes the state kept for the signed-in user: analytics traits, in-memory models, stored auth,
 * app and user data, queued work, caches, chat sockets and files, launcher shortcuts, cookies, the
 * HTTP disk cache, the database, document files and the Firebase instance id. The in-memory and
 * preference clears run synchronously on the caller's thread. The disk-bound steps are handed to
 * the IO scheduler and may still be running when execute returns. Errors in that background block
 * never reach the caller.
 */
package md.medici.medici.data.useCases.logout

import android.content.Context
import android.webkit.CookieManager
import androidx.core.content.pm.ShortcutManagerCompat
import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject
import md.medici.medici.analytics.Analytics
import md.medici.medici.chat.ChatFilesManager
import md.medici.medici.data.cache.KeyValueCache
import md.medici.medici.data.models.ChatMessagesModel
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.data.models.DocumentFileStorage
import md.medici.medici.data.models.InboxModel
import md.medici.medici.data.models.NoOpModel
import md.medici.medici.data.models.PetsModel
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.room.MediciDatabase
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.storage.UserDataStorage
import md.medici.medici.data.sync.SyncCoordinator
import md.medici.medici.data.task.TaskManager
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.chat.ChatWebSocketsClosing
import md.medici.medici.data.useCases.chat.ChatWebSocketsClosingHandler
import md.medici.medici.data.useCases.token.RefreshTokenWorker
import md.medici.medici.di.scopes.ApiCall
import md.medici.medici.inapp.InAppMessageManager
import md.medici.medici.utils.extensions.catchErrorJustComplete
import okhttp3.Cache
import timber.log.Timber

class ClearSessionDataHandler @Inject constructor(
    private val profileModel: ProfileModel,
    private val inboxModel: InboxModel,
    private val contactsModel: ContactsModel,
    private val announcementModel: NoOpModel,
    private val chatMessagesModel: ChatMessagesModel,
    private val petsModel: PetsModel,
    private val authStorage: md.medici.medici.data.storage.AuthStorage,
    private val appDataStorage: AppDataStorage,
    private val userDataStorage: UserDataStorage,
    private val inAppMessageManager: InAppMessageManager,
    private val refreshTokenWorker: RefreshTokenWorker,
    private val appSynchronizer: SyncCoordinator,
    private val taskManager: TaskManager,
    private val cache: KeyValueCache,
    private val database: MediciDatabase,
    @ApiCall private val diskCache: Cache,
    private val documentFileStorage: DocumentFileStorage,
    private val chatFilesManager: ChatFilesManager,
    private val closeWebSocketsHandler: ChatWebSocketsClosingHandler,
    private val analytics: Analytics,
    private val context: Context
) : UseCaseHandler<Unit, ClearSessionData> {

    override fun execute(useCase: ClearSessionData) {
        analytics.resetTraits()
        profileModel.clear()
        inboxModel.clearInboxLoaded()
        contactsModel.clear()
        announcementModel.reset()
        chatMessagesModel.clear()
        petsModel.clear()
        authStorage.clearData()
        appDataStorage.clearData()
        userDataStorage.clearData()
        inAppMessageManager.clearAll()
        refreshTokenWorker.clearActiveCall()
        appSynchronizer.clear()
        taskManager.cancelAll()
        cache.clear()
        chatFilesManager.clear()
        closeWebSocketsHandler.execute(ChatWebSocketsClosing())

        // Shortcut removal can throw, and runCatching discards the failure so the remaining
        // cleanup still runs.
        runCatching { ShortcutManagerCompat.removeAllDynamicShortcuts(context) }

        // Disk-bound cleanup runs off the calling thread; its errors are swallowed.
        Observable.fromCallable {
            // Passing null skips the completion callback, and the flush further down writes the
            // cookie store to disk.
            CookieManager.getInstance().removeAllCookies(null)
            try {
                // Only an IOException from eviction is caught and logged, so the later steps
                // continue; any other exception ends the block early.
                diskCache.evictAll()
            } catch (e: IOException) {
                Timber.e(e, "Error while clearing cache")
            }
            CookieManager.getInstance().flush()
            // Room's clearAllTables refuses to run on the main thread, one reason this work is on
            // Schedulers.io; an exception here skips the document file and Firebase steps.
            database.clearAllTables()
            documentFileStorage.deleteFiles()
            // Deleting the instance id is a blocking call that can throw, and runCatching keeps
            // that failure out of the stream.
            FirebaseInstanceId.getInstance().let { instance ->
                runCatching { instance.deleteInstanceId() }
            }
        }
            .subscribeOn(Schedulers.io())
            .catchErrorJustComplete(null)
            .subscribe()
    }
}
