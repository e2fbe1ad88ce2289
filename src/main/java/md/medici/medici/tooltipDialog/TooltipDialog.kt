/*
 * Shows a tooltip dialog next to an optional anchor view, with a triangle arrow pointing at a
 * computed x. The target x and y come from the view model's offsets or from its gravities applied
 * to the anchor's position in the MediciActivity root. The window is placed at y at once. After
 * the first layout, the dialog is moved above the anchor when verticalGravity is TOP, and the
 * arrow's bias and the background margin are adjusted. The subject never emits; it completes when
 * the button is clicked or the dialog is dismissed.
 */
package md.medici.medici.tooltipDialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.jakewharton.rxbinding3.view.layoutChanges
import com.medici.R
import kotlin.math.max
import kotlin.math.min
import md.medici.design.utils.dp
import md.medici.medici.MediciActivity
import md.medici.medici.binding.TooltipDialogBinding
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.extensions.hasSystemVisibilityFlag
import md.medici.medici.utils.extensions.hasWindowFlag
import md.medici.medici.utils.extensions.positionInRoot
import md.medici.medici.utils.extensions.setSystemUiVisibilityFlag
import md.medici.medici.utils.extensions.setWindowFlag
import md.medici.medici.utils.rx.DialogObservableSource
import md.medici.medici.utils.setTitle
import md.medici.medici.utils.setTitleAndVisibility

class TooltipDialog(
    activity: Activity,
    viewModel: TooltipViewModel,
    anchorView: View? = null,
    onButtonClick: (() -> Unit)? = null
) : DialogObservableSource<TooltipDialogAction>() {


    override val dialog: Dialog = Dialog(activity)
    private val binding = TooltipDialogBinding.inflate(LayoutInflater.from(activity))

    init {
        // requestWindowFeature must come before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // This copies the activity's layout-stable, layout-fullscreen and translucent-status
        // flags. The dialog then measures its position against the same origin as positionInRoot.
        syncWindowFlags(activity)
        dialog.setContentView(binding.root)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // A transparent background with no dimming, and the window spans the full width so x
            // can range over the whole screen.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        // Runs the caller's callback before completing, so the callback sees the dialog still
        // open.
        binding.gotItButton.clicksOnce().subscribe {
            onButtonClick?.invoke()
            subject.onComplete()
        }.untilDismiss()

        val contentLocation = anchorView?.let {
            // When an anchor is given, the activity must be a MediciActivity, or this cast throws.
            val root  = (activity as MediciActivity<*, *>).binding.root
            it.positionInRoot(root)
        } ?: intArrayOf(0, 0)
        val anchorWidth = anchorView?.width ?: 0
        val anchorHeight = anchorView?.height ?: 0

        // For an anchor at x=100 with width 40: START gives 100, END gives 140, and CENTER or any
        // other value gives 120. xOffset overrides all of these.
        val x = viewModel.xOffset ?: when (viewModel.horizontalGravity) {
            Gravity.START, Gravity.LEFT -> contentLocation[0]
            Gravity.END, Gravity.RIGHT -> contentLocation[0] + anchorWidth
            else -> contentLocation[0] + anchorWidth / 2
        }

        // Same scheme vertically: TOP is the anchor's top edge, BOTTOM its bottom edge, and
        // anything else its middle. yOffset overrides it.
        val y = viewModel.yOffset ?: when (viewModel.verticalGravity) {
            Gravity.TOP -> contentLocation[1]
            Gravity.BOTTOM -> contentLocation[1] + anchorHeight
            else -> contentLocation[1] + anchorHeight / 2
        }
        // TOP means the tooltip sits above the anchor, so its arrow is the bottom triangle
        // pointing down.
        val flipped = viewModel.verticalGravity == Gravity.TOP

        dialog.window?.let {
            // START|TOP makes attributes.y an offset from the top. x is never set on the window;
            // it only steers the arrow.
            it.attributes?.gravity = Gravity.START or Gravity.TOP
            it.attributes?.y = y
        }

        binding.topTriangle.isVisible = !flipped
        binding.delimiter.isVisible = viewModel.visible
        binding.gotItButton.isVisible = viewModel.visible
        // When buttonTitle is null, the button keeps the text from the layout.
        viewModel.buttonTitle?.also { binding.gotItButton.setTitle(it) }
        binding.bottomTriangle.isVisible = flipped
        binding.titleTextView.setTitleAndVisibility(viewModel.title)
        binding.messageTextView.setTitleAndVisibility(viewModel.message)

        // Once laid out, move the dialog above the anchor when flipped and align the arrow with x.
        binding.root.layoutChanges()
            .take(1L)
            .subscribe {
                // The height is known only after layout, so the flipped window is raised until its
                // bottom meets y. For example, y=500 and height 200 give 300.
                if (flipped) {
                    dialog.window?.also { window ->
                        val attributes = window.attributes
                        attributes.y = y - binding.root.height
                        window.attributes = attributes
                    }
                }

                val arrow = if (flipped) binding.bottomTriangle else binding.topTriangle
                val arrowW = arrow.width
                val bgWAbsolute: Float = binding.bg.width.toFloat() + binding.bg.x
                val xAbsolute: Float = x.toFloat()
                // The rightmost x the arrow can point at. For bg.x=16, bg width 300 and arrow
                // width 20, this is 316-10-20=286. Note that arrowW / 2 is integer division.
                val arrowAnchorWidth = bgWAbsolute - arrowW / 2 - arrowW

                // x is clamped to arrowAnchorWidth, made relative to bg, and shifted by half an
                // arrow, with arrowW as the floor. For x=120 with the numbers above: 120-16-10=94,
                // and 94/(300-20) gives a bias of about 0.336.
                val delta: Float = max(arrowW.toFloat(), min(xAbsolute, arrowAnchorWidth) - binding.bg.x - arrowW / 2)
                val dependency = delta / (binding.bg.width - arrowW.toFloat())
                // This skips the adjustment when the root has not been laid out yet, or when the
                // bias is negative or NaN; !(>= 0) also catches NaN.
                if (binding.root.width <= 0 || !(dependency >= 0)) return@subscribe

                ConstraintSet().apply {
                    clone(binding.root)
                    // When x lies past the reachable range, bg is pushed right by the excess plus
                    // 8dp. For example, x=300 gives a margin of 14px plus 8dp.
                    if (arrowAnchorWidth < x) {
                        val xPadding = (x - arrowAnchorWidth).toInt()
                        setMargin(R.id.bg, ConstraintSet.START, xPadding + 8.dp)
                    }
                    // Both triangles get the same bias; only the visible one matters.
                    setHorizontalBias(R.id.top_triangle, dependency)
                    setHorizontalBias(R.id.bottom_triangle, dependency)
                }.applyTo(binding.root)
            }
            .untilDismiss()

        // Dismissing by other means also completes the subject, so subscribers always see
        // completion.
        dialog.setOnDismissListener {
            subject.onComplete()
        }
    }

    /**
     * Each flag is set or cleared on the dialog window to match the activity's window.
     */
    private fun syncWindowFlags(activity: Activity) {
        dialog.window?.also { w ->
            w.setSystemUiVisibilityFlag(View.SYSTEM_UI_FLAG_LAYOUT_STABLE,
                activity.window.hasSystemVisibilityFlag(View.SYSTEM_UI_FLAG_LAYOUT_STABLE))
            w.setSystemUiVisibilityFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN,
                activity.window.hasSystemVisibilityFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN))
            w.setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                activity.window.hasWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS))
        }
    }
}
