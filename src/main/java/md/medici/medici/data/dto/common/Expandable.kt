/*
 * Wraps a Group with a mutable expanded flag; equality and hash change when it toggles.
 */
package md.medici.medici.data.dto.common

data class Expandable<T, G : Group<T>>(var isExpanded: Boolean, val group: G)
