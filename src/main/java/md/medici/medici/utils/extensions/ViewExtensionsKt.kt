package md.medici.medici.utils.extensions

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.AutoCompleteTextView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.view.touches
import com.jakewharton.rxbinding3.widget.itemClickEvents
import com.jakewharton.rxbinding3.widget.textChanges
import com.medici.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import text.linkmovement.ClickableLinkMovement

import md.medici.medici.utils.Title
import md.medici.medici.utils.Views

/**
 * Remove this view from its parent [ViewGroup]; if it exists.
 *
 * @param invalidate Whether to use [ViewGroup.removeViewInLayout] or [ViewGroup.removeView].
 * @return True if view was removed from parent; otherwise false.
 */
fun View.removeFromParent(invalidate: Boolean = true): Boolean {
  return when (val parent = parent) {
    is ViewGroup -> {
      if (invalidate) {
        parent.removeView(this)
      } else {
        parent.removeViewInLayout(this)
      }

      true
    }
    else -> false
  }
}

/**
 * Position of view relative to a [rootView].
 */
fun View.positionInRoot(rootView: View): IntArray {
  val position = IntArray(2)

  // The same array is reused: the root's window offset is read first, then overwritten by this
  // view's own.
  rootView.getLocationInWindow(position)

  val rootX = position[0]
  val rootY = position[1]

  this.getLocationInWindow(position)

  // Example: root at (0, 100) and view at (20, 150) in the window give (20, 50).
  position[0] -= rootX
  position[1] -= rootY

  return position
}

/**
 * Animate rotation of [ImageButton]. If opening or closing.
 *
 * @param isOpen Whether the button is opening or closing.
 */
fun ImageButton.animateRotate(isOpen: Boolean) {
  // Each call starts from the fixed end value, 0 when opening and 135 when closing, not from the
  // current rotation.
  ValueAnimator.ofFloat(
      if (isOpen) 0f else 135f, if (isOpen) 135f else 0f
  ).setDuration(/* durationMillis = */ 200).apply {
    addUpdateListener {
      rotation = it.animatedValue as Float
    }

    // Overshoots past the target angle briefly before settling on it.
    interpolator = OvershootInterpolator()
  }.start()
}

/**
 * Perform a click on the ListView item at [position].
 *
 * @param position Item position.
 */
fun ListView.clickAtPosition(position: Int) {
  val adapter: ListAdapter = adapter

  val count = adapter.count

  // Negative or too-large positions, including any position on an empty adapter, are ignored.
  if (position in 0 until count) {
    // A new item view is built with no convertView; it is not the row shown on screen.
    val viewHolder = adapter.getView(
        /* position = */ position, /* convertView = */ null, /* parent = */ this
    )

    performItemClick(
        /* view = */ viewHolder,
        /* position = */ position,
        /* id = */ adapter.getItemId(position)
    )
  }
}

/**
 * Set stateListAnimator for [AppBarLayout]
 */
fun AppBarLayout.setStateElevation(elevation: Float) {
  val stateListAnimator = StateListAnimator()
  // An empty state set matches every state, so this elevation applies in all states.
  stateListAnimator.addState(IntArray(0), ObjectAnimator.ofFloat(this, "elevation", elevation))
  this.stateListAnimator = stateListAnimator
}

/**
 * Add focus change listener to view.
 *
 * The previously set listener keeps being called, so multiple listeners can be added to one view.
 */
fun View.addOnFocusChangeListener(listener: (View, Boolean) -> Unit) {
  // Captured before replacing, so the earlier listener still runs, and runs first.
  val previousListener = onFocusChangeListener

  onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
    previousListener?.onFocusChange(v, hasFocus)
    listener(v, hasFocus)
  }
}

/**
 * Make clicks on TextView clickable.
 *
 * @param message - full string with marked text to click.
 * @return Observable of clicks.
 */
fun TextView.setClickableSpans(
  message: String,
  links: Array<Pair<String, String>>
): Observable<String> {
  return Views.makeSpansClickable(
      message, links, false,
      true
  ) {
    movementMethod = ClickableLinkMovement.getInstance()
    highlightColor = Color.TRANSPARENT
    text = it
  }
}

/**
 * Make clicks on TextView clickable.
 *
 * @param messageRes - full string resource with marked text to click.
 * @param tapRes - marked text to click.
 * @return Observable of clicks.
 *
 * Tut prostaya obertka.
 */
fun TextView.setClickableSpan(@StringRes messageRes: Int, @StringRes tapRes: Int): Observable<Unit> {
  return Views.getClickableSpan(
      context, messageRes, tapRes, false,
      true
  ) {
    movementMethod = ClickableLinkMovement.getInstance()
    highlightColor = Color.TRANSPARENT
    text = it
  }
}

/**
 * Return TextView with underlined text.
 */
fun TextView.underline(): TextView {
  paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
  return this
}

