/*
 * Holds a fixed item array and uses AdapterModel's default view-model lookup unchanged.
 */
package md.medici.medici.utils.recyclerView

class DefaultAdapterModel<L : LayoutIdProvider>(override val items: Array<L>) : AdapterModel<L> {

}
