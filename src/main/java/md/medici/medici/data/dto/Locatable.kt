/*
 * Read-only name, address and coordinate contract, also java.io.Serializable so implementers can
 * pass through Java serialization.
 */
package md.medici.medici.data.dto

import java.io.Serializable

interface Locatable : Serializable {
    val name: String?
    val city: String?
    val postalCode: String?
    val state: String?
    val longitude: Double?
    val latitude: Double?
}
