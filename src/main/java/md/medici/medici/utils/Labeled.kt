/*
 * Declares a single read-only string label for implementing types to expose.
 */
package md.medici.medici.utils

interface Labeled {
    val label: String
}
