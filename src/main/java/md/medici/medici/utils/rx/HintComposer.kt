/*
 * Sets each upstream CharSequence as the hint of a TextView or a TextInputLayout on the main
 * thread and passes it on unchanged.
 */
package md.medici.medici.utils.rx

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

class HintComposer constructor(
    private val view: View
) : ObservableTransformer<CharSequence, CharSequence> {

    override fun apply(upstream: Observable<CharSequence>): ObservableSource<CharSequence> {
        // TextInputLayout is not a TextView subclass, so it needs its own branch. Any other view
        // type is skipped, but the value still flows downstream.
        return upstream.observeOn(AndroidSchedulers.mainThread())
            .doOnNext { hint ->
                when (view) {
                    is TextView -> view.hint = hint
                    is TextInputLayout -> view.hint = hint
                }
            }
    }
}
