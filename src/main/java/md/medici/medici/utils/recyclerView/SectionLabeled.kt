/*
 * Gives an item a single character naming its section.
 */
package md.medici.medici.utils.recyclerView

interface SectionLabeled {
  val section: Char
}
