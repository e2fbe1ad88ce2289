/*
 * Combines diffing and layout data with a single-character section label.
 */
package md.medici.medici.utils.recyclerView

interface ListItem : DiffableItem, SectionLabeled
