/*
 * Turns a Boolean stream into visibility changes on one view: each value is moved to the Android
 * main thread, sets the view to VISIBLE or to falseVisibility, and then passes on unchanged.
 */
package md.medici.medici.utils.rx

import android.view.View

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

class VisibilityComposer constructor(
	private val view: View,
	private val falseVisibility: Int = View.GONE,
	private val invert: Boolean = false
) : ObservableTransformer<Boolean, Boolean> {
	override fun apply(upstream: Observable<Boolean>): Observable<Boolean> {
		// XOR with invert flips the meaning: with invert false, true shows the view; with invert
		// true, false shows it and true applies falseVisibility.
		return upstream.observeOn(AndroidSchedulers.mainThread())
			.doOnNext { visible ->
				view.visibility = if (visible.xor(invert)) View.VISIBLE else falseVisibility
			}
	}
}
