/*
 * Keeps an EditText's caret at the end of its text on each non-empty text change; disposing the
 * returned Disposable stops this.
 */
package md.medici.medici.utils.configurator

import android.widget.EditText
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.disposables.Disposable

class MoveCursorToEndConfigurator : Configurator<EditText, Disposable> {

    override fun configure(something: EditText) = something.textChanges()
            .filter { it.isNotEmpty() }
            .subscribe {
                something.setSelection(it.length)
            }

}
