/*
 * Rx map that reads the EndConsultData serialized into a result Intent, keyed by that class's
 * simple name.
 */
package md.medici.medici.chat

import com.petarmarijanovic.rxactivityresult.ActivityResult
import io.reactivex.functions.Function
import md.medici.medici.main.endConsult.EndConsultData

object EndConsultResultMapper : Function<ActivityResult, EndConsultData> {
    override fun apply(t: ActivityResult): EndConsultData {
        // Expects input already accepted by EndConsultResultPredicate; no null check on t.data
        // here.
        val summary = t.data.run {
            // Both hasExtra and a non-null value are required; otherwise the block yields null.
            if (hasExtra(EndConsultData::class.java.simpleName) && getSerializableExtra(
                    EndConsultData::class.java.simpleName
                ) != null
            ) {
                // A value of another type under this key fails this cast with a
                // ClassCastException.
                return@run getSerializableExtra(EndConsultData::class.java.simpleName) as EndConsultData
            } else {
                return@run null
            }
        }
        // When the extra was missing, this !! throws a NullPointerException.
        return summary!!
    }
}
