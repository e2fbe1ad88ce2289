package md.medici.medici.chat

import h.d.a.a_2
import io.reactivex.functions.Predicate
import md.medici.medici.main.endConsult.ConsultSummary

object EndConsultResultPredicate : Predicate<a_2> {
    override fun test(t: a_2): Boolean {
        // True only when t.a() is non-null and holds a non-null extra keyed by ConsultSummary's
        // simple class name.
        val summary = t.a()?.run {
            if (hasExtra(ConsultSummary::class.java.simpleName) && getSerializableExtra(
                    ConsultSummary::class.java.simpleName
                ) != null
            ) {
                // A value of another type under this key throws ClassCastException instead of
                // returning false.
                return@run getSerializableExtra(ConsultSummary::class.java.simpleName) as ConsultSummary
            } else {
                return@run null
            }
        }
        return summary != null
    }
}
