/*
 * Forwards each fragment back stack change to an RxJava emitter as a Unit event.
 */
package md.medici.medici.utils.extensions

import androidx.fragment.app.FragmentManager
import io.reactivex.ObservableEmitter

internal class BackStackEmitterListener(
        private val emitter: ObservableEmitter<Unit>
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        emitter.onNext(Unit)
    }
}
