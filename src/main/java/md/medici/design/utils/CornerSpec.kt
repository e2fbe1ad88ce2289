/*
 * Serializable pair of corner radii plus a gravity that selects which corners setCornerRadius
 * rounds.
 */
package md.medici.design.utils

import android.view.Gravity
import java.io.Serializable

class CornerSpec internal constructor(
        val startRadius: Int,
        val endRadius: Int,
        val gravity: Int
) : Serializable {

    companion object {

        fun create(
                startRadius: Int,
                endRadius: Int = 0
        ): CornerSpec = CornerSpec(startRadius, endRadius, Gravity.NO_GRAVITY)

        /**
         * TOP makes setCornerRadius push the outline below the view, rounding only the top
         * corners.
         */
        fun createWithGravity(
                startRadius: Int,
                endRadius: Int = 0
        ): CornerSpec = CornerSpec(startRadius, endRadius, Gravity.TOP)

    }

}
