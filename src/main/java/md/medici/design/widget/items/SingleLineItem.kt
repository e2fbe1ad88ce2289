/*
 * A single-line list row built on ConstraintLayout holds a text view, an optional start image with
 * configurable size and shape, and one optional end widget: a custom image, switch, radio button
 * or checkbox. The init block reads XML attributes and sends them through the same setters the
 * public API uses. The start image and end widgets live in view stubs, which are inflated only
 * when their lazy bindings are first read. startDrawableSize sets the row's minimum height, the
 * image's dimensions and the text margin, in that order. endDrawableMode decides which compound
 * button holds the checked state and whether the row installs its own click handler to toggle it.
 */
package md.medici.design.widget.items

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateMarginsRelative
import com.google.android.material.shape.ShapeAppearanceModel
import md.medici.design.R
import md.medici.design.databinding.CheckBoxBinding
import md.medici.design.databinding.ImageViewBinding
import md.medici.design.databinding.ItemSingleLineBinding
import md.medici.design.databinding.RadioButtonBinding
import md.medici.design.databinding.SwitchBinding
import java.lang.ref.WeakReference
import md.medici.design.utils.dimenToPixels

class SingleLineItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The END_DRAWABLE values select the end widget. The SIZE presets are zero or negative, so any
     * positive startDrawableSize can be read as a pixel size instead.
     */
    companion object {

        const val END_DRAWABLE_CUSTOM = -1
        const val END_DRAWABLE_NONE = 0
        const val END_DRAWABLE_TOGGLE = 1
        const val END_DRAWABLE_RADIO = 2
        const val END_DRAWABLE_CHECK = 3

        const val SIZE_NONE = 0
        const val SIZE_SMALL = -24
        const val SIZE_MEDIUM = -40
        const val SIZE_BIG = -56
        const val SIZE_EXTENDED = -100

    }

    /**
     * Inflating with this as parent attaches the layout's views directly under the row.
     */
    private val binding: ItemSingleLineBinding = ItemSingleLineBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Each stub binding is lazy because a ViewStub can only be inflated once. The first read of a
     * binding inflates its view, so even hiding the start image creates it.
     */
    private val startDrawableBinding by lazy { ImageViewBinding.bind(binding.startDrawableStub.inflate()) }
    private val endDrawableBinding by lazy { ImageViewBinding.bind(binding.endDrawableStub.inflate()) }
    private val endRadioBinding by lazy { RadioButtonBinding.bind(binding.endRadioStub.inflate()) }
    private val endCheckBinding by lazy { CheckBoxBinding.bind(binding.endCheckStub.inflate()) }
    private val endToggleBinding by lazy { SwitchBinding.bind(binding.endToggleStub.inflate()) }
    /**
     * The listener is also held strongly, so the caller need not keep its own reference for clicks
     * to be forwarded.
     */
    private var listener: WeakReference<View.OnClickListener>? = null
    private var strongListener: View.OnClickListener? = null
    /**
     * The value is backed by whichever compound button endDrawableMode selects. In NONE or CUSTOM
     * mode the getter reports false and the setter does nothing, so toggling it has no effect in
     * those modes.
     */
    private var checked: Boolean
        get() = when (endDrawableMode) {
            END_DRAWABLE_TOGGLE -> endToggleBinding.root
            END_DRAWABLE_RADIO -> endRadioBinding.root
            END_DRAWABLE_CHECK -> endCheckBinding.root
            else -> null
        }.let { it?.isChecked ?: false }
        set(value) {
            val button: CompoundButton? = when (endDrawableMode) {
                END_DRAWABLE_TOGGLE -> endToggleBinding.root
                END_DRAWABLE_RADIO -> endRadioBinding.root
                END_DRAWABLE_CHECK -> endCheckBinding.root
                else -> null
            }
            button?.isChecked = value
        }
    val startDrawable: Drawable?
        get() = startDrawableBinding.root.drawable
    /**
     * Setting a value re-derives minHeight, then the image dimensions, then the text margin. The
     * margin step reads the image width written by the size step, so that order matters.
     */
    var startDrawableSize: Int = SIZE_NONE
        set(value) {
            field = value
            setHeight()
            setStartDrawableSize()
            setStartDrawableMargin()
        }
    val startDrawableShape: ShapeAppearanceModel?
        get() = startDrawableBinding.root.shapeAppearanceModel
    val text: CharSequence?
        get() = binding.textView.text
    /**
     * A change hides the previous end widget before showing the new one, so at most one of them is
     * visible. Setting the same mode again does nothing.
     */
    var endDrawableMode: Int = END_DRAWABLE_NONE
        set(value) {
            val old = field
            if (old != value) {
                when (old) {
                    END_DRAWABLE_CUSTOM ->
                        endDrawableBinding.root.visibility = View.GONE
                    END_DRAWABLE_TOGGLE ->
                        endToggleBinding.root.visibility = View.GONE
                    END_DRAWABLE_RADIO ->
                        endRadioBinding.root.visibility = View.GONE
                    END_DRAWABLE_CHECK ->
                        endCheckBinding.root.visibility = View.GONE
                }
                field = value
                when (value) {
                    END_DRAWABLE_CUSTOM ->
                        endDrawableBinding.root.visibility = View.VISIBLE
                    END_DRAWABLE_TOGGLE ->
                        endToggleBinding.root.visibility = View.VISIBLE
                    END_DRAWABLE_RADIO ->
                        endRadioBinding.root.visibility = View.VISIBLE
                    END_DRAWABLE_CHECK ->
                        endCheckBinding.root.visibility = View.VISIBLE
                }
                // Only the toggle, radio and check modes install the row's own click handler here;
                // other modes leave the current handler as it is.
                calculateListener()
            }
        }

    init {
        // The selectable background is read alongside the own attributes to be used as foreground
        val styleableAttrs = R.styleable.SingleLineItem + android.R.attr.selectableItemBackground
        val a = context
                .obtainStyledAttributes(attrs, styleableAttrs, defStyleAttr, 0)
        binding.textView.apply { text = a.getText(R.styleable.SingleLineItem_text) }
        if (a.hasValue(R.styleable.SingleLineItem_startDrawableSize))
            // A dimension value becomes a pixel size, for example 48dp resolving to a positive
            // pixel count. A plain integer is taken as one of the SIZE presets.
            startDrawableSize = if (a.getType(R.styleable.SingleLineItem_startDrawableSize) == TypedValue.TYPE_DIMENSION)
                a.getDimensionPixelSize(R.styleable.SingleLineItem_startDrawableSize, 0)
            else a.getInt(R.styleable.SingleLineItem_startDrawableSize, 0)
        else {
            setStartDrawableSize()
            setStartDrawableMargin()
        }
        if (a.hasValue(R.styleable.SingleLineItem_startDrawableShapeAppearance) || a.hasValue(R.styleable.SingleLineItem_startDrawableShapeAppearanceOverlay)) {
            setStartDrawableShape(ShapeAppearanceModel.builder(context, a.getResourceId(R.styleable.SingleLineItem_startDrawableShapeAppearance, 0), a.getResourceId(R.styleable.SingleLineItem_startDrawableShapeAppearanceOverlay, 0)).build())
        }
        if (a.hasValue(R.styleable.SingleLineItem_startDrawable))
            setStartDrawable(a.getDrawable(R.styleable.SingleLineItem_startDrawable))
        // The mode is set before the end drawable and the checked flag because both depend on
        // which widget is active.
        if (a.hasValue(R.styleable.SingleLineItem_endDrawableMode))
            endDrawableMode = a.getInt(R.styleable.SingleLineItem_endDrawableMode, 0)
        if (endDrawableMode == END_DRAWABLE_CUSTOM)
            if (a.hasValue(R.styleable.SingleLineItem_endDrawable))
                setEndDrawable(a.getDrawable(R.styleable.SingleLineItem_endDrawable))
        // The value applies to the compound button just chosen; in NONE or CUSTOM mode it is
        // dropped.
        checked = a.getBoolean(R.styleable.SingleLineItem_checked, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            foreground = a.getDrawable(styleableAttrs.indexOf(android.R.attr.selectableItemBackground))
        a.recycle()
        // Height is set here only when the size setter did not already set it.
        if (startDrawableSize == SIZE_NONE) setHeight()
        // Child controls cannot take focus, so the whole row is the focus and click target.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        calculateListener()

    }

    /**
     * The active handler first flips the checked state, then passes the view to the caller's
     * listener if that listener is still reachable. Deactivation removes the handler only when no
     * caller listener remains and the mode has no compound button to toggle.
     */
    private fun activateListener(active: Boolean) {
        if (active)
            super.setOnClickListener { view ->
                checked = !checked
                listener?.get()?.onClick(view)
            }
        else if (listener?.get() == null && (endDrawableMode == END_DRAWABLE_NONE || endDrawableMode == END_DRAWABLE_CUSTOM))
            super.setOnClickListener(null)
    }

    private fun calculateListener() {
        if (endDrawableMode != END_DRAWABLE_NONE && endDrawableMode != END_DRAWABLE_CUSTOM)
            activateListener(true)
    }

    private fun setEndDrawable(value: Drawable?) {
        endDrawableBinding.root.setImageDrawable(value)
    }

    private fun setHeight() {
        // Positive pixel sizes fall through to the default height, the same as SIZE_NONE.
        minHeight = when (startDrawableSize) {
            SIZE_SMALL, SIZE_MEDIUM -> dimenToPixels(R.dimen.single_line_height_medium)
            SIZE_BIG, SIZE_EXTENDED -> dimenToPixels(R.dimen.single_line_height_large)
            SIZE_NONE -> dimenToPixels(R.dimen.single_line_height)
            else -> dimenToPixels(R.dimen.single_line_height)
        }
    }

    private fun setStartDrawableMargin() {
        val layout = binding.textView
        val marginParams = layout.layoutParams as ViewGroup.MarginLayoutParams
        // The smaller start margin is used when the image's width is at most
        // small_drawable_max_width. For example, a SIZE_EXTENDED image takes
        // drawable_width_extended, and that width is what gets compared.
        val margin = if (startDrawableSize == SIZE_NONE) dimenToPixels(R.dimen.text_margin_start)
        else {
            val startDrawableLayout = startDrawableBinding.root.layoutParams
            if (startDrawableLayout.width <= dimenToPixels(R.dimen.small_drawable_max_width)) dimenToPixels(R.dimen.text_margin_start_small)
            else dimenToPixels(R.dimen.text_margin_start)
        }
        layout.layoutParams = marginParams.apply {
            updateMarginsRelative(start = margin)
        }
    }

    /**
     * The handler installed by activateListener calls through the weak reference, and the strong
     * field keeps the target alive until the next call replaces it. Passing null clears both.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        listener?.clear()
        strongListener = l
        listener = if (l != null)
            WeakReference(l)
        else null
        activateListener(l != null)
    }

    fun setStartDrawable(value: Drawable?) {
        startDrawableBinding.root.setImageDrawable(value)
    }

    fun setStartDrawableResource(@DrawableRes resId: Int) {
        // A zero id goes through the size setter, which hides the image and resets height and
        // margin before the image is cleared.
        if (resId == 0) startDrawableSize = SIZE_NONE
        startDrawableBinding.root.setImageResource(resId)
    }

    fun setEndDrawableResource(@DrawableRes resId: Int) {
        endDrawableBinding.root.setImageResource(resId)
    }

    fun setStartDrawableShape(value: ShapeAppearanceModel?) {
        // A null shape is replaced by a default-built model rather than passed to the image view.
        startDrawableBinding.root.shapeAppearanceModel = value ?: ShapeAppearanceModel.builder().build()
    }

    fun setText(value: CharSequence?) {
        binding.textView.text = value
    }

    fun setText(@StringRes resId: Int) {
        binding.textView.setText(resId)
    }

    private fun setStartDrawableSize() {
        if (startDrawableSize == SIZE_NONE)
            startDrawableBinding.root.visibility = View.GONE
        else {
            val img = startDrawableBinding.root
            val layoutParams = img.layoutParams
            var size = startDrawableSize
            // Zero never reaches here, so any non-positive value must be a preset, and an unknown
            // negative value throws IllegalArgumentException. For example, 40 stays 40 pixels for
            // both sides, while SIZE_MEDIUM becomes drawable_size_medium.
            if (size <= 0) {
                size = when (size) {
                    SIZE_SMALL -> img.dimenToPixels(R.dimen.drawable_size_small)
                    SIZE_MEDIUM -> img.dimenToPixels(R.dimen.drawable_size_medium)
                    SIZE_BIG -> img.dimenToPixels(R.dimen.drawable_size_big)
                    SIZE_EXTENDED -> img.dimenToPixels(R.dimen.drawable_size_big)
                    else -> throw IllegalArgumentException()
                }
            }

            layoutParams.height = size
            // SIZE_EXTENDED keeps the big preset height but takes the wider extended width.
            layoutParams.width = if (startDrawableSize != SIZE_EXTENDED) {
                size
            } else {
                img.dimenToPixels(R.dimen.drawable_width_extended)
            }

            img.layoutParams = layoutParams
            startDrawableBinding.root.visibility = View.VISIBLE
        }
    }

}
