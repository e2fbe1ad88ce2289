/*
 * Provides the main screen's pager with one new fragment per tab, mapping the Home, Inbox and
 * Profile tab positions to Home, Inbox and Settings fragments. The page count comes from the
 * number of MainViewTab values, and any position that matches none of the three throws
 * InvalidParameterException.
 */
package md.medici.medici.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.security.InvalidParameterException

import md.medici.medici.MediciFragment
import md.medici.medici.main.home.HomeFragment
import md.medici.medici.main.inbox.InboxFragment
import md.medici.medici.main.settings.SettingsFragment

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the fragment on the visible page moves to the
 * resumed lifecycle state.
 */
class MainPagerAdapter(fragmentManager: FragmentManager)
  : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  override fun getItem(position: Int): Fragment {
    val fragment: MediciFragment<*, *> = when (position) {
      MainViewTab.Home.position -> HomeFragment()
      MainViewTab.Inbox.position -> InboxFragment()
      MainViewTab.Profile.position -> SettingsFragment()
      else -> throw InvalidParameterException()
    }

    return fragment
  }

  override fun getCount() = MainViewTab.values().size
}
