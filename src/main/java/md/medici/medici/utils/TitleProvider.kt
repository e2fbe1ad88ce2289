/*
 * Exposes a single Title value from whatever implements this interface.
 */
package md.medici.medici.utils

interface TitleProvider {
    val title: Title
}
