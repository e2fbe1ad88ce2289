/*
 * Mutable builder for snackbar look and content: each setter changes one field and returns the
 * same instance so calls chain, and the getters read the result back. Defaults are a white
 * background, a warning icon tinted errorColor, error text color, accent action color,
 * dismissable, no message or action, and duration 0.
 */
package md.medici.medici.utils

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.medici.R

/**
 * The fields are private vars reached only through the get and set methods below, not through
 * Kotlin properties.
 */
class SnackbarConfig(
    @ColorRes
    private var backgroundColor: Int = R.color.white,

    @DrawableRes
    private var iconRes: Int? = R.drawable.ic_warning,

    @ColorRes
    private var iconTintRes: Int? = R.color.errorColor,

    private var dismissable: Boolean = true,

    @ColorRes
    private var textColor: Int = R.color.errorSnackbarTextColor,

    private var message: Title? = null,

    @ColorRes
    private var actionColor: Int = R.color.colorAccent,

    private var callback: ((CommonSnackbar) -> Unit)? = null,

    private var action: Title? = null,

    private var duration: Int = 0
) {
    fun setCallback(callback: ((CommonSnackbar) -> Unit)?): SnackbarConfig {
        this.callback = callback
        return this
    }

    fun setActionColor(@ColorRes actionColor: Int): SnackbarConfig {
        this.actionColor = actionColor
        return this
    }

    /**
     * Wraps the string resource id as Title.ResourceText and replaces any earlier action.
     */
    fun setActionRes(@StringRes actionRes: Int): SnackbarConfig {
        this.action = Title.ResourceText(actionRes)
        return this
    }

    fun setBackgroundColor(@ColorRes backgroundColor: Int): SnackbarConfig {
        this.backgroundColor = backgroundColor
        return this
    }

    /**
     * Stores the value as given; nothing here checks its range.
     */
    fun setDuration(duration: Int): SnackbarConfig {
        this.duration = duration
        return this
    }

    fun getCallback(): ((CommonSnackbar) -> Unit)? = callback

    fun getActionColor(): Int = actionColor

    fun getAction(): Title? = action

    fun getBackgroundColor(): Int = backgroundColor

    fun getDuration(): Int = duration

    fun getIconRes(): Int? = iconRes

    fun getIconTintRes(): Int? = iconTintRes

    fun isDismissable(): Boolean = dismissable

    fun getMessage(): Title? = message

    fun getTextColor(): Int = textColor

    /**
     * Passing null clears the default warning icon; setIconTintRes likewise accepts null for the
     * tint.
     */
    fun setIconRes(@DrawableRes iconRes: Int?): SnackbarConfig {
        this.iconRes = iconRes
        return this
    }

    fun setIconTintRes(@ColorRes iconTintRes: Int?): SnackbarConfig {
        this.iconTintRes = iconTintRes
        return this
    }

    fun setDismissable(dismissable: Boolean): SnackbarConfig {
        this.dismissable = dismissable
        return this
    }

    fun setMessage(message: Title?): SnackbarConfig {
        this.message = message
        return this
    }

    fun setTextColor(@ColorRes textColor: Int): SnackbarConfig {
        this.textColor = textColor
        return this
    }

    /**
     * Both message setters write the same field, so the last call wins: ResourceText here,
     * PlainText in setMessageText.
     */
    fun setMessageRes(@StringRes messageRes: Int): SnackbarConfig {
        this.message = Title.ResourceText(messageRes)
        return this
    }

    fun setMessageText(message: String): SnackbarConfig {
        this.message = Title.PlainText(message)
        return this
    }
}
