/*
 * RxJava function from ActivityResult to T; apply reads the result's data, then throws
 * NullPointerException, never returning.
 */
package md.medici.medici.utils.extensions

import com.petarmarijanovic.rxactivityresult.ActivityResult
import io.reactivex.functions.Function

class StartForResultMapper<T, R> : Function<ActivityResult, T> {
    override fun apply(value: ActivityResult): T = value.data.let { throw NullPointerException() }
}
