package md.medici.medici.chat

import com.petarmarijanovic.rxactivityresult.ActivityResult
import io.reactivex.functions.Predicate
import md.medici.medici.main.endConsult.EndConsultData

object EndConsultResultPredicate : Predicate<ActivityResult> {
    override fun test(t: ActivityResult): Boolean {
        // True only when t.data is non-null and holds a non-null extra keyed by EndConsultData's
        // simple class name.
        val summary = t.data?.run {
            if (hasExtra(EndConsultData::class.java.simpleName) && getSerializableExtra(
                    EndConsultData::class.java.simpleName
                ) != null
            ) {
                // A value of another type under this key throws ClassCastException instead of
                // returning false.
                return@run getSerializableExtra(EndConsultData::class.java.simpleName) as EndConsultData
            } else {
                return@run null
            }
        }
        return summary != null
    }
}
