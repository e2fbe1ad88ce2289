/*
 * Exposes an identity for matching rows and a hash for comparing contents.
 */
package md.medici.medici.utils.recyclerView

interface DiffableItem : LayoutIdProvider {
  val hashCode: Int
  val identity: Int
}
