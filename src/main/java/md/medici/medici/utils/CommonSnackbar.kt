package md.medici.medici.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import com.medici.R
import md.medici.medici.binding.SnackbarCommonBinding
import md.medici.medici.utils.extensions.rootContext

/**
 * # CommonSnackbar
 * Custom Snackbar for displaying messages with customizable designs and styles.
 *
 * ## Usage
 * Use CommonSnackbar to display messages to the user. This class extends [BaseTransientBottomBar]
 * to provide a custom Snackbar design and behavior.
 *
 * ## Parameters
 * @param parent: [ViewGroup] - The parent view group for the Snackbar.
 * @param binding: [SnackbarCommonBinding] - The binding object for the Snackbar layout.
 * @param contentViewCallback: [ContentViewCallback] - The content view callback for the Snackbar.
 *
 * ## Note
 * The [Companion.make] function is used to create a CommonSnackbar with the given parameters. It
 * allows customizing the Snackbar design using [SnackbarConfig].
 *
 * @see BaseTransientBottomBar
 * @see SnackbarConfig
 */
class CommonSnackbar private constructor(
    parent: ViewGroup,
    binding: SnackbarCommonBinding,
    contentViewCallback: com.google.android.material.snackbar.ContentViewCallback
) : BaseTransientBottomBar<CommonSnackbar>(
    /* parent = */ parent,
    /* content = */ binding.root,
    /* contentViewCallback = */ contentViewCallback
) {

    companion object {

        /**
         * Search order: the view itself if it is a CoordinatorLayout, then a descendant with the
         * coordinator_layout id, then the ancestors. Null is returned only when all three fail.
         */
        private fun findSuitableParent(view: View?): ViewGroup? {
            if (view is CoordinatorLayout) {
                return view
            }
            val coordinatorLayout = view?.findViewById<CoordinatorLayout>(R.id.coordinator_layout)
            if (coordinatorLayout != null) {
                return coordinatorLayout
            }
            var fallback: ViewGroup? = null
            var currentView = view
            // Walks upward. The nearest CoordinatorLayout or the android content frame ends the
            // search. Every other FrameLayout overwrites fallback, so the outermost one seen is
            // kept.
            do {
                when (currentView) {
                    is CoordinatorLayout -> return currentView // Found the root coordinator
                    is FrameLayout -> {
                        if (currentView.id == android.R.id.content) {
                            return currentView // Return the topmost container
                        } else {
                            fallback = currentView // Keep track of a frame layout to use for parent view
                        }
                    }
                }
                // A parent that is not a View ends the loop. A null view skips the walk and
                // returns null.
                currentView = currentView?.parent as? View // Go higher up
            } while (currentView != null)
            return fallback
        }

        /**
         * ## make
         * Creates a CommonSnackbar with the given parameters.
         *
         * @param view: [View] - The view to anchor the Snackbar.
         * @param viewModel: [SnackbarConfig] - The configuration for the Snackbar.
         * @param modifier: Optional lambda to modify the binding - [SnackbarCommonBinding].
         * @return [CommonSnackbar] - The created Snackbar instance.
         *
         * @see SnackbarConfig
         * @see SnackbarCommonBinding
         */
        @Suppress("DEPRECATION")
        fun make(
            view: View?,
            viewModel: SnackbarConfig,
            modifier: ((binding: SnackbarCommonBinding) -> Unit)? = null
        ): CommonSnackbar {
            // Throws IllegalArgumentException for a null view or when no container is found.
            val parentView = findSuitableParent(view)
                ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

            val mInflater =
                LayoutInflater.from(parentView.context)
            // Inflated without attaching; the bar is built around binding.root.
            val binding =
                SnackbarCommonBinding.inflate(mInflater, parentView, false)

            val snackBar =
                CommonSnackbar(parentView, binding, NoOpSnackbarCallback())

            // The duration comes from the config, so the String and resource overloads use the
            // SnackbarConfig default.
            snackBar.setDuration(viewModel.getDuration())

            // The config holds a color resource, which is resolved to a color int before tinting.
            setBackgroundTintColor(
                snackBar.view,
                ContextCompat.getColor(
                    binding.rootContext,
                    viewModel.getBackgroundColor()
                )
            )
            // The icon is shown only for dismissable bars. A null iconRes or iconTintRes keeps the
            // layout default.
            binding.iconView.isVisible = viewModel.isDismissable()

            if (viewModel.isDismissable()) {
                viewModel.getIconRes()?.let { binding.iconView.setImageResource(it) }
                viewModel.getIconTintRes()?.let { binding.iconView.setImageTintColorRes(it) }
            }

            binding.snackbarText.setTextColorRes(viewModel.getTextColor())
            binding.snackbarText.setTitle(viewModel.getMessage())

            // The action is hidden when there is no callback. Its text and color are applied only
            // when a callback exists.
            binding.actionText.isVisible = viewModel.getCallback() != null
            if (viewModel.getCallback() != null) {
                binding.actionText.setOnClickListener {
                    // The snackbar itself is passed, so the callback can dismiss it.
                    viewModel.getCallback()!!.invoke(snackBar)
                }

                binding.actionText.setTitle(viewModel.getAction())
                binding.actionText.setTextColorRes(viewModel.getActionColor())
            }

            // Runs last, so the modifier can override anything set from the config.
            if (modifier != null) {
                modifier.invoke(binding)
            }

            return snackBar
        }

        /**
         * ## make
         * Creates a CommonSnackbar with the given parameters.
         *
         * @param view: [View] - The view to anchor the Snackbar.
         * @param message: [String] - The message to display in the Snackbar.
         *
         * @return [CommonSnackbar] - The created Snackbar instance.
         *
         * @see make
         * @see SnackbarConfig
         * @see SnackbarCommonBinding
         */
        fun make(
            view: View?,
            message: String
        ): CommonSnackbar {
            // Only the text is set; every other field keeps its SnackbarConfig default.
            val viewModel = SnackbarConfig().apply {
                setMessageText(message)
            }

            return make(view, viewModel)
        }

        /**
         * ## make
         * Creates a CommonSnackbar with the given parameters.
         *
         * @param view: [View] - The view to anchor the Snackbar.
         * @param messageRes: [Int] - The message resource to display in the Snackbar.
         * @return [CommonSnackbar] - The created Snackbar instance.
         *
         * @see make
         * @see SnackbarConfig
         * @see SnackbarCommonBinding
         */
        fun make(
            view: View?,
            @StringRes messageRes: Int
        ): CommonSnackbar {
            // Only the message resource is set; every other field keeps its SnackbarConfig
            // default.
            val viewModel = SnackbarConfig().apply {
                setMessageRes(messageRes)
            }

            return make(view, viewModel)
        }
    }


}
