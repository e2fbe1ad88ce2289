/*
 * launch always throws UnsupportedOperationException, so no Intent is returned for any chat id.
 */
package md.medici.medici.main.endConsult

import android.content.Context
import android.content.Intent

class EndConsultIntents {

    companion object {
        fun launch(context: Context, chatId: String): Intent =
            throw UnsupportedOperationException()
    }
}
