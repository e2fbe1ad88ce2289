/*
 * Lists analytics events; each constant maps to a string resource ID that holds its token.
 */
package md.medici.medici.analytics

import androidx.annotation.StringRes

import com.medici.R

enum class AdjustEvent(@StringRes val token: Int) {

    REGISTERED(R.string.adjust_registered),
    CONSULTATION_COMPLETED(R.string.adjust_consultation_completed),
    MESSAGE_SENT(R.string.adjust_message_sent),
}
