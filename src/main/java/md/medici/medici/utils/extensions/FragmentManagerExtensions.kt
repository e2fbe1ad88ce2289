/*
 * Wraps FragmentManager transactions for showing, swapping and removing fragments in a container,
 * plus back stack clearing and change events. add and the replace variants tag each fragment with
 * its class simple name and push the transaction on the back stack, so popping the back stack
 * reverses it; switchFragment and remove add no back stack entry. backStackChanges feeds change
 * callbacks to subscribers through BackStackEmitterListener.
 */
package md.medici.medici.utils.extensions

import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.medici.R
import io.reactivex.Observable

fun FragmentManager.add(fragment: Fragment, @IdRes containerId: Int) {
    beginTransaction().apply {
        add(containerId, fragment, fragment.javaClass.simpleName)
        addToBackStack(null)
        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        commit()
    }
}

fun FragmentManager.backStackChanges(): Observable<Unit> {
    // defer gives each subscriber its own listener; the using disposer removes it on disposal. The
    // stream never completes by itself.
    return Observable.defer<Unit> {
    var listener: FragmentManager.OnBackStackChangedListener? = null
    Observable.using(
            { this },
            { manager ->
                Observable.create<Unit> {
                    BackStackEmitterListener(it).apply {
                        manager.addOnBackStackChangedListener(this)
                        listener = this
                    }
                }
            },
            { listener?.let { this.removeOnBackStackChangedListener(it) } }
    )
    }
}

/**
 * popBackStackImmediate lowers the count at once; the asynchronous popBackStack would leave the
 * count unchanged and the loop spinning.
 */
fun FragmentManager.clearBackstack(@IdRes containerId: Int, removeCurrent: Boolean = true) {
    // Empty backstack
    while (backStackEntryCount > 0) popBackStackImmediate()
    // Remove main fragment
    if (removeCurrent) findFragmentById(containerId)?.let { remove(it) }
}

fun FragmentManager.getViewPagerFragmentAt(@IdRes viewPagerId: Int, position: Int): Fragment? {
    return findFragmentByTag(getViewPagerFragmentTagAt(viewPagerId, position))
}

/**
 * Matches FragmentPagerAdapter page tags: viewPagerId 5, position 2 gives android:switcher:5:2.
 */
fun FragmentManager.getViewPagerFragmentTagAt(@IdRes viewPagerId: Int, position: Int): String {
    return "android:switcher:$viewPagerId:$position"
}

/**
 * True if any added fragment is a T, visible or not.
 */
inline fun <reified T : Fragment> FragmentManager.isFragmentShown() = fragments.any { it is T }

fun FragmentManager.remove(fragment: Fragment) {
    beginTransaction().apply {
        remove(fragment)
        commit()
    }
}

fun FragmentManager.replace(fragment: Fragment, @IdRes containerId: Int, transition: Int = FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
    beginTransaction().apply {
        replace(containerId, fragment, fragment.javaClass.simpleName)
        addToBackStack(null)
        setTransition(transition)
        commit()
    }
}

fun FragmentManager.replaceWithAnimation(fragment: Fragment,
                                @IdRes containerId: Int,
                                @AnimRes enter: Int = R.anim.enter_from_right,
                                @AnimRes exit: Int = R.anim.exit_to_left,
                                @AnimRes popEnter: Int = R.anim.enter_from_left,
                                @AnimRes popExit: Int = R.anim.exit_to_right
) {
        beginTransaction().apply {
            // Custom animations cover only operations added after them, so they must come before
            // replace.
            setCustomAnimations(enter, exit,
                    popEnter, popExit)
            replace(containerId, fragment, fragment.javaClass.simpleName)
            addToBackStack(null)
            commit()
        }
}

fun FragmentManager.switchFragment(fragment: Fragment, @IdRes containerId: Int, transition: Int = FragmentTransaction.TRANSIT_FRAGMENT_FADE) {
    // Skips fragments already added; no back stack entry is made, so Back won't return to the
    // previous one.
    if (fragment.isAdded) return
    beginTransaction().apply {
        replace(containerId, fragment, fragment.javaClass.simpleName)
        setTransition(transition)
        commit()
    }
}
