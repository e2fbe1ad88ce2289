/*
 * Extension that launches LightFragmentContainerActivity for a start item, putting an optional
 * serializable parameter into the intent's extras.
 */
package md.medici.medici.main.fragmentContainer

import android.content.Context
import java.io.Serializable

fun FragmentContainerActivityStartItem.startLightActivity(
    context: Context,
    serializable: Serializable? = null
) = context.startActivity(LightFragmentContainerActivity.createIntent(context, this, serializable))
