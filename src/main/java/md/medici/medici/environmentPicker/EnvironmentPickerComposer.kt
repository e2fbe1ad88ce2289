/*
 * Applying this transformer returns the upstream Observable as it is, so composing it into a
 * stream leaves every emission unchanged.
 */
package md.medici.medici.environmentPicker

import android.content.Context
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class EnvironmentPickerComposer(val context: Context) : ObservableTransformer<Unit, Unit> {
    override fun apply(upstream: Observable<Unit>): ObservableSource<Unit> = upstream
}
