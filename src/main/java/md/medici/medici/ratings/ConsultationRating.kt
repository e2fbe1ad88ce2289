/*
 * Builds the intent that opens RatingsActivity for the given consultation id.
 */
package md.medici.medici.ratings

import android.content.Context
import android.content.Intent

fun Context.createConsultationRatingIntent(consultationId: String) =
        Intent(this, RatingsActivity::class.java)
                .putExtra(RatingsActivity.ARG_CONSULTATION_ID, consultationId)
