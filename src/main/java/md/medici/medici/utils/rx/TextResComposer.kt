/*
 * Each Int goes to the resource-id overload of TextView.setText on the main thread. An id that
 * matches no resource throws Resources.NotFoundException.
 */
package md.medici.medici.utils.rx

import android.widget.TextView

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

class TextResComposer(private val textView: TextView) : ObservableTransformer<Int, Int> {
    override fun apply(upstream: Observable<Int>): ObservableSource<Int> {
        return upstream.observeOn(AndroidSchedulers.mainThread()).doOnNext { textView.setText(it) }
    }
}
