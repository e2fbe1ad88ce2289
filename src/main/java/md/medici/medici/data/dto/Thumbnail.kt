/*
 * Holds an optional image url and an optional drawable resource id; either may be null.
 */
package md.medici.medici.data.dto

import androidx.annotation.DrawableRes

class Thumbnail(
    val url: String? = null,
    @DrawableRes val placeholder: Int? = null,
)
