/*
 * Applies each upstream Int to an ImageView through setImageTintColor on the main thread and
 * passes the value on unchanged.
 */
package md.medici.medici.utils.rx

import android.widget.ImageView
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import md.medici.medici.utils.setImageTintColor

class ImageTintComposer(private val imageView: ImageView) : ObservableTransformer<Int, Int> {

    override fun apply(upstream: Observable<Int>): ObservableSource<Int> {
        // The Int goes to setImageTintColor, whereas ImageTintResComposer hands the same kind of
        // Int to setImageTintColorRes.
        return upstream.observeOn(AndroidSchedulers.mainThread()).doOnNext(imageView::setImageTintColor)
    }
}
