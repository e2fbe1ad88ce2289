/*
 * Scroll listener that asks the subclass for more items as the list nears its end, and records
 * whether the list has reached the bottom.
 */
package md.medici.medici.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(
    val layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {

    abstract fun hasMoreElements(): Boolean

    abstract fun loadMoreElements()

    var isScrolledToTheBottom = true
        private set

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // With the first visible item at 40, 10 children and 55 items, 50 >= 50, so it loads; this
        // runs on every scroll event, and only hasMoreElements stops repeated calls.
        if (layoutManager.findFirstVisibleItemPosition() + layoutManager.childCount >= layoutManager.itemCount - 5 && hasMoreElements()) {
            loadMoreElements()
        }

        isScrolledToTheBottom = !recyclerView.canScrollVertically(1)
    }

}
