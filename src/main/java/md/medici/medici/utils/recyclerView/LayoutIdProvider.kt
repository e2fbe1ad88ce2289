/*
 * Supplies the layout resource id that the paged adapter uses as view type.
 */
package md.medici.medici.utils.recyclerView

interface LayoutIdProvider {
  val layoutId: Int
}
