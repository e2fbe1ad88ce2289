/*
 * Passes each Int to setTextColorRes on the main thread and forwards it unchanged, so the view is
 * styled only on the UI thread.
 */
package md.medici.medici.utils.rx

import android.widget.TextView

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

import md.medici.medici.utils.setTextColorRes

class TextColorResComposer(private val textView: TextView) : ObservableTransformer<Int, Int> {
    override fun apply(upstream: Observable<Int>): ObservableSource<Int> {
        return upstream.observeOn(AndroidSchedulers.mainThread()).doOnNext { textView.setTextColorRes(it) }
    }
}
