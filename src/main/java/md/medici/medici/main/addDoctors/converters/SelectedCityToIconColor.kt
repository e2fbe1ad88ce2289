/*
 * Turns a city choice into a resolved color int: the accent color when the choice is the current
 * one, and the gray text color for any other choice.
 */
package md.medici.medici.main.addDoctors.converters

import android.content.Context
import androidx.core.content.ContextCompat
import com.medici.R
import md.medici.medici.main.addDoctors.CityChoice
import md.medici.medici.utils.Converter

class SelectedCityToIconColor(val context: Context) : Converter<CityChoice, Int> {

    override fun convert(value: CityChoice): Int {
        return ContextCompat.getColor(
            context,
            when (value) {
                is CityChoice.CurrentChoice -> R.color.colorAccent
                else -> R.color.grayText
            }
        )
    }
}
