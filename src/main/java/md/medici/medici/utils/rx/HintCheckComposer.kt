/*
 * Drives an ImageTextBinding from a Boolean. The root view goes through ActivityComposer, and the
 * image shows ic_done for true and ic_dot for false.
 */
package md.medici.medici.utils.rx

import com.medici.R
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.rxkotlin.Observables
import md.medici.medici.binding.ImageTextBinding

class HintCheckComposer constructor(
    val binding: ImageTextBinding
) : ObservableTransformer<Boolean, Boolean> {

    override fun apply(upstream: Observable<Boolean>): ObservableSource<Boolean> {
        // upstream is subscribed once per branch. combineLatest emits whenever either branch
        // emits, so a single upstream value can come out more than once. Only the first branch's
        // value is kept.
        return Observables.combineLatest(
            upstream.compose(ActivityComposer(binding.root)),
            upstream.map { if (it) R.drawable.ic_done else R.drawable.ic_dot }
                .compose(DrawableResComposer(binding.imageView))
        )
            .map { (value, _) -> value }
    }
}
