/*
 * Sets one menu item's title from each emitted string resource id on the main thread, passing the
 * ids through.
 */
package md.medici.medici.utils.rx

import android.view.Menu
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

class MenuTextComposer(private val menu: Menu, private val menuId: Int) :
    ObservableTransformer<Int, Int> {
    override fun apply(upstream: Observable<Int>): ObservableSource<Int> {
        // If findItem finds no item for menuId, the id is still emitted but nothing changes.
        return upstream
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { res -> menu.findItem(menuId)?.let { it.setTitle(res) } }
    }
}
