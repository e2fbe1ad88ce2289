/*
 * Sets each upstream drawable resource id on an ImageView and passes the id on unchanged.
 */
package md.medici.medici.utils.rx

import android.widget.ImageView
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

class DrawableResComposer(private val imageView: ImageView) : ObservableTransformer<Int, Int> {

    override fun apply(upstream: Observable<Int>): ObservableSource<Int> {
        // observeOn moves the setImageResource call onto the Android main thread, where views are
        // updated.
        return upstream.observeOn(AndroidSchedulers.mainThread()).doOnNext(imageView::setImageResource)
    }
}
