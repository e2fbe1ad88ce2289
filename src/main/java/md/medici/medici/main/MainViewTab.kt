package md.medici.medici.main

import androidx.annotation.StringRes
import com.medici.R

/**
 * The tabs of MainActivity. position is the tab's page in the view pager and title the string
 * shown in the toolbar while the tab is on top.
 */
enum class MainViewTab(val position: Int, @StringRes val title: Int) {
    Home(0, R.string.title_home),
    Inbox(1, R.string.title_inbox),
    Profile(2, R.string.title_activity_settings);

    companion object {
        /**
         * The tab shown at start; back from any other tab returns to it.
         */
        val first = values().first()
    }
}
