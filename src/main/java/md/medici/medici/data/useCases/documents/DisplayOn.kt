/*
 * Says whether a document is shown in a fragment or by starting an activity.
 */
package md.medici.medici.data.useCases.documents

import android.content.Intent
import androidx.fragment.app.Fragment

sealed class DisplayOn {
    class FragmentDisplay(val fragment: Fragment) : DisplayOn()

    class ActivityDisplay(val intent: Intent) : DisplayOn()
}
