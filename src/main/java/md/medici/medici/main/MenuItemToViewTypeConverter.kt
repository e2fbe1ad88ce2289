package md.medici.medici.main

import android.view.MenuItem
import md.medici.medici.utils.Converter

/**
 * Gives the tab of a selected bottom navigation item. An item of no tab is a programming error and
 * throws IllegalArgumentException.
 */
class MenuItemToViewTypeConverter : Converter<MenuItem, MainViewTab> {

    override fun convert(value: MenuItem): MainViewTab {
        val converter = ViewTypeToMenuIdConverter()
        return MainViewTab.values().firstOrNull { converter.convert(it) == value.itemId }
            ?: throw IllegalArgumentException("Unknown navigation item: ${value.itemId}")
    }
}
