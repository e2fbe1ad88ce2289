/*
 * Adapts an Interstitial to ResultDialogViewModel by copying its title, message, footer, image and
 * image size into the dialog fields when the object is built.
 */
package md.medici.medici.main.interstitial

import md.medici.medici.data.dto.Interstitial
import md.medici.medici.main.interstitial.InterstitialAction.InterstitialMainAction
import md.medici.medici.main.interstitial.InterstitialAction.InterstitialSecondaryAction
import md.medici.medici.resultDialog.ImageSize
import md.medici.medici.resultDialog.ResultDialogViewModel

class InterstitialDialogViewModel(interstitial: Interstitial) : ResultDialogViewModel<InterstitialAction> {
    override val title: String = interstitial.title
    override val message: CharSequence = interstitial.message
    override val footer: CharSequence? = interstitial.footer
    override val image: Int = interstitial.imageRes
    override val imageSize: ImageSize = interstitial.imageSize
    /**
     * The main button of an interstitial dialog is always enabled.
     */
    override val mainActionEnabled: Boolean = true

    /**
     * Both actions wrap the same interstitial, so the code handling a click knows which button was
     * pressed and still has the source data.
     */
    override val mainAction: InterstitialMainAction = InterstitialMainAction(interstitial)
    override val secondaryAction: InterstitialSecondaryAction = InterstitialSecondaryAction(interstitial)
}
