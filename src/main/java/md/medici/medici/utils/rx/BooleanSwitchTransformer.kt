/*
 * Turns upstream items into a toggling Boolean. scan first emits initialValue, then flips the
 * value once per item and ignores the item's content. With true and two items it emits true,
 * false, true.
 */
package md.medici.medici.utils.rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class BooleanSwitchTransformer<T>(
    private val initialValue: Boolean = true
) : ObservableTransformer<T, Boolean> {

    override fun apply(upstream: Observable<T>): ObservableSource<Boolean> =
        upstream.scan(initialValue) { value, _ ->
            !value
        }
}
