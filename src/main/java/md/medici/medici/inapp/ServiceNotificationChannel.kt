/*
 * Registers the "service_channel" notification channel from the constructor on Android 8 and
 * later. The channel has high importance, lights in the primary colour, vibration, a launcher
 * badge and public lock-screen visibility. Because the class is a Dagger singleton, registration
 * runs when the graph first builds it.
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
class ServiceNotificationChannel @Inject constructor(context: Context) {
  init {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val id = "service_channel"
      val name = context.getString(R.string.notification_channel_title)
      val description = context.getString(R.string.notification_channel_description)
      val importance = NotificationManager.IMPORTANCE_HIGH

      val channel = NotificationChannel(id, name, importance).apply {
        setDescription(description)
        enableLights(true)
        lightColor = context.getColor(R.color.colorPrimary)
        enableVibration(true)
        // Android reads this pattern as off, then on: wait 200 ms, then vibrate for 200 ms.
        vibrationPattern = longArrayOf(200, 200)
        lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
        setShowBadge(true)
      }

      NotificationManagerCompat.from(context).createNotificationChannel(channel)
    }
  }
}
