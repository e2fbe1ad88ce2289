/*
 * Provides the shared notification setup for in-app message handlers and the handle contract that
 * each subclass implements. A subclass calls notificationBuilder to get a preconfigured builder
 * that auto-cancels, adds its own intents and actions, then builds and posts it.
 */
package md.medici.medici.inapp.handlers

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.medici.R
import io.reactivex.Observable
import md.medici.files.toBitmap
import md.medici.medici.data.dto.inapp.InAppMessage

abstract class BaseMessageHandler {

    /**
     * Returns the builder before it is built, so callers can still attach intents. The channel
     * defaults to service_channel and the visibility defaults to public.
     */
    fun notificationBuilder(
        context: Context,
        message: InAppMessage,
        defaultBodyRes: Int,
        visibility: Int = NotificationCompat.VISIBILITY_PUBLIC,
        channelId: String = "service_channel"
    ): NotificationCompat.Builder {
        // A null body falls back to the string resource. The same text fills both the collapsed
        // line and the big-text style.
        val body = message.body ?: context.getString(defaultBodyRes)
        return NotificationCompat.Builder(context, channelId)
            .setContentTitle(message.title)
            .setContentText(body)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(body)
            )
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(
                ContextCompat.getDrawable(context, R.drawable.ic_logo_medici)
                    ?.toBitmap()
            )
            .setColor(ContextCompat.getColor(context, R.color.colorAccent))
            .setDefaults(-1)
            .setBadgeIconType(1)
            .setPriority(1)
            .setVisibility(visibility)
            .setAutoCancel(true)
    }

    abstract fun handle(message: InAppMessage): Observable<Unit>
}
