/*
 * Lets an implementer expose its RxActivityIndicator to code that holds only this interface.
 */
package md.medici.medici.utils

import md.medici.medici.utils.rx.RxActivityIndicator

interface ActivityIndicatorProvider {
    val activityIndicator: RxActivityIndicator
}
