package md.medici.medici.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class VerticalViewPager : ViewPager {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        configure()
    }

    private fun configure() {
        // PageTransformer applied to ViewPager
        setPageTransformer(true, SlidePageTransformer())
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**
     * Mutates the event in place. For example, on a 400x800 view, (100,400) maps to (200,200).
     * Before layout, a zero width or height yields NaN or Infinity.
     */
    private fun swapAxes(ev: MotionEvent): MotionEvent {
        val w = width.toFloat()
        val h = height.toFloat()
        ev.setLocation(
                ev.y / h * w,
                ev.x / w * h)
        return ev
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        swapAxes(ev)
        val result = super.onInterceptTouchEvent(ev)
        // Swaps back because the event was changed in place and may still be dispatched to
        // children with its original coordinates.
        swapAxes(ev)
        return result
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return super.onTouchEvent(swapAxes(ev))
    }

    /**
     * Vertical page transformer that converts it into rotated from side to side scroll flow
     */
    private class SlidePageTransformer : ViewPager.PageTransformer {
        override fun transformPage(view: View, position: Float) {
            val pageWidth = view.width

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0f

            } else if (position <= 1) { // [-1,1]
                view.alpha = 1f
                // Counteract the default slide transition
                view.translationX = pageWidth * -position
                //set Y position to swipe in from top
                val yPosition = position * view.height
                view.translationY = yPosition

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f
            }

        }
    }
}
