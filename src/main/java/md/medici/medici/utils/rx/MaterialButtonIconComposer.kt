/*
 * Turns a stream of drawable resource ids into icon changes on one MaterialButton, passing each id
 * through unchanged.
 */
package md.medici.medici.utils.rx

import com.google.android.material.button.MaterialButton
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

class MaterialButtonIconComposer(private val button: MaterialButton) :
    ObservableTransformer<Int, Int> {
    override fun apply(upstream: Observable<Int>): ObservableSource<Int> {
        // Switches to the main thread before setting the icon, so downstream operators also run
        // there.
        return upstream
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(button::setIconResource)
    }
}
