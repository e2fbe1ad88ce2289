/*
 * A RecyclerView whose touch handling can be switched off and which drops its adapter while
 * detached from a window. The adapter is held in detachedAdapter between onDetachedFromWindow and
 * onAttachedToWindow, which puts it back on reattach, so those two calls must pair up.
 */
package md.medici.medici.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MediciRecyclerView constructor(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var scrollEnabled: Boolean = false
    private var detachedAdapter: RecyclerView.Adapter<out ViewHolder>? = null

    init {
        // Only the layout editor preview gets a default vertical layout manager; at runtime the
        // layout manager is left as set.
        if (isInEditMode && layoutManager == null) {
            layoutManager = LinearLayoutManager(context)
        }
        scrollEnabled = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        this.detachedAdapter?.let {
            this.adapter = it
            this.detachedAdapter = null
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        this.detachedAdapter = this.adapter
        this.adapter = null
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // When disabled, returning false from both touch handlers keeps the list from taking
        // gestures away from its children and from scrolling itself.
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(e)
        } else {
            return false
        }
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (scrollEnabled) {
            return super.onTouchEvent(e)
        } else {
            return false
        }
    }

    fun setScrollEnabled(scrollEnabled: Boolean) {
        this.scrollEnabled = scrollEnabled
    }
}
