package md.medici.medici.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.google.firebase.messaging.RemoteMessage
import md.medici.backend.PushMessage
import md.medici.medici.AppTest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Steps of the push tests: a patient logged in on this device, pushes handed to the app's service. */

/** Registers and logs in a patient from the login screen; returns its uid once the backend has its push token. */
fun AppTest.loggedInPatient(email: String = "ann@example.com", password: String = "Secret123"): String {
    register(email, password)
    val login = openLogin()
    login.logIn(email, password)
    nextStarted(login)
    val uid = backend.userIdOf(email)!!
    waitFor { backend.pushTokenOf(uid) != null }
    return uid
}

/** The chat of [practitionerUid] with [patientUid], opened by the practitioner on the backend. */
fun AppTest.chatWith(practitionerUid: String, patientUid: String): String = synchronized(backend.lock) {
    backend.openChat(backend.user(practitionerUid), listOf(backend.user(patientUid))).id
}

/** The last push the backend sent to [uid] that satisfies [which], once it has sent one. */
fun AppTest.lastPush(uid: String, which: (PushMessage) -> Boolean = { true }): PushMessage {
    waitFor { backend.pushes.any { it.userUid == uid && which(it) } }
    return backend.pushes.last { it.userUid == uid && which(it) }
}

/** Hands [push] to the app's push service as the push transport does. */
fun AppTest.deliver(push: PushMessage) {
    val service = Robolectric.buildService(MediciFirebaseMessagingService::class.java).create().get()
    val message = RemoteMessage.Builder(push.pushToken).apply { push.data.forEach { (key, value) -> addData(key, value) } }.build()
    service.onMessageReceived(message)
}

/** The notifications the app shows now. */
fun AppTest.notifications(): List<Notification> =
    shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

/** The notification shown with [title], once the app shows it. */
fun AppTest.notificationTitled(title: String): Notification {
    waitFor { notifications().any { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == title } }
    return notifications().first { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == title }
}

/** Number of rows that [sql] counts in the app's own database. */
fun AppTest.countRows(sql: String, vararg args: String): Int {
    val file = application.getDatabasePath("medici-db")
    if (!file.exists()) return 0
    val db = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
    try {
        return db.rawQuery(sql, args).use { if (it.moveToFirst()) it.getInt(0) else 0 }
    } catch (e: android.database.sqlite.SQLiteException) {
        return 0
    } finally {
        db.close()
    }
}
