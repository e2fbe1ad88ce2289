/*
 * Maps a Boolean to a View visibility: true gives VISIBLE, and false gives GONE (frees layout
 * space) or INVISIBLE (keeps it).
 */
package md.medici.medici.utils.extensions

import android.view.View

fun Boolean.toVisibilityOrGone(): Int {
  return if (this) View.VISIBLE else View.GONE
}

fun Boolean.toVisibilityOrInvisible(): Int {
  return if (this) View.VISIBLE else View.INVISIBLE
}
