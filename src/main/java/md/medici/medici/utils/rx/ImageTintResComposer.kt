/*
 * Applies each upstream Int to an ImageView through setImageTintColorRes on the main thread and
 * passes the value on unchanged.
 */
package md.medici.medici.utils.rx

import android.widget.ImageView
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import md.medici.medici.utils.setImageTintColorRes

class ImageTintResComposer(private val imageView: ImageView) : ObservableTransformer<Int, Int> {

    override fun apply(upstream: Observable<Int>): ObservableSource<Int> {
        // The Int goes to setImageTintColorRes, whereas ImageTintComposer hands it to
        // setImageTintColor.
        return upstream.observeOn(AndroidSchedulers.mainThread()).doOnNext(imageView::setImageTintColorRes)
    }
}
