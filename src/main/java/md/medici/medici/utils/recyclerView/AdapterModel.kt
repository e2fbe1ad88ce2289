/*
 * Maps a list position to its item's view model; out-of-range positions and items that hold none
 * give null.
 */
package md.medici.medici.utils.recyclerView

interface AdapterModel<L : LayoutIdProvider> {

    val items: Array<L>

    fun viewModelAt(position: Int): Any? = items.getOrNull(position)?.let { viewModelFor(it) }

    fun viewModelFor(item: L?): Any? = (item as? ViewModelHolder)?.viewModel
}
