/*
 * Extension that returns its receiver string unchanged, applying no mapping.
 */
package md.medici.medici

fun String.mapDev(): String {
    return this
}
