/*
 * Pairs any item with a mutable selection flag; equality and hash change when it toggles.
 */
package md.medici.medici.data.dto.common

data class Selectable<T>(var isSelected: Boolean, val item: T)
