/*
 * Carries the content of a screen: an image given by URL or drawable resource, a title, a message,
 * an optional footer and two action labels.
 */
package md.medici.medici.data.dto

import androidx.annotation.DrawableRes
import md.medici.medici.resultDialog.ImageSize
import java.io.Serializable

data class Interstitial(
    val imageUrl: String? = null,
    val imageSize: ImageSize,
    val title: String,
    val message: CharSequence,
    val footer: CharSequence? = null,
    val mainAction: String,
    val secondaryAction: String,
    @DrawableRes val imageRes: Int,
) : Serializable