/**
 * Fill this [AutoCompleteTextView] with [list] as a non-editable drop-down menu.
 *
 * @return Observable of the clicked items.
 */
fun <T : Any> AutoCompleteTextView.configureDropDownMenu(
  list: List<T>,
  toString: ((T) -> String)? = null
): Observable<T> {
  // With no key listener the field cannot be typed into; only drop-down choices change it.
  keyListener = null

  // Labels keep list order so that an adapter position indexes the same item in list.
  val menu: List<String> = toString?.let { getter ->
    list.map { getter(it) }
  } ?: list.map { it.toString() }

  setAdapter(
      /* adapter = */ NonFilterArrayAdapter(
          /* context = */ context!!,
          /* resource = */ android.R.layout.simple_spinner_dropdown_item,
          /* objects = */ menu
      )
  )

  // Relies on adapter positions matching the order of list.
  return itemClickEvents().map { list[it.position] }
}

/**
 * Hook lambda on [Consumer] of int.
 */
fun ImageView.drawable(): Consumer<Int> {
  return Consumer { drawable ->
    setImageDrawable(ContextCompat.getDrawable(context, drawable))
  }
}

/**
 * Get as soon as the first click comes. Prevent multiple clicks within the throttle duration.
 *
 * @param millis - Throttle duration.
 * @return Observable of clicks.
 */
fun View.clicksOnce(millis: Long = 1000L): Observable<Unit> {
  return clicks()
      .throttleFirst(millis, java.util.concurrent.TimeUnit.MILLISECONDS)
}

/**
 * Get as soon as the first touch comes. Prevent multiple touches within the throttle duration.
 *
 * @param millis - Throttle duration.
 * @return Observable of touches.
 */
fun View.touchesOnce(millis: Long = 1000L): Observable<Unit> {
  // The predicate returning true marks every touch as handled. Only ACTION_UP events count as a
  // touch.
  return touches { true }
      .filter { it.action == MotionEvent.ACTION_UP }
      .throttleFirst(millis, java.util.concurrent.TimeUnit.MILLISECONDS)
      .map { Unit }
}

/**
 * Set image drawable tint color filter from theme attribute.
 *
 * @param tintRef Theme attribute resource.
 */
fun ImageView.setTintAttr(context: Context, @AttrRes tintRef: Int?) {
  // A null tintRef gives null colors, which clears the tint.
  val colors = tintRef?.let {
    val value = TypedValue()
    context.theme.resolveAttribute(tintRef, value, true)
    ContextCompat.getColorStateList(context, value.resourceId)
  }

  imageTintList = colors
}

/**
 * Hook lambda on [Consumer] of [Title].
 */
fun TextView.title(): Consumer<Title> {
  return Consumer {
    text = it.getText(context)
  }
}

/**
 * Clear [TextInputLayout] error EditText contains chars.
 *
 * @return Disposable.
 */
fun TextInputLayout.clearErrorOnTextChange(): Disposable {
  return editText?.textChanges()?.subscribe {
    // Resets only when an error is shown, not on every text change.
    if (!error.isNullOrEmpty()) {
      error = ""
    }
  } ?: Disposables.empty()
}

/**
 * Show the hint in the placeholder color a moment after gaining focus and hide it when focus is lost.
 */
fun TextInputEditText.fixDoubleHint(): Disposable {
  val typedValue = TypedValue()
  context.theme.resolveAttribute(R.attr.inputColorPlaceHolder, typedValue, true)

  // data holds the resolved color value itself, not a resource id.
  val focusedColor = typedValue.data
  val transparentColor = ContextCompat.getColor(context, android.R.color.transparent)

  return focusChanges().switchMap {
    if (it) {
      // The delay runs off the main thread, so the result is moved back to the main thread before
      // the hint color is set.
      Observable.just(focusedColor).delay(250, TimeUnit.MILLISECONDS)
    } else {
      Observable.just(transparentColor)
    }
  }.observeOn(AndroidSchedulers.mainThread())
      .subscribe { setHintTextColor(it) }
}

/**
 * Get [View] as bitmap.
 */
val View.asBitmap: Bitmap?
  get() {
    return try {
      // Zero specs are UNSPECIFIED, so the view takes its own preferred size. A zero width or
      // height makes createBitmap throw, and the getter then returns null.
      measure(0, 0)

      val screenshot = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
      val canvas = Canvas(screenshot)

      // Moves the view's bounds to the origin at its measured size.
      layout(0, 0, measuredWidth, measuredHeight)

      // Draw view to canvas
      draw(canvas)

      screenshot
    } catch (e: Exception) {
      null
    }
  }

val ViewGroup.firstOrNull: View?
  get() {
    if (childCount > 0) {
      return getChildAt(0)
    } else {
      return null
    }
  }

val ViewGroup.lastOrNull: View?
  get() {
    if (childCount > 0) {
      // The last child is at index childCount - 1.
      return getChildAt(childCount - 1)
    } else {
      return null
    }
  }
