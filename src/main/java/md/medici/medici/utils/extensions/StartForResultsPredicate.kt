/*
 * RxJava predicate on ActivityResult: false when the result carries no data, otherwise throws
 * NullPointerException.
 */
package md.medici.medici.utils.extensions

import com.petarmarijanovic.rxactivityresult.ActivityResult
import io.reactivex.functions.Predicate

object StartForResultsPredicate : Predicate<ActivityResult> {
    override fun test(value: ActivityResult) = value.data?.let { throw NullPointerException() } ?: false
}
