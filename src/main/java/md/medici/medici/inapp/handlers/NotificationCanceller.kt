/*
 * Removes a posted notification by id and optional tag. A null tag matches a notification that was
 * posted without a tag.
 */
package md.medici.medici.inapp.handlers

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject
import javax.inject.Singleton
import md.medici.medici.OpenForTesting

@Singleton
@OpenForTesting
class NotificationCanceller @Inject constructor(private val context: Context) {

    fun cancel(id: Int, tag: String? = null) =
            NotificationManagerCompat.from(context).cancel(tag, id)
}
