/*
 * Supplies paging limits that shrink under test runners: page size, item cap and thread count are
 * smallest under Robolectric, and the item cap is smaller under Espresso.
 */
package md.medici.medici.data.models

import md.medici.medici.utils.isEspressoRunning
import md.medici.medici.utils.isRobolectricRunning

object PageLimits {

    private val PAGE_SIZE = if (isRobolectricRunning()) 2 else 20
    private val MAX_ITEMS = when {
        isRobolectricRunning() -> 2
        isEspressoRunning() -> 10
        else -> 500
    }
    private val THREAD_COUNT = if (isRobolectricRunning()) 1 else 3

    val threadCount: Int
        get() = THREAD_COUNT

    val pageSize: Int
        get() = PAGE_SIZE

    val maxItems: Int
        get() = MAX_ITEMS
}
