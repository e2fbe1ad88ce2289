/*
 * Resolves each upstream string resource id against the view's context and sets the text as the
 * hint of a TextView or a TextInputLayout. The emitted id is unchanged.
 */
package md.medici.medici.utils.rx

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

class HintResComposer constructor(
    private val view: View
) : ObservableTransformer<Int, Int> {

    override fun apply(upstream: Observable<Int>): ObservableSource<Int> {
        // The string is looked up on every emission, so an unknown id makes getString throw inside
        // doOnNext and ends the stream with an error. Other view types are skipped.
        return upstream.observeOn(AndroidSchedulers.mainThread())
            .doOnNext { stringRes ->
                when (view) {
                    is TextView -> view.hint = view.context.getString(stringRes)
                    is TextInputLayout -> view.hint = view.context.getString(stringRes)
                }
            }
    }
}
