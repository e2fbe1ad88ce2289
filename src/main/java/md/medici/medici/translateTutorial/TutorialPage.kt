/*
 * Resource ids for one tutorial page: a drawable plus title and description strings.
 */
package md.medici.medici.translateTutorial

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TutorialPage(
        @DrawableRes val imageRes: Int,
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int
)
