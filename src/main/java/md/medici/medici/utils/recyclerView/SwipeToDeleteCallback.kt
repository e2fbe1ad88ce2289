package md.medici.medici.utils.recyclerView

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows swipe left to be deleted; what a swipe deletes is up to the subclass's onSwiped. While a
 * row slides away, the uncovered area shows the [background] color with the [icon] at its end.
 * Rows cannot be dragged.
 */
abstract class SwipeToDeleteCallback(
    context: Context,
    @DrawableRes icon: Int,
    @ColorRes background: Int
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val deleteIcon = ContextCompat.getDrawable(context, icon)!!
    private val backgroundDrawable = ColorDrawable(ContextCompat.getColor(context, background))

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        if (dX < 0) {
            // The background fills the area the row has uncovered on its right side.
            backgroundDrawable.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            backgroundDrawable.draw(c)

            // The icon is centered vertically, one icon height in from the right edge.
            val iconHeight = deleteIcon.intrinsicHeight
            val iconWidth = deleteIcon.intrinsicWidth
            val iconTop = itemView.top + (itemView.height - iconHeight) / 2
            val iconMargin = (itemView.height - iconHeight) / 2
            deleteIcon.setBounds(
                itemView.right - iconMargin - iconWidth,
                iconTop,
                itemView.right - iconMargin,
                iconTop + iconHeight
            )
            deleteIcon.draw(c)
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
