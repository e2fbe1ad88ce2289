/*
 * Writes each upstream Boolean into a view's enabled flag on the main thread and passes the value
 * on unchanged.
 */
package md.medici.medici.utils.rx

import android.view.View
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

class EnabledComposer(
    private val view: View,
    private val invert: Boolean = false
) : ObservableTransformer<Boolean, Boolean> {

    override fun apply(upstream: Observable<Boolean>): ObservableSource<Boolean> {
        // With invert set, xor flips the flag, so true disables the view. Downstream still
        // receives the original value.
        return upstream
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { enabled ->
                view.isEnabled = enabled xor invert
            }
    }
}
