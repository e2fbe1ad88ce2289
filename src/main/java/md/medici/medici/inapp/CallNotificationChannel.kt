/*
 * Registers the "call_channel" notification channel from the constructor, with high importance,
 * lights in the accent colour, vibration and public lock-screen visibility. Because the class is a
 * Dagger singleton, this runs once per component, and on versions below Android 10 it does
 * nothing.
 */
package md.medici.medici.inapp

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.medici.R
import javax.inject.Inject
import javax.inject.Singleton
import md.medici.medici.OpenForTesting

@Singleton
@OpenForTesting
class CallNotificationChannel @Inject constructor(context: Context) {
  init {
    // The check is for Android 10, not 8, so devices on versions 8 and 9 get no call channel from
    // this class.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      val id = "call_channel"
      val name = context.getString(R.string.call_notification_channel_title)
      val description = context.getString(R.string.call_notification_channel_description)
      val importance = NotificationManager.IMPORTANCE_HIGH

      val channel = NotificationChannel(id, name, importance).apply {
        setDescription(description)
        enableLights(true)
        lightColor = context.getColor(R.color.colorAccent)
        enableVibration(true)
        vibrationPattern = longArrayOf(100, 100, 200)
        lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
      }

      NotificationManagerCompat.from(context).createNotificationChannel(channel)
    }
  }
}
