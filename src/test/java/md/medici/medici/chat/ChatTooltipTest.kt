package md.medici.medici.chat

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.medici.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The response-time tooltip that a direct chat shows a patient once, closed with "Got it". */
@RunWith(RobolectricTestRunner::class)
class ChatTooltipTest : ChatScreen() {

    @Test
    fun responseTimeTooltipIsShownAndClosed() {
        val chat = openSupportChat("Hello, how can I help?")
        waitFor { "Hello, how can I help?" in texts(chat) }
        // The chat opens its tooltips two seconds after it shows.
        var tooltip: Dialog? = null
        waitFor { tooltip = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<View>(R.id.got_it_button) != null }; tooltip != null }
        val shown = shownViews(tooltip!!.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertEquals(listOf("Response time", "How quickly this doctor usually replies.", "Got it"),
            shown.filter { it in listOf("Response time", "How quickly this doctor usually replies.", "Got it") })

        tooltip!!.findViewById<View>(R.id.got_it_button)!!.performClick()
        waitFor { !tooltip!!.isShowing }
    }
}
