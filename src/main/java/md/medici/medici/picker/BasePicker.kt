/*
 * Shows a list of items in a dialog built by subclasses and emits the item the user taps. The
 * public show methods resolve the title and message, then delegate to showPicker. showPicker skips
 * the dialog when there are no items, and also for a single item when autoSelectSingle is set. One
 * inflated content view is reused by every call, so it is detached from any earlier parent before
 * a new dialog takes it.
 */
package md.medici.medici.picker

import android.app.Dialog
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.medici.R
import io.reactivex.Observable
import md.medici.medici.binding.PickerContentBinding
import md.medici.medici.binding.TextWithIconItemBinding
import md.medici.medici.utils.recyclerView.ViewBinder

abstract class BasePicker(
    ctx: Context,
    private val autoSelectSingle: Boolean = true
) {

    private val themeWrapper = ContextThemeWrapper(ctx, R.style.AppTheme)
    /**
     * Inflated once per picker and shared by every dialog it shows.
     */
    private val binding = PickerContentBinding
        .inflate(LayoutInflater.from(themeWrapper))

    abstract fun createDialog(
        context: Context,
        view: View,
        title: String?,
        message: String?
    ): Dialog

    private fun <T : ViewBinder<TextWithIconItemBinding>> showPicker(
        title: String?,
        message: String?,
        vararg values: T
    ): Observable<T> {

        return when {
            // With no choices, the stream completes at once and emits nothing.
            values.isEmpty() -> Observable.empty<T>()

            // a single value is emitted directly without showing the dialog
            autoSelectSingle && values.size == 1 ->
                Observable.just<T>(values.first())

            else -> Observable.create { observer ->
                (binding.root.parent as? ViewGroup)?.removeView(binding.root)
                val dialog = createDialog(themeWrapper, binding.root, title, message)
                // Cancelling the dialog completes the stream without a value; disposing the
                // subscription dismisses the dialog.
                dialog.setOnCancelListener { observer.onComplete() }
                observer.setCancellable { dialog.dismiss() }

                if (values.isNotEmpty()) {

                    binding.listView.adapter = ViewBinderAdapter(themeWrapper, values)
                    binding.listView.setOnItemClickListener { _, _, position, _ ->
                        dialog.dismiss()
                        // The position indexes straight into values because the adapter was built
                        // from the same array.
                        val binder = values[position]
                        observer.onNext(binder)
                        observer.onComplete()
                    }

                    // When a message is shown, the list gets side and bottom padding from
                    // dialog_padding, and its top padding stays 0.
                    if (!message.isNullOrEmpty()) {
                        val dimensionPixelSize = themeWrapper.resources
                            .getDimensionPixelSize(R.dimen.dialog_padding)
                        binding.listView.setPadding(
                            dimensionPixelSize,
                            0,
                            dimensionPixelSize,
                            dimensionPixelSize
                        )
                    }
                }
                dialog.show()
            }
        }
    }

    fun <T : TextIconModel<TextWithIconItemBinding>> showWithResources(
        titleRes: Int?,
        messageRes: Int?,
        vararg values: T
    ): Observable<T> {

        // A null, zero or negative resource id gives a null title instead of a string lookup.
        val title = titleRes.takeIf { it != null && it > 0 }
            ?.let { themeWrapper.getString(it) }
        val message = messageRes.takeIf { it != null && it > 0 }
            ?.let { themeWrapper.getString(it) }
        return showPicker(title, message, *values)
    }

    fun <T : TextIconModel<TextWithIconItemBinding>> show(
        title: String?,
        message: String?,
        vararg values: T
    ): Observable<T> {
        return showPicker(title, message, *values)
    }
}
