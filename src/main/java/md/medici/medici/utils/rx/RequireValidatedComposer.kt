/*
 * Checks a required field in a TextInputLayout each time the upstream emits, showing a
 * warning-colored error when its text is empty or the first isValid value is false. Each upstream
 * boolean says whether an earlier field already took focus, and each output says whether focus is
 * taken now, so only the first invalid field in a chain is focused. Any edit clears the error and
 * restores the layout's original colors and icon.
 */
package md.medici.medici.utils.rx

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.medici.R
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

class RequireValidatedComposer(
    private val view: TextInputLayout,
    private val isValid: Observable<Boolean> = Observable.just(true),
    private val emptyCheck: ((String) -> Boolean)? = null
) :
    ObservableTransformer<Boolean, Boolean> {

    /**
     * Last error applied; an equal error, null included, makes setErrorStyle return at once, so
     * repeated checks and keystrokes don't restyle.
     */
    private var lastError: String? = null

    /**
     * Kept so that a new error can cancel a restore that is still waiting to run.
     */
    private var pendingTextColor: Runnable? = null

    private val warningColor: ColorStateList? by lazy {
        ContextCompat.getColorStateList(view.context, R.color.cautionOrange)
    }

    private val warningIcon: Drawable? by lazy {
        view.context.getDrawable(R.drawable.ic_warning)
    }

    /**
     * The layout's own stroke color and error icon, read once at construction and reapplied when
     * an edit clears the warning.
     */
    private val boxStrokeErrorColor = view.boxStrokeErrorColor
    private val errorIcon = view.errorIconDrawable

    private fun isEmpty(text: String) = emptyCheck?.invoke(text) ?: text.isEmpty()

    private fun setErrorStyle(color: ColorStateList?, drawable: Drawable?, error: String?) {
        if (lastError == error) return
        lastError = error

        if (error != null) {
            // Stops a pending restore from overwriting the warning text color within the 100 ms
            // window.
            view.removeCallbacks(pendingTextColor)
            view.errorIconDrawable = drawable
            view.setErrorTextColor(color)
        }

        view.setErrorIconTintList(color)
        view.setBoxStrokeErrorColor(color)

        if (error == null) {
            view.errorIconDrawable = drawable
            // text color is applied after a short delay
            pendingTextColor = Runnable {
                view.setErrorTextColor(color)
            }
            view.postDelayed(pendingTextColor, 100)
        }
        //set new error
        view.setError(error)
    }

    /**
     * Initialized before the init block runs, so a layout without an EditText fails at
     * construction.
     */
    private val editText: EditText =
        view.editText
            ?: throw IllegalArgumentException("This component requires edit text to be the children of TextInputLayout")

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            setErrorStyle(boxStrokeErrorColor, errorIcon, null)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    init {
        editText.addTextChangedListener(textWatcher)
    }


    override fun apply(upstream: Observable<Boolean>): ObservableSource<Boolean> {
        // Each event pairs with only the first isValid value; the default just(true) means only
        // emptiness counts.
        return upstream
            .flatMap { focusConsumed -> isValid.take(1).map { Pair(focusConsumed, it) } }
            .observeOn(AndroidSchedulers.mainThread())
            .map { (focusConsumed, isValid) ->
                var hasError = false
                val value = editText.text.toString()
                if (isEmpty(value)) {
                    hasError = true

                    // An error that is already shown, from another source or an earlier check, is
                    // left in place.
                    if (view.error.isNullOrEmpty()) {
                        setErrorStyle(
                            warningColor,
                            warningIcon,
                            view.context.getString(R.string.field_is_required)
                        )
                    }
                } else if (!isValid) {
                    hasError = true

                    if (view.error.isNullOrEmpty()) {
                        setErrorStyle(
                            warningColor,
                            warningIcon,
                            view.context.getString(R.string.invalid_field)
                        )
                    }
                }

                // the first field with an error takes the focus
                if (!focusConsumed && hasError && editText.isFocusable) {
                    // Emits requestFocus's result, e.g. input false with an error gives true so
                    // later fields skip focusing; otherwise the input passes through.
                    editText.requestFocus()
                } else {
                    focusConsumed
                }
            }.doOnDispose {
                // Removes the watcher that init added.
                editText.removeTextChangedListener(textWatcher)
            }
    }
}
