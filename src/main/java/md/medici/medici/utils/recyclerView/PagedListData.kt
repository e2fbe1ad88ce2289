package md.medici.medici.utils.recyclerView

import androidx.paging.PagedList

import java.util.SortedMap

/**
 * A paged list plus extra rows spliced in at fixed adapter positions.
 */
data class PagedListData<T>(
    val list: PagedList<T>,
        /**
         * [customItems]  is sorted map which contains the List of custom items that should be inserted into the list at the position provided in key,
         * POSITION HAS TO BE UNIQUE AND SORTED IN ASC ORDER
         */
    val customItems: SortedMap<Int, T>? = null
)
