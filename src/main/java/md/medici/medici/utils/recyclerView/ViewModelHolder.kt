/*
 * Exposes a view model the paged adapter falls back to when binding a row.
 */
package md.medici.medici.utils.recyclerView

interface ViewModelHolder {
  val viewModel: Any
}
