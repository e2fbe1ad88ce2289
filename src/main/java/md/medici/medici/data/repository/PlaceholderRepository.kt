/*
 * Declares an empty interface with no members, so it imposes nothing on implementers.
 */
package md.medici.medici.data.repository

interface PlaceholderRepository {

}
