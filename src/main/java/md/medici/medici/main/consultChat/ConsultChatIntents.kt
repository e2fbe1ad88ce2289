package md.medici.medici.main.consultChat

import android.content.Context
import android.content.Intent

/**
 * Every call to newIntent throws UnsupportedOperationException, so no Intent is returned.
 */
class ConsultChatIntents {
    companion object {
        fun newIntent(context: Context, consultId: String, chatId: String): Intent {
            throw UnsupportedOperationException()
        }
    }
}
