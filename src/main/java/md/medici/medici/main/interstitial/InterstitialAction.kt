/*
 * The two buttons of an interstitial dialog, each holding the source Interstitial and labelled
 * with its main or secondary action text.
 */
package md.medici.medici.main.interstitial

import java.io.Serializable

import md.medici.medici.data.dto.Interstitial
import md.medici.medici.resultDialog.ResultDialogAction

/**
 * Java serialization of an instance also writes the Interstitial it holds, so it fails at runtime
 * unless Interstitial is serializable too.
 */
sealed class InterstitialAction(override val label: String) : ResultDialogAction, Serializable {

    class InterstitialMainAction(val interstitial: Interstitial) : InterstitialAction(interstitial.mainAction)

    class InterstitialSecondaryAction(val interstitial: Interstitial) : InterstitialAction(interstitial.secondaryAction)
}
