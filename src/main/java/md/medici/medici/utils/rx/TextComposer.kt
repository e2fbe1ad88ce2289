/*
 * Sets each CharSequence on the view with setTextIfChanged on the main thread and forwards the
 * item unchanged, so view updates never happen on a background thread.
 */
package md.medici.medici.utils.rx

import android.widget.TextView

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

import md.medici.medici.utils.setTextIfChanged

class TextComposer(
    private val textView: TextView
) : ObservableTransformer<CharSequence, CharSequence> {
    override fun apply(upstream: Observable<CharSequence>): ObservableSource<CharSequence> {
        return upstream.observeOn(AndroidSchedulers.mainThread())
            .doOnNext { textView.setTextIfChanged(it) }
    }
}
