/*
 * Extension that launches FragmentContainerActivity for a start item, passing an optional
 * serializable argument through createIntent.
 */
package md.medici.medici.main.fragmentContainer

import android.content.Context
import java.io.Serializable

fun FragmentContainerActivityStartItem.startFragmentContainerActivity(
    context: Context,
    serializable: Serializable? = null
) = context.startActivity(FragmentContainerActivity.createIntent(context, this, serializable))
