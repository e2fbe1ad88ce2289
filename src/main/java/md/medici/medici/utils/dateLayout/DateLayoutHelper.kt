/*
 * Gives subclasses one hint that does not change: every focus-or-content change maps to the
 * current hintRes.
 */
package md.medici.medici.utils.dateLayout

import com.google.android.material.textfield.TextInputLayout

import io.reactivex.Observable

abstract class DateLayoutHelper protected constructor(dateLayout: TextInputLayout) :
    BaseDateLayoutHelper(dateLayout) {

    protected var hintRes = 0

    override fun hintFor(focused: Observable<Boolean>): Observable<Int> =
        focused.map { hintRes }
}
