/*
 * Animates a view's outline corner radius between the two radii of the CornerSpec stored in its
 * tag, reversing direction on each run. Both capture methods read the radius last applied from a
 * second tag to choose the direction. createAnimator then drives OutlineRadiusProperty, whose
 * setter records each new radius in that tag and reapplies the outline. A view without a spec
 * records a null value and gets no animator.
 */
package md.medici.design.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.transition.Transition
import android.transition.TransitionValues
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.view.ViewGroup
import md.medici.design.R

class CornersRadiusTransition(context: Context, attrs: AttributeSet) : Transition(context, attrs) {

    override fun captureStartValues(transitionValues: TransitionValues) {
        val view = transitionValues.view
        val spec = view.specTag
        if (spec != null) {
            // If the radius last set already equals endRadius, the animation starts there;
            // otherwise, including when no radius was set yet, it starts at startRadius. For a
            // spec of 0 to 16 with the tag at 16, the start is 16.
            transitionValues.values[RADIUS] = when (view.radiusTag) {
                spec.endRadius -> spec.endRadius
                else -> spec.startRadius
            }
        } else transitionValues.values[RADIUS] = null
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        val view = transitionValues.view
        val spec = view.specTag
        if (spec != null) {
            // This mirrors the start logic: for a spec of 0 to 16 with the tag at 16 the end is 0,
            // so the animation runs back; with no tag it runs from 0 to 16.
            transitionValues.values[RADIUS] = when (view.radiusTag) {
                spec.endRadius -> spec.startRadius
                else -> spec.endRadius
            }
        } else transitionValues.values[RADIUS] = null
    }

    override fun getTransitionProperties(): Array<String> {
        return TRANSITION_PROPERTIES
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        return if (startValues != null && endValues != null) {
            val view = endValues.view

            val startRadius = (startValues.values[RADIUS] as? Int)
            val endRadius = (endValues.values[RADIUS] as? Int)

            if (startRadius != null && endRadius != null)
                // Both values must be Ints, so a view missing its spec at either capture gets no
                // animator.
                ObjectAnimator.ofInt(view, OutlineRadiusProperty, startRadius, endRadius)
            else
                null
        } else null
    }

    private companion object {
        private const val RADIUS = "CornersRadiusTransition:radius"

        private val TRANSITION_PROPERTIES = arrayOf(RADIUS)

        private val View.specTag: CornerSpec?
            get() {
                return getTag(R.id.corner_radius_transition_settings_tag) as? CornerSpec
            }

        private val View.radiusTag: Int?
            get() {
                return getTag(R.id.corner_radius_tag) as? Int
            }

        object OutlineRadiusProperty : Property<View, Int>(Int::class.java, "outlineRadius") {

            /**
             * Reports 0 before any radius has been set.
             */
            override fun get(view: View) = view.radiusTag ?: 0

            override fun set(view: View, value: Int) {
                val spec = view.specTag
                if (spec != null) {
                    // The tag is updated so the next capture sees the current radius and reverses
                    // direction.
                    view.setTag(R.id.corner_radius_tag, value)
                    view.setCornerRadius(value, spec.gravity)
                }
            }

        }
    }
}
