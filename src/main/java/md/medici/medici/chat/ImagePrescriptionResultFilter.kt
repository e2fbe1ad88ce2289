package md.medici.medici.chat

import h.d.a.a_2
import io.reactivex.functions.Predicate

/**
 * Passes only items whose c() returns true; all others are dropped.
 */
object ImagePrescriptionResultFilter : Predicate<a_2> {
    override fun test(it: a_2) = it.c()
}
