/*
 * Lists the string resource IDs used as hints for the city, state and zip code fields.
 */
package md.medici.medici.main.address.manualAddress

interface AddressFieldsConfiguration {
    val zipCode: Int
    val city: Int
    val state: Int
}
