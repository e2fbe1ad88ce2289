/*
 * On the main thread, hands each Title to the consumer returned by textView.title(), then forwards
 * it unchanged, so callers can chain further operators.
 */
package md.medici.medici.utils.rx

import android.widget.TextView

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

import md.medici.medici.utils.Title
import md.medici.medici.utils.extensions.title

class TitleComposer(private val textView: TextView) : ObservableTransformer<Title, Title> {
    override fun apply(upstream: Observable<Title>): ObservableSource<Title> {
        return upstream.observeOn(AndroidSchedulers.mainThread()).doOnNext { textView.title().accept(it) }
    }
}
