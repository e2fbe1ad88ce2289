/*
 * Contract for any collection that exposes its members as an array of T.
 */
package md.medici.medici.data.dto.common

interface Group<T> {
    val items: Array<T>
}
