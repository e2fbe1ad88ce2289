/*
 * Helpers that run a callback on each child view of a group or on each item of a menu, in order.
 */
package md.medici.medici.utils.extensions

import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children

fun ViewGroup.forEachChild(
  action: (View) -> Unit
) {
  for (child in children) {
    action(child)
  }
}

fun Menu.forEachItem(
  action: (MenuItem) -> Unit
) {
  // Walks the menu's items in index order, so an empty menu calls the action zero times.
  val iterator = children.iterator()

  while (iterator.hasNext()) {
    val item = iterator.next()
    action(item)
  }
}

/**
 * The first child, or null for an empty group.
 */
fun ViewGroup.getFirstOrNull(): View? = if (childCount > 0) getChildAt(0) else null
