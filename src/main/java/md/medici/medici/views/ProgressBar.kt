/*
 * A progress bar that behaves differently while Espresso tests run: indeterminate bars get a
 * static drawable and animations are skipped, so tests are not held up by running animations.
 */
package md.medici.medici.views

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import com.medici.R
import md.medici.medici.utils.isEspressoRunning

class ProgressBar : android.widget.ProgressBar {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyDrawables()
    }

    private fun applyDrawables() {
        // Only indeterminate bars under test are changed, and only drawables that are already set
        // get replaced.
        if (isEspressoRunning() && isIndeterminate) {
            if (progressDrawable != null) {
                progressDrawable = ContextCompat.getDrawable(context, R.drawable.ic_schedule_white_24px)
            }
            if (indeterminateDrawable != null) {
                indeterminateDrawable = ContextCompat.getDrawable(context, R.drawable.ic_schedule_white_24px)
            }
        }
    }

    override fun startAnimation(animation: Animation) {
        // Under test the animation is dropped entirely; otherwise it runs as usual.
        if (!isEspressoRunning()) super.startAnimation(animation)
    }
}
