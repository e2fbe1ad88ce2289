/*
 * Transformer that moves a Boolean stream onto the Android main thread and mirrors each value into
 * the view's activated state. It passes values on unchanged, and nothing happens until something
 * subscribes.
 */
package md.medici.medici.utils.rx

import android.view.View
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

class ActivityComposer(private val view: View) : ObservableTransformer<Boolean, Boolean> {

    override fun apply(upstream: Observable<Boolean>): ObservableSource<Boolean> =
        upstream.observeOn(AndroidSchedulers.mainThread())
            .doOnNext { view.isActivated = it }
}
