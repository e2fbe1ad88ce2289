/*
 * Binds a CompoundButton's checked state to a Boolean BehaviorSubject through BindingConfigurator,
 * supplying how to read and how to write the view.
 */
package md.medici.medici.utils.rx

import android.widget.CompoundButton
import com.jakewharton.rxbinding3.widget.checkedChanges
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class CheckedBindingConfigurator constructor(
    subject: BehaviorSubject<Boolean>
) : BindingConfigurator<CompoundButton, Boolean>(subject) {

    /**
     * skipInitialValue drops the state that checkedChanges reports on subscribe, so only later
     * toggles come back.
     */
    override fun observeView(view: CompoundButton): Observable<Boolean> = view.checkedChanges().skipInitialValue()

    override fun setValue(view: CompoundButton, value: Boolean?) {
        // A null value unchecks the button.
        view.setChecked(value ?: false)
    }
}
