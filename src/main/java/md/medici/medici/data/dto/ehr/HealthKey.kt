/*
 * Health record categories, each carrying the drawable and string resource used to display it.
 */
package md.medici.medici.data.dto.ehr

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.medici.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class HealthKey(@DrawableRes val icon: Int, @StringRes val title: Int) {
    /**
     * SerialName fixes the wire value, so renaming a constant leaves the serialized form
     * unchanged.
     */
    @SerialName("allergies")
    ALLERGIES(R.drawable.ic_allergy, R.string.allergies),
    @SerialName("medications")
    MEDICATIONS(R.drawable.ic_pill, R.string.medications),
    @SerialName("conditions")
    CONDITIONS(R.drawable.ic_stethoscope, R.string.problems),
}
