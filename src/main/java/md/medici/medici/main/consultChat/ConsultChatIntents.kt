package md.medici.medici.main.consultChat

import android.content.Context
import android.content.Intent

/**
 * Every call to newReferralIntent throws UnsupportedOperationException, so no Intent is returned.
 */
class ConsultChatIntents {
    companion object {
        fun newReferralIntent(context: Context, consultId: String, chatId: String): Intent {
            throw UnsupportedOperationException()
        }
    }
}
