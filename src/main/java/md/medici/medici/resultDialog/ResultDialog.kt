/*
 * Builds a non-cancelable dialog from a ResultDialogViewModel and reports the button the user
 * presses as an action on the subject it inherits from DialogObservableSource. The init block
 * styles the window, fills the views from the view model, and wires each button to emit its own
 * action. The click subscriptions are tied to the dialog through untilDismiss.
 */
package md.medici.medici.resultDialog

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding3.view.clicks
import com.medici.R
import md.medici.medici.binding.DialogOperationResultBinding
import md.medici.medici.utils.extensions.bindTo
import md.medici.medici.utils.extensions.themeResId
import md.medici.medici.utils.rx.DialogObservableSource

class ResultDialog<T : ResultDialogAction>(
    activity: Activity,
    viewModel: ResultDialogViewModel<out T>,
    private val themeResId: Int = activity.themeResId
) : DialogObservableSource<T>() {

    override val dialog: Dialog = Dialog(activity, themeResId)
    private val binding = DialogOperationResultBinding.inflate(LayoutInflater.from(dialog.context))

    init {
        dialog.window?.apply {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the statusBarColor set below to
            // take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            val isAppTheme = themeResId == R.style.AppTheme
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), and only AppTheme gets
            // dark status bar icons.
            if (isAppTheme && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            statusBarColor = ContextCompat.getColor(dialog.context, R.color.dialog_status_bar)
        }

        dialog.setContentView(binding.root)
        // Back presses and outside touches do not close the dialog, so it ends through one of the
        // actions.
        dialog.setCancelable(false)

        binding.imageView.setImageResource(viewModel.image)
        // The modified layoutParams are assigned back to the view so the new height is applied.
        binding.imageView.layoutParams = binding.imageView.layoutParams.apply {
            val resources = dialog.context.resources
            height = resources.getDimensionPixelSize(
                when (viewModel.imageSize) {
                    ImageSize.BIG -> R.dimen.result_dialog_image_big
                    ImageSize.SMALL -> R.dimen.result_dialog_image_small
                }
            )
        }
        // The guideline position follows the image size: 0.25 of the layout for BIG, 0.27 for
        // SMALL.
        binding.guideline.setGuidelinePercent(
            when (viewModel.imageSize) {
                ImageSize.BIG -> IMAGE_PERCENT_BIG
                ImageSize.SMALL -> IMAGE_PERCENT_SMALL
            }
        )

        binding.titleTextView.text = viewModel.title
        binding.messageTextView.text = viewModel.message
        binding.footerText.text = viewModel.footer
        binding.mainActionButton.isEnabled = viewModel.mainActionEnabled
        binding.mainActionButton.text = viewModel.mainAction.label
        if (viewModel.secondaryAction != null) {
            binding.secondaryActionButton.text = viewModel.secondaryAction!!.label
            binding.secondaryActionButton.visibility = View.VISIBLE
        } else {
            // INVISIBLE, unlike GONE, keeps the button's space, so the layout does not shift when
            // there is no secondary action.
            binding.secondaryActionButton.visibility = View.INVISIBLE
        }

        // take(1) lets each button emit its action at most once, even if it is tapped repeatedly.
        binding.mainActionButton.clicks()
            .take(1L)
            .map { viewModel.mainAction }
            .bindTo(subject) .untilDismiss()

        binding.secondaryActionButton.clicks()
            .take(1L)
            .map { viewModel.secondaryAction!! }
            .bindTo(subject) .untilDismiss()
    }


    /**
     * Guideline fractions for the two image sizes, used in the when block above.
     */
    private companion object {
        const val IMAGE_PERCENT_BIG = 0.25f
        const val IMAGE_PERCENT_SMALL = 0.27f
    }

}
