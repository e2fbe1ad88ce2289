package md.medici.medici.chat

import com.petarmarijanovic.rxactivityresult.ActivityResult
import io.reactivex.functions.Function
import md.medici.medici.main.endConsult.ConsultSummary

object EndConsultResultMapper : Function<ActivityResult, ConsultSummary> {
    override fun apply(t: ActivityResult): ConsultSummary {
        // Expects input already accepted by EndConsultResultPredicate; no null check on t.data
        // here.
        val summary = t.data.run {
            if (hasExtra(ConsultSummary::class.java.simpleName) && getSerializableExtra(
                    ConsultSummary::class.java.simpleName
                ) != null
            ) {
                return@run getSerializableExtra(ConsultSummary::class.java.simpleName) as ConsultSummary
            } else {
                return@run null
            }
        }
        // Throws NullPointerException when the extra is missing or null.
        return summary!!
    }
}
