/*
 * Holds a menu resource id plus a map from Int keys to no-argument actions.
 */
package md.medici.medici.utils

data class FragmentMenu(
    val menuResourceId: Int,
    val actionsMap: Map<Int, () -> Unit>
)
