/*
 * A full-screen dialog that cannot be cancelled and that works as an Rx Observer of Boolean: true
 * shows it, while false, completion or error hide it. Upstream subscriptions are collected, so
 * dispose cancels them and hides the dialog.
 */
package md.medici.medici.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.medici.R
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Simple blocking progress indicator.
 * To stop, simply dispose it, i.e. call [dispose].
 */
class ProgressIndicator(context: Context) : Dialog(context, R.style.AppTheme), Observer<Boolean>, Disposable {
    private val disposables = CompositeDisposable()

    init {
        this.setContentView(R.layout.layout_progress_indicator)
        // Transparent background. >.<
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        this.setCancelable(false)
    }

    override fun dispose() {
        this.disposables.dispose()
        this.onNext(false)
    }

    override fun isDisposed(): Boolean {
        return this.disposables.isDisposed
    }

    override fun onComplete() = this.onNext(false)

    override fun onError(e: Throwable) = this.onNext(false)

    override fun onSubscribe(d: Disposable) {
        // Once the composite is disposed, CompositeDisposable disposes any newly added
        // subscription at once, so after dispose the indicator no longer follows new sources.
        this.disposables.add(d)
    }

    override fun onNext(activate: Boolean) {
        if (activate) {
            this.show()
        } else {
            // Checking isShowing makes repeated hide signals harmless when the dialog is not
            // shown.
            if (this.isShowing) {
                this.dismiss()
            }
        }
    }
}
