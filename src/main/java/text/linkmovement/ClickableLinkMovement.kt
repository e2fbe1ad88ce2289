package text.linkmovement

import android.text.method.LinkMovementMethod

/**
 * Movement method that lets the ClickableSpans of a TextView receive taps.
 */
class ClickableLinkMovement : LinkMovementMethod() {

    companion object {
        private val sharedInstance by lazy { ClickableLinkMovement() }

        /**
         * The one shared instance; it keeps no state of its own between TextViews.
         */
        fun getInstance(): ClickableLinkMovement = sharedInstance
    }
}
