/*
 * Turns on StateSaver's automatic state handling for every activity and support fragment of the
 * app.
 */
package md.medici.medici.utils

import android.app.Application
import com.evernote.android.state.StateSaver

fun enableStateSaver(app: Application) {
    StateSaver.setEnabledForAllActivitiesAndSupportFragments(app, true)
}
