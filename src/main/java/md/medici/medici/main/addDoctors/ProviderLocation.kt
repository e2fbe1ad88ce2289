/*
 * Serializable pairing of a provider name with its location; serializing it also requires Location
 * to be serializable.
 */
package md.medici.medici.main.addDoctors

import md.medici.medici.data.dto.Location
import java.io.Serializable

class ProviderLocation(private val providerName: String, private val location: Location) : Serializable {
    fun getLocation(): Location {
        return location
    }

    fun getProviderName(): String {
        return providerName
    }


}
