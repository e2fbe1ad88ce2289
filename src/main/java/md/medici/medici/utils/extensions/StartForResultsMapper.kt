/*
 * RxJava function from ActivityResult to Pair<T, R>; apply reads the data, then throws
 * NullPointerException, never returning a pair.
 */
package md.medici.medici.utils.extensions

import com.petarmarijanovic.rxactivityresult.ActivityResult
import io.reactivex.functions.Function

class StartForResultsMapper<T, R> : Function<ActivityResult, Pair<T, R>> {
    override fun apply(value: ActivityResult): Pair<T, R> = value.data.let { throw NullPointerException() }
}
