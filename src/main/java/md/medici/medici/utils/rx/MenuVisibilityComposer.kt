/*
 * Shows or hides one menu item from each boolean in the stream, re-emitting the value unchanged.
 */
package md.medici.medici.utils.rx

import android.view.Menu
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

class MenuVisibilityComposer(
    private val menu: Menu,
    private val menuId: Int,
    private val invert: Boolean = false
) :
    ObservableTransformer<Boolean, Boolean> {
    override fun apply(upstream: Observable<Boolean>): ObservableSource<Boolean> {
        // Visibility becomes value xor invert, so with invert true an emitted false shows the
        // item; an absent item is ignored.
        return upstream
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { isVisible ->
                menu.findItem(menuId)?.let { it.isVisible = isVisible xor invert }
            }
    }
}
