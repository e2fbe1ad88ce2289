/*
 * Takes a selection by position and publishes an array of accepted Int values.
 */
package md.medici.medici.utils

interface ItemSelectionHandler {
    fun onItemSelected(position: Int)
    val acceptedItems: Array<Int>
}
