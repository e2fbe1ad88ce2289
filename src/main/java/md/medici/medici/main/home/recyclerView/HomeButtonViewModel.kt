/*
 * Models one home-screen button row, made of a text resource, an icon resource and a click
 * callback. bind puts these into the binding's text view, its chevron image and its button image.
 */
package md.medici.medici.main.home.recyclerView

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import md.medici.medici.binding.HomeButtonBinding
import md.medici.medici.utils.recyclerView.ViewBinder

data class HomeButtonViewModel(
        @StringRes val textRes: Int,
        @DrawableRes val iconRes: Int,
        val listener: (View) -> Unit
) : ViewBinder<HomeButtonBinding> {

    /**
     * Mixes only the two resource ids and leaves out the listener. With textRes 2 and iconRes 5 it
     * gives 31*2+5 = 67, and Int overflow just wraps.
     */
    val hashCode: Int by lazy {
        31.times(textRes)
                .plus(iconRes)
    }

    override fun bind(binding: HomeButtonBinding) =
            with(binding) {
                homeButtonTextView.setText(textRes)
                chevronRightImageView.setImageResource(iconRes)
                homeButtonImageView.setOnClickListener(listener)
            }

    override fun equals(other: Any?): Boolean =
            when (other) {
                is HomeButtonViewModel -> {
                    textRes == other.textRes
                            && iconRes == other.iconRes
                            && listener == other.listener
                }
                else -> false
            }

    override fun hashCode(): Int =
            31.times(31.times(textRes)
                    .plus(iconRes))
                    .plus(listener.hashCode())
}
