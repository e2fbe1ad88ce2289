/*
 * Provides the view side of a text binding: the stream of user edits as Strings, and the setter
 * used for subject values.
 */
package md.medici.medici.utils.rx

import android.widget.TextView

import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import md.medici.medici.utils.setTextIfChanged

internal class TextBindingConfigurator(subject: BehaviorSubject<String>) :
    BindingConfigurator<TextView, String>(subject) {
    override fun observeView(view: TextView): Observable<String> {
        // textChanges emits the current text on subscribe. Skipping that first value keeps the
        // view's initial text from being pushed back into the subject.
        return view.textChanges()
            .skipInitialValue()
            .map { it.toString() }
    }

    override fun setValue(view: TextView, value: String?) {
        view.setTextIfChanged(value)
    }

}
