/*
 * Gives every row fixed left and right offsets in pixels, while top and bottom keep the zero set
 * by the base call.
 */
package md.medici.medici.utils.recyclerView

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val left: Int,
    private val right: Int
) : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    super.getItemOffsets(outRect, view, parent, state)
    outRect.left = left
    outRect.right = right
  }
}
