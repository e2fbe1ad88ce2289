/*
 * Turns a city choice into a resolved text color int: the accent color for the current choice, and
 * the dark text color for every other kind of choice.
 */
package md.medici.medici.main.addDoctors.converters

import android.content.Context
import androidx.core.content.ContextCompat
import com.medici.R
import md.medici.medici.main.addDoctors.CityChoice
import md.medici.medici.utils.Converter

class SelectedCityToTextColor(val context: Context) : Converter<CityChoice, Int> {

    override fun convert(value: CityChoice): Int {
        return ContextCompat.getColor(
            context,
            when (value) {
                is CityChoice.CurrentChoice -> R.color.colorAccent
                else -> R.color.darkText
            }
        )
    }
}
