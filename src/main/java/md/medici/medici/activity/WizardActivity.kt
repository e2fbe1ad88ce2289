/*
 * Serves as the base for multi-step screens that run as fragments in one activity, sharing a
 * toolbar and a step progress indicator. Back presses pop the fragment back stack, and once that
 * stack is empty the subclass decides what happens. Every back-stack change, plus one call after
 * creation, hands the top fragment to onCurrentFragment. That method rebuilds the toolbar menu
 * from the fragment if it provides one and refreshes the progress bar from the subclass's
 * getStepInfo.
 */
package md.medici.medici.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposables
import md.medici.medici.MediciActivity
import md.medici.medici.binding.WizardBinding
import md.medici.medici.utils.FragmentMenu
import md.medici.medici.utils.FragmentMenuProvider
import md.medici.medici.utils.isPractitionersFlavor

abstract class WizardActivity<VM : ViewModel>(
    classType: Class<VM>,
) : MediciActivity<WizardBinding, VM>(
    classType = classType,
    bindingInflater = WizardBinding::inflate
) {

    /**
     * Subscription to the current fragment's menu stream; it starts out empty so the first dispose
     * does nothing, and it is replaced on each fragment switch.
     */
    private var menuDisposable = Disposables.empty()

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        val toolbar = binding.toolbar
        addIdToBackButton(toolbar)
        if (!isPractitionersFlavor()) {
            configureToolbar(toolbar)
        }

        supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                // The last fragment in the list is the most recently added one; it is null when no
                // fragment is attached.
                val currentFragment = supportFragmentManager.fragments.lastOrNull()
                onCurrentFragment(currentFragment)
            }
        })
    }

    override fun onBackPressed() {
        // With entries on the back stack, the default handling pops one; an empty stack means the
        // first step is showing.
        if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
        } else {
            onFirstScreenBackPressed()
        }
    }

    abstract fun onFirstScreenBackPressed()

    protected open fun onCurrentFragment(currentFragment: Fragment?) {
        val toolbar = binding.toolbar
        // Clearing the menu and disposing the old subscription before subscribing again stops a
        // previous fragment's emissions from adding items to this toolbar; a fragment that
        // provides no menu leaves the toolbar empty.
        toolbar.menu.clear()
        menuDisposable.dispose()
        (currentFragment as? FragmentMenuProvider)?.let {
            menuDisposable = it.observeFragmentMenu().subscribe { menu ->
                inflateFragmentMenu(menu)
            }
        }
        updateToolbarProgress()
    }

    private fun inflateFragmentMenu(menu: FragmentMenu) {
        // The click listener is replaced on every inflation; it runs each action whose key equals
        // the clicked item id and always reports the click as handled.
        binding.toolbar.inflateMenu(menu.menuResourceId)
        binding.toolbar.setOnMenuItemClickListener {
            menu.actionsMap.entries.forEach { entry ->
                if (it.itemId == entry.key) {
                    entry.value.invoke()
                }
            }
            return@setOnMenuItemClickListener true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        menuDisposable.dispose()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        // The back-stack listener fires only on changes, so the fragment shown first is set up
        // here.
        super.onPostCreate(savedInstanceState)
        val currentFragment = supportFragmentManager.fragments.lastOrNull()
        onCurrentFragment(currentFragment)
    }

    protected fun updateToolbarProgress() {
        val currentFragment = supportFragmentManager.fragments.lastOrNull()
        val (current, size) = getStepInfo(currentFragment)
        with(binding.progressIndicator) {
            // Flows with fewer than 5 steps hide the bar. Otherwise, for example, step 3 of 5
            // gives 3/6×100 = 50, and because the divisor is size+1 the last step, 5 of 5, shows
            // 83 rather than 100.
            if (size < PROGRESS_BAR_MIN_STEPS) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                val value = (current.toFloat()/(size+1) * 100).toInt()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setProgress(value, true)
                } else {
                    progress = value
                }
            }
        }
    }

    /**
     * Returns the current step and the total step count for a fragment that may be null.
     */
    abstract fun getStepInfo(fragment: Fragment?): Pair<Int, Int>

    companion object {
        private const val PROGRESS_BAR_MIN_STEPS = 5
    }
}
