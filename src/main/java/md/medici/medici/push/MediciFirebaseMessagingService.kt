/*
 * Handles Firebase Cloud Messaging callbacks: each new push token is passed to the UpdatePushToken
 * handler, and data messages carrying a content entry go to the in-app message executor with the
 * current time.
 */
package md.medici.medici.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.data.useCases.device.UpdatePushToken
import md.medici.medici.data.useCases.device.UpdatePushTokenHandler
import md.medici.medici.getInjector
import md.medici.medici.inapp.InAppMessageExecutor
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.currentTimeInt
import md.medici.medici.utils.extensions.retryWhenNetworkError
import timber.log.Timber

class MediciFirebaseMessagingService : FirebaseMessagingService() {
    @Inject lateinit var updatePushTokenHandler: UpdatePushTokenHandler
    @Inject lateinit var executor: InAppMessageExecutor

    override fun onCreate() {
        val injector = application.getInjector()
        // Injection runs before super.onCreate, so both lateinit fields are set before any token
        // or message callback reads them.
        injector.injectMediciFirebaseMessagingService(this)
        super.onCreate()
    }

    /**
     * Runs the token update on the io scheduler with retryWhenNetworkError(1000L) and
     * catchErrorJustComplete applied; the subscription is not kept, so nothing here waits for it
     * or cancels it.
     */
    override fun onNewToken(token: String) {
        updatePushTokenHandler
            .execute(UpdatePushToken(token))
            .retryWhenNetworkError(1000L)
            .catchErrorJustComplete(null)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Timber.d("FCM: ${message.data}")
        handleContentMessage(message)
    }

    private fun handleContentMessage(message: RemoteMessage) {
        // A message without a content key is only logged above.
        if (message.data.containsKey("content")) {
            val time = currentTimeInt()
            executor.execute(time, message.data["content"]!!).subscribe()
        }
    }
}
