/*
 * Transformer that switches a Float stream to the main thread and applies each value as the view's
 * alpha. It passes each value downstream unchanged, and its effects run only while subscribed.
 */
package md.medici.medici.utils.rx

import android.view.View
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

class AlphaComposer(private val view: View) : ObservableTransformer<Float, Float> {

    override fun apply(upstream: Observable<Float>): ObservableSource<Float> {
        return upstream
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { view.alpha = it }
    }
}
