/*
 * Models the city the user chose: the current location, a searched one, or none.
 */
package md.medici.medici.main.addDoctors

import md.medici.medici.data.dto.Location

sealed class CityChoice {

    val location get() = when (this) {
        is CurrentChoice -> current
        is SelectedChoice -> selected
        // NONE yields null, so callers must handle a missing location.
        NONE -> null
    }

    class CurrentChoice(val current: Location) : CityChoice()

    class SelectedChoice(val selected: Location) : CityChoice()

    object NONE : CityChoice()

}
