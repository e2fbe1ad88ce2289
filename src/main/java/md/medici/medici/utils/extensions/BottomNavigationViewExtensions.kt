/*
 * Adds drawable badges to BottomNavigationView items and exposes item selection as an Rx stream.
 * addBadges inflates a hidden badge layout into each item view. enableBadge and isBadgeEnabled
 * then locate that layout by R.id.badge_container in the item with the given id, so they only take
 * effect after addBadges. removeExtraPaddings zeroes the padding of each item's large label.
 */
package md.medici.medici.utils.extensions

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.medici.R
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.Callable
import md.medici.medici.binding.BadgeMenuItemBinding

fun BottomNavigationView.addBadges() {
    val inflater = LayoutInflater.from(context)
    
    // Throws ClassCastException if the first child is not the menu view.
    val menuView = getChildAt(0) as BottomNavigationMenuView
    for (i in 0 until menuView.childCount) {
        val itemView = menuView.getChildAt(i) as BottomNavigationItemView
        // Inflated unattached, added explicitly, then hidden until enableBadge shows it.
        val itemBinding = BadgeMenuItemBinding.inflate(inflater, itemView, false)
        itemView.addView(itemBinding.root)
        itemBinding.badgeContainer.visibility = View.GONE
    }
}

fun BottomNavigationView.enableBadge(@IdRes itemId: Int, enabled: Boolean) {
    val itemView: BottomNavigationItemView? = findViewById(itemId)
    itemView?.findViewById<View?>(R.id.badge_container)?.apply {
        visibility = if (enabled) View.VISIBLE else View.GONE
    }
}

fun BottomNavigationView.enableBadge(@IdRes itemId: Int, @DrawableRes iconId: Int) {
    val itemView: BottomNavigationItemView? = findViewById(itemId)
    itemView?.findViewById<View?>(R.id.badge_container)?.apply {
        visibility = if (iconId != 0) View.VISIBLE else View.GONE
        // An iconId of 0 hides the container and clears the badge background; the layout must
        // contain R.id.badge or the !! throws.
        findViewById<View>(R.id.badge)!!.setBackgroundResource(iconId)
    }
}

fun BottomNavigationView.isBadgeEnabled(@IdRes itemId: Int): Boolean? {
    val itemView: BottomNavigationItemView? = findViewById(itemId)
    // Null when the item or its badge container is not found, so callers can tell missing from
    // hidden.
    return itemView?.findViewById<View?>(R.id.badge_container)?.run {
        visibility == View.VISIBLE
    }
}

/**
 * SelectionItem Listener
 */
fun BottomNavigationView.itemSelected(): Observable<MenuItem> {
    // Each subscription creates its own NavigationItemSelectionDisposable, streams its
    // itemSelections and disposes it when the subscription ends.
    return Observable.using(
        Callable {
            NavigationItemSelectionDisposable(
                this
            )
        },
        Function { it.itemSelections },
        Consumer { it.dispose() })
}

/**
 * BottomNavigationView item view has extra paddings that should be removed
 */
@SuppressLint("RestrictedApi")
fun BottomNavigationView.removeExtraPaddings() {
    val menuView = getChildAt(0) as BottomNavigationMenuView
    for (i in 0 until menuView.childCount) {
        val iconView = (menuView.getChildAt(i) as BottomNavigationItemView).findViewById<TextView>(
            R.id.largeLabel
        )
        iconView?.run { setPadding(0, 0, 0, 0) }
    }
}
