/*
 * Writes each upstream Boolean into a CompoundButton's checked state on the main thread and passes
 * the value on unchanged.
 */
package md.medici.medici.utils.rx

import android.widget.CompoundButton
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

class CheckedComposer(
    private val button: CompoundButton,
    private val invert: Boolean = false
) : ObservableTransformer<Boolean, Boolean> {

    override fun apply(upstream: Observable<Boolean>): ObservableSource<Boolean> {
        // With invert set, xor flips the state: true unchecks the button and false checks it. The
        // emitted value is not flipped.
        return upstream
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { checked -> button.isChecked = checked xor invert }
    }
}
