package md.medici.medici.chat

import com.petarmarijanovic.rxactivityresult.ActivityResult
import io.reactivex.functions.Predicate

/**
 * Passes only results that are OK; all others are dropped.
 */
object ImagePrescriptionResultFilter : Predicate<ActivityResult> {
    override fun test(it: ActivityResult) = it.isOk
}
