package md.medici.medici.push

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import com.medici.R
import md.medici.backend.PushMessage
import md.medici.medici.AppTest
import md.medici.medici.boarding.start.StartDecisionActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Base of the push tests: a patient logs in on this device as a user does (the screens kept, so the
 * app can be sent to the background), then pushes that the backend sent are handed to the app's
 * push service.
 */
abstract class PushSteps : AppTest() {

    private val screens = ArrayList<ActivityController<out Activity>>()


    /** Opens the screen that [intent] names and keeps it, so that it can be left later. */
    fun <T : Activity> show(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()
    }

    /** Registers and logs in a patient from the launcher; returns its uid once the backend has its push token. */
    fun loggedInPatient(email: String = "ann@example.com", password: String = "Secret123"): String {
        register(email, password)
        return logInPatient(email, password)
    }

    /** Logs in a registered patient from the launcher; returns its uid once the backend has its push token. */
    fun logInPatient(email: String, password: String): String {
        val start = show<Activity>(Intent(application, StartDecisionActivity::class.java))
        val welcome = show<Activity>(nextStarted(start))
        welcome.findViewById<View>(R.id.log_in_button)!!.performClick()
        val login = show<Activity>(nextStarted(welcome))
        login.logIn(email, password)
        nextStarted(login)
        val uid = backend.userIdOf(email)!!
        waitFor { backend.pushTokenOf(uid) != null }
        return uid
    }

    /** The user leaves the app (home key): every screen shown is paused and stopped. */
    fun toBackground() {
        screens.reversed().forEach { if (!it.get().isFinishing) it.pause().stop() else it.pause().stop().destroy() }
        waitFor { true }
    }

    /** The chat of [practitionerUid] with [patientUid], opened by the practitioner on the backend. */
    fun chatWith(practitionerUid: String, patientUid: String): String = synchronized(backend.lock) {
        backend.openChat(backend.user(practitionerUid), listOf(backend.user(patientUid))).id
    }

    /** The last push the backend sent to [uid] whose content has [text], once it has sent one. */
    fun lastPush(uid: String, text: String): PushMessage {
        waitFor { backend.pushes.any { it.userUid == uid && it.data["content"]!!.contains(text) } }
        return backend.pushes.last { it.userUid == uid && it.data["content"]!!.contains(text) }
    }

    /** Hands [push] to the app's push service as the push transport does. */
    fun deliver(push: PushMessage) {
        val service = Robolectric.buildService(MediciFirebaseMessagingService::class.java).create().get()
        val message = RemoteMessage.Builder(push.pushToken).apply { push.data.forEach { (key, value) -> addData(key, value) } }.build()
        service.onMessageReceived(message)
    }

    /** The notifications the app shows (the system's notification manager). */
    fun manager() = shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * A logged-in patient's app is in the background when Dr. Ana Lopez calls her in their chat: the call's
     * push is delivered and its notification shown. Returns the chat id and that notification.
     */
    fun incomingCallInBackground(): Pair<String, Notification> {
        val patient = loggedInPatient()
        val chatId = chatWith("pr-ana-lopez", patient)
        toBackground()
        backend.startCallAs("pr-ana-lopez", chatId)
        deliver(lastPush(patient, "twilio-call-started"))
        waitFor { manager().getNotification("INCOMING_CALL", chatId.hashCode()) != null }
        return chatId to manager().getNotification("INCOMING_CALL", chatId.hashCode())
    }

    /** The notifications the app shows now. */
    fun notifications(): List<Notification> = manager().allNotifications

    /** The notification shown with [title], once the app shows it. */
    fun notificationTitled(title: String): Notification {
        waitFor { notifications().any { it.title == title } }
        return notifications().first { it.title == title }
    }

    val Notification.title: String? get() = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
    val Notification.text: String? get() = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    /**
     * Waits until [counted] (a [count] of the app's database) gives [expected], asking at most twice a
     * second: a reader holding the file as often as the looper turns would keep the app's writes out.
     */
    fun waitForCount(expected: Int, counted: () -> Int) {
        var last = 0L
        waitFor(20_000) {
            val now = System.currentTimeMillis()
            now - last >= 500 && counted().also { last = now } == expected
        }
    }

    /** The number that [sql] counts in the app's own database (0 before the app made it). */
    fun count(sql: String, vararg args: String): Int {
        val file = application.getDatabasePath("medici-db")
        if (!file.exists()) return 0
        val db = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        return try {
            db.rawQuery(sql, args).use { if (it.moveToFirst()) it.getInt(0) else 0 }
        } catch (e: android.database.sqlite.SQLiteException) {
            0
        } finally {
            db.close()
        }
    }
}
