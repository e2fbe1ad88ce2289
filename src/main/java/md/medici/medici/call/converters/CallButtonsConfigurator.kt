/*
 * Styles a floating action button to follow a boolean stream: each value switches its elevation,
 * background tint, icon and icon tint between an enabled look and a disabled look. The Disposable
 * it returns is the subscription itself, so disposing it stops any further restyling of the
 * button.
 */
package md.medici.medici.call.converters

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.medici.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import md.medici.medici.utils.configurator.Configurator
import md.medici.medici.utils.extensions.drawable

class CallButtonsConfigurator(
    val enabled: Observable<Boolean>,
    @param:DrawableRes @field:DrawableRes private val enabledIcon: Int,
    @param:DrawableRes @field:DrawableRes private val disableIcon: Int
) :
    Configurator<FloatingActionButton, Disposable> {
    /**
     * Each call makes a new subscription, so configuring one button twice leaves two of them
     * writing to it. Values are moved to the main thread because view properties must be set
     * there, whichever thread emits.
     */
    override fun configure(something: FloatingActionButton): Disposable {
        return enabled
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A true value raises the button to elevation 12 and uses the blue icon tint,
                // while false flattens it to 0.
                if (it) {
                    something.elevation = 12f
                    something.backgroundTintList =
                        ContextCompat.getColorStateList(something.context, R.color.bg_white_button_selector)
                    something.drawable().accept(enabledIcon)
                    something.imageTintList =
                        ContextCompat.getColorStateList(something.context, R.color.secondaryBlue)
                } else {
                    something.elevation = 0F
                    something.backgroundTintList =
                        ContextCompat.getColorStateList(something.context, R.color.white_30)
                    something.drawable().accept(disableIcon)
                    something.imageTintList =
                        ContextCompat.getColorStateList(something.context, R.color.tx_white_selector)
                }
            }
    }
}
