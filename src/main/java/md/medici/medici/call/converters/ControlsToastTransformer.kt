/*
 * Turns a boolean on/off stream into string resource ids for a notice message, emitting an id only
 * when the state actually changes.
 */
package md.medici.medici.call.converters

import androidx.annotation.StringRes
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function

class ControlsToastTransformer(
    @param:StringRes @field:StringRes val enabled: Int,
    @param:StringRes @field:StringRes val disabled: Int
) :
    ObservableTransformer<Boolean, Int> {
    override fun apply(upstream: Observable<Boolean>): ObservableSource<Int> {
        // The first value is the starting state, so it is skipped. For true, true, false the
        // output is just enabled, then disabled.
        return upstream.skip(1)
            .distinctUntilChanged()
            .map(object : Function<Boolean, Int> {
                override fun apply(isVisible: Boolean): Int {
                    return if (isVisible) enabled else disabled
                }
            })
    }
}
