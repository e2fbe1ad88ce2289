package md.medici.medici.chat

import h.d.a.a_2
import io.reactivex.functions.Function
import md.medici.medici.main.endConsult.ConsultSummary

object EndConsultResultMapper : Function<a_2, ConsultSummary> {
    override fun apply(t: a_2): ConsultSummary {
        // Expects input already accepted by EndConsultResultPredicate; no null check on t.a()
        // here.
        val summary = t.a().run {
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
