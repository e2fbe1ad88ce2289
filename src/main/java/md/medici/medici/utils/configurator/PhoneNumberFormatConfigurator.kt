/*
 * Formats a phone number field for a selected country and keeps that country's phone code at its
 * start. configure accepts an EditText or a TextInputLayout and collects every subscription in one
 * CompositeDisposable, so disposing it undoes the setup. Each country emission swaps in a new
 * formatting TextWatcher, points the shared prefix InputFilter at that country and reformats the
 * current text. For a TextInputLayout it also draws the country's flag and name as the prefix. The
 * subject is reset to the bare phone code whenever its value stops starting with that code.
 */
package md.medici.medici.utils.configurator

import android.graphics.drawable.BitmapDrawable
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import md.medici.medici.binding.ViewPhonePrefixBinding
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.utils.extensions.asBitmap
import md.medici.medici.utils.extensions.flagRes
import md.medici.medici.utils.extensions.phoneCode
import md.medici.medici.utils.extensions.shortNameRes
import md.medici.medici.utils.rx.RxBindings

class PhoneNumberFormatConfigurator(
        val subject: BehaviorSubject<String>,
        val country: Observable<CountryCode>
) : Configurator<View, Disposable> {

    // Keeps the country's phone code at the start of the input
    class PhonePrefixFilter : InputFilter {

        /**
         * Assigned on each country change; until the first assignment the check below lets every
         * edit through.
         */
        lateinit var countryCode : CountryCode

        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            if (!::countryCode.isInitialized) return null

            // Builds the text as it would look after the edit, so the prefix test sees the result,
            // not the fragment.
            val text = SpannableStringBuilder(dest).apply { replace(dstart, dend, source) }
            if (text.startsWith(countryCode.phoneCode))
                return null

            // A deletion that would cut into the code is cancelled by returning the span it would
            // remove. An insertion gets the code put in front, so with a code of +1, typing 5 into
            // an empty field yields +15.
            return if (start == end)
                dest.subSequence(dstart, dend)
            else
                "${countryCode.phoneCode}${source.subSequence(start, end)}"
        }
    }

    /**
     * Wraps the platform formatting watcher and turns it off once separator characters are typed
     * or deleted. It turns it back on only when the whole text again consists of phone characters.
     */
    private class CountryPhoneTextWatcher(private val countryCode: CountryCode) : android.text.TextWatcher {

        private var phoneFormatter: android.text.TextWatcher? =
                PhoneNumberFormattingTextWatcher(countryCode.name)

        /**
         * True while the wrapped formatter rewrites the Editable; its own edits fire these
         * callbacks again, and the flag makes this watcher ignore them.
         */
        private var selfChange = false

        /**
         * Non-separator dial characters plus parentheses, spaces and dashes count as phone
         * characters; anything else keeps the formatter off.
         */
        private fun hasOnlyPhoneCharacters(input: String): Boolean {
            for (i in 0 until input.length) {
                val ch = input[i]
                if (!PhoneNumberUtils.isNonSeparator(ch)
                        && ch != '(' && ch != ')' && ch != ' ' && ch != '-') {
                    return false
                }
            }
            return true
        }

        /**
         * Checks the count characters from start for anything PhoneNumberUtils treats as a
         * separator.
         */
        private fun hasSeparator(s: CharSequence, start: Int, count: Int): Boolean {
            val end = start + count
            (start until end)
                    .forEach {
                        if (!PhoneNumberUtils.isNonSeparator(s[it])) {
                            return true
                        }
                    }
            return false
        }

        /**
         * Brings the formatter back only when it is off and the text has no characters outside the
         * allowed set.
         */
        private fun recreatePhoneFormatter(input: String) {
            if (phoneFormatter == null && hasOnlyPhoneCharacters(input)) {
                phoneFormatter = PhoneNumberFormattingTextWatcher(countryCode.code)
            }
        }

        override fun afterTextChanged(s: android.text.Editable?) {
            if (selfChange) {
                return
            }
            if (phoneFormatter == null) {
                recreatePhoneFormatter(s.toString())
            }
            selfChange = true
            phoneFormatter?.afterTextChanged(s)
            selfChange = false
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            if (selfChange) {
                return
            }
            if (phoneFormatter != null) {
                phoneFormatter?.beforeTextChanged(s, start, count, after)
                // Here s is the old text, so this inspects the characters about to be replaced.
                if (count > 0 && hasSeparator(s!!, start, count)) {
                    phoneFormatter = null
                }
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (selfChange) {
                return
            }
            if (phoneFormatter != null) {
                phoneFormatter?.onTextChanged(s, start, before, count)
                // Here s is the new text, so this inspects the characters just inserted.
                if (count > 0 && hasSeparator(s!!, start, count)) {
                    phoneFormatter = null
                }
            }
        }
    }

    /**
     * The filter and watcher are held per instance, so add and remove act on the same objects
     * across country changes.
     */
    private val textFilter = PhonePrefixFilter()
    private var currentTextWatcher: android.text.TextWatcher? = null

    private fun addTextFilter(something: EditText) {
        // Appends to any existing filters instead of replacing them.
        val filters = something.filters?.toMutableList() ?: mutableListOf()
        filters.add(textFilter)
        something.filters = filters.toTypedArray()
    }

    private fun removeTextFilter(something: EditText) {
        val filters = something.filters
        something.filters = filters
                ?.filter { it != textFilter }
                ?.toTypedArray()
    }

    private fun removeTextWatcher(something: EditText) {
        currentTextWatcher?.let { something.removeTextChangedListener(it) }
    }

    private fun updateTextWatcher(something: EditText, countryCode: CountryCode) {
        // Removing the previous watcher first keeps a single formatter attached to the field.
        removeTextWatcher(something)
        textFilter.countryCode = countryCode
        val watcher = CountryPhoneTextWatcher(countryCode)
        currentTextWatcher = watcher
        something.addTextChangedListener(watcher)
    }

    private fun subscribeEditText(editText: EditText, disposables: CompositeDisposable) {
        RxBindings.bindText(editText, subject)
                .addTo(disposables)

        // If the number no longer begins with the current country's code, the subject is reset to
        // the code alone, dropping the rest.
        Observables.combineLatest(subject, country)
                .distinctUntilChanged()
                .subscribe {
                    if (!it.first.startsWith(it.second.phoneCode)) {
                        subject.onNext(it.second.phoneCode)
                    }
                }
                .addTo(disposables)

        // The filter is added once on subscribe, and disposing detaches both the watcher and the
        // filter.
        country
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { addTextFilter(editText) }
                .doOnDispose {
                    removeTextWatcher(editText)
                    removeTextFilter(editText)
                }
                .subscribe { code ->
                    updateTextWatcher(editText, code)
                    // Strips formatting from the current text and reformats it for the new
                    // country. A null result from formatNumber becomes an empty field. setText
                    // runs only when the text actually differs, and the cursor is then placed at
                    // the end.
                    val oldText = PhoneNumberUtils.normalizeNumber(editText.editableText.toString())
                    val newText = PhoneNumberUtils.formatNumber(oldText, code.name) ?: ""
                    if (newText != editText.text.toString()) {
                        editText.setText(newText)
                        editText.setSelection(editText.text.toString().length)
                    }
                }
                .addTo(disposables)
    }

    private fun subscribeTextLayout(view: TextInputLayout, disposables: CompositeDisposable) {
        // Without an inner EditText nothing is subscribed.
        val editText = view.editText ?: return

        subscribeEditText(editText, disposables)

        country
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { code ->

                    val phonePrefixBinding = ViewPhonePrefixBinding.inflate(LayoutInflater.from(view.context)).apply {
                        flagImageView.setImageResource(code.flagRes)
                        countryNameTextView.setText(code.shortNameRes)
                    }

                    // A one-space prefix text gives the prefix view content to sit beside; if
                    // asBitmap yields null, no drawable is set.
                    view.prefixText = " "
                    // The flag and country name are drawn as a bitmap next to the prefix text
                    view.prefixTextView.setCompoundDrawablesWithIntrinsicBounds(
                        phonePrefixBinding.root.asBitmap?.let { BitmapDrawable(view.context.resources, it) },
                        null, null, null
                    )
                }
                .addTo(disposables)
    }

    override fun configure(something: View): Disposable {
        val disposables = CompositeDisposable()
        // Views of any other type get an empty CompositeDisposable.
        when (something) {
            is EditText -> subscribeEditText(something, disposables)
            is TextInputLayout -> subscribeTextLayout(something, disposables)
        }
        return disposables
    }
}
