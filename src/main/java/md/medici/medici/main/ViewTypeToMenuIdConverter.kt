package md.medici.medici.main

import com.medici.R
import md.medici.medici.utils.Converter

/**
 * Gives the bottom navigation item of a tab; MenuItemToViewTypeConverter does the reverse.
 */
class ViewTypeToMenuIdConverter : Converter<MainViewTab, Int> {

    override fun convert(value: MainViewTab): Int {
        return when (value) {
            MainViewTab.Home -> R.id.navigation_home
            MainViewTab.Inbox -> R.id.navigation_inbox
            MainViewTab.Profile -> R.id.navigation_settings
        }
    }
}
