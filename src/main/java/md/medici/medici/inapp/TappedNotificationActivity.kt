package md.medici.medici.inapp

import android.app.Activity
import android.os.Bundle

/**
 * Started as a new task from a tapped notification: it brings the app's task to the front and
 * finishes at once, so the screen that was on top shows again.
 */
class TappedNotificationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
