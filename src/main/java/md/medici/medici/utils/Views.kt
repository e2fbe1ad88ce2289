/*
 * Builds hidden empty-search placeholder views and clickable text spans. Clicks arrive as
 * Observables: each subscription attaches a ClickableSpan to a SpannableString, hands that string
 * to onSpannable for display, and removes the spans when disposed.
 */
package md.medici.medici.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.medici.R
import io.reactivex.Observable
import md.medici.medici.binding.EmptySearchResultsBinding

object Views {

    /**
     * The view is inflated unattached, added to the parent and hidden with GONE; the caller makes
     * it visible.
     */
    fun createEmptySearchResultsView(parent: ViewGroup, @StringRes text: Int,
                                     @DrawableRes image: Int = R.drawable.ic_search_gray): View {
        val binding = EmptySearchResultsBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false)

        binding.textView.setText(text)
        binding.imageView.setImageResource(image)

        parent.addView(binding.root)
        binding.root.visibility = View.GONE

        return binding.root
    }

    fun getClickableSpan(context: Context, messageRes: Int, tapRes: Int,
                         isAccentColor: Boolean = true, isUnderlined: Boolean = false,
                         onSpannable: (SpannableString) -> Unit): Observable<Unit> {
        val string = context.getString(tapRes)
        // The tap text is formatted into the message resource, so that message must contain a
        // format argument for it.
        val message = context.getString(messageRes, string)
        return getClickableSpan(message, string, isAccentColor, isUnderlined, onSpannable)
    }

    fun makeSpansClickable(message: String, links: Array<Pair<String, String>>,
                           isAccentColor: Boolean = true, isUnderlined: Boolean = false,
                           onSpannable: (SpannableString) -> Unit): Observable<String> {
        val ss = SpannableString(message)

        // In each pair, the first string is the text made clickable and the second is the value
        // emitted when it is clicked. All links share one SpannableString, and onSpannable runs
        // once per link on subscription.
        val observables = links.map {
            makeSpanClickable(ss, message, it.first, isAccentColor, isUnderlined, onSpannable)
                .map { _ -> it.second }
        }
        return Observable.merge(observables)
    }

    fun getClickableSpan(message: String, link: String, isAccentColor: Boolean = true,
                         isUnderlined: Boolean = false,
                         onSpannable: (SpannableString) -> Unit): Observable<Unit> {
        return makeSpanClickable(SpannableString(message), message, link, isAccentColor,
            isUnderlined, onSpannable)
    }

    private fun makeSpanClickable(ss: SpannableString, message: String, link: String,
                                  isAccentColor: Boolean = true, isUnderlined: Boolean = false,
                                  onSpannable: (SpannableString) -> Unit): Observable<Unit> {
        return Observable.create { emitter ->
            val clickable = object : ClickableSpan() {
                override fun onClick(widget: View) = emitter.onNext(Unit)

                // Without accent colour the base styling is skipped, so the link keeps the paint's
                // own colour; the underline is set either way.
                override fun updateDrawState(ds: TextPaint) {
                    if (isAccentColor) super.updateDrawState(ds)
                    ds.isUnderlineText = isUnderlined
                }
            }
            // Only the first occurrence of link gets the span, so link must appear in message.
            val start = message.indexOf(link)
            ss.setSpan(clickable, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            onSpannable(ss)

            emitter.setCancellable {
                // Disposal removes every span of any type from the string, including the spans of
                // other links that share it.
                ss.getSpans(0, ss.length, Any::class.java).forEach { ss.removeSpan(it) }
            }
        }
    }
}
