package md.medici.medici.utils

import android.content.Context
import androidx.annotation.StringRes
import io.reactivex.subjects.BehaviorSubject

/**
 * A text shown in the UI, kept unresolved until a [Context] is at hand.
 */
sealed class Title {

    /**
     * Resolves the text against the given context.
     *
     * @return Text, or null when there is nothing to show yet.
     */
    abstract fun getText(context: Context): CharSequence?

    /**
     * Content hash, used by the adapters to tell rows apart.
     */
    val hashCode: Int
        get() = hashCode()

    /**
     * String resource, formatted with [args] when given.
     */
    class ResourceText(@StringRes val resId: Int, vararg val args: Any) : Title() {
        override fun getText(context: Context): CharSequence? =
            if (args.isEmpty()) context.getString(resId) else context.getString(resId, *args)

        override fun equals(other: Any?): Boolean =
            other is ResourceText && other.resId == resId && other.args.contentEquals(args)

        override fun hashCode(): Int = resId * 31 + args.contentHashCode()
    }

    /**
     * Plain string.
     */
    data class PlainText(val text: String) : Title() {
        override fun getText(context: Context): CharSequence? = text
    }

    /**
     * Styled text (spans kept).
     */
    data class SpannedText(val text: CharSequence) : Title() {
        override fun getText(context: Context): CharSequence? = text
    }

    /**
     * String resource that changes over time: every resource id pushed to [subject] replaces the
     * text.
     */
    class ResourceSubject : Title() {
        val subject: BehaviorSubject<Int> = BehaviorSubject.create()

        override fun getText(context: Context): CharSequence? = subject.value?.let { context.getString(it) }
    }
}
