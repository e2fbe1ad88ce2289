/*
 * Transformer for Optional Boolean streams. On the main thread each value is unwrapped to a
 * nullable Boolean, shown on the view's availability indicator, then forwarded unchanged.
 */
package md.medici.medici.utils.rx

import android.view.View
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Optional
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.setIsAvailable

class AvailabilityComposer(private val view: View) :
    ObservableTransformer<Optional<Boolean>, Optional<Boolean>> {

    override fun apply(upstream: Observable<Optional<Boolean>>): ObservableSource<Optional<Boolean>> =
        upstream
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // An empty Optional becomes null here, so the indicator receives null rather than
                // false.
                view.setIsAvailable(it.orNull())
            }
}
