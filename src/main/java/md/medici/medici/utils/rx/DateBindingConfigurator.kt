/*
 * Binds a TextInputLayout that holds a date to an optional-LocalDate BehaviorSubject. Changes are
 * read from helper, and values are written back as slash-formatted text.
 */
package md.medici.medici.utils.rx

import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.time.LocalDate
import java.util.Optional
import md.medici.medici.utils.dateLayout.BaseDateLayoutHelper
import md.medici.medici.utils.extensions.time.formatSlashDate
import md.medici.medici.utils.setTextIfChanged

class DateBindingConfigurator constructor(
    subject: BehaviorSubject<Optional<LocalDate>>,
    val helper: BaseDateLayoutHelper
) : BindingConfigurator<TextInputLayout, Optional<LocalDate>>(subject) {

    /**
     * The view argument is unused here; date changes come only from helper.observeDate().
     */
    override fun observeView(view: TextInputLayout): Observable<Optional<LocalDate>> = helper.observeDate()

    override fun setValue(view: TextInputLayout, value: Optional<LocalDate>?) {
        // A null or empty value leaves the field's text as it is rather than clearing it.
        // editText!! throws if the layout has no EditText.
        value?.ifPresent { view.editText!!.setTextIfChanged(it.formatSlashDate()) }
    }
}
