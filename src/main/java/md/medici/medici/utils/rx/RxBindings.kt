/*
 * Connects Android views to reactive state, and each binding returns a Disposable that the caller
 * must dispose to detach the view. The four loading-button helpers take the button and progress
 * bar out of different view bindings and pass them to bindLoadingIndicator. That method subscribes
 * to three streams of a ButtonLoadingIndicator. The checked, rating, text and date bindings each
 * pass a configurator built around a BehaviorSubject to configure, which ties the widget and the
 * subject together.
 */
package md.medici.medici.utils.rx

import android.view.View
import android.widget.CompoundButton
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.view.globalLayouts

import io.reactivex.annotations.CheckReturnValue
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

import java.time.LocalDate
import java.util.Optional

import md.medici.medici.binding.ActivityButtonsBinding
import md.medici.medici.binding.ButtonPanelBinding
import md.medici.medici.binding.HintProgressBinding
import md.medici.medici.binding.LoadingButtonBinding
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.configurator.configure
import md.medici.medici.utils.dateLayout.BaseDateLayoutHelper
import md.medici.medici.utils.dateLayout.DobLayoutHelper

object RxBindings {
    /**
     * All three subscriptions are added to one CompositeDisposable, which is returned, so
     * disposing it detaches the text view and the progress bar together. On each stream,
     * distinctUntilChanged drops a value that equals the previous one, so a repeated state does
     * not touch the views again.
     */
    @CheckReturnValue
    fun bindLoadingIndicator(
        textView: TextView,
        progressBar: ProgressBar,
        indicator: ButtonLoadingIndicator
    ): Disposable = CompositeDisposable().also { composite ->
        indicator.observeEnabled()
            .distinctUntilChanged()
            .compose(EnabledComposer(textView))
            .subscribe()
            .addTo(composite)
        indicator.observeTitle()
            .distinctUntilChanged()
            .compose(TitleComposer(textView))
            .subscribe()
            .addTo(composite)
        // The loading flag drives both views: it goes through the progress bar's composer first,
        // and the text view's composer receives whatever that composer emits.
        indicator.observeLoading()
            .distinctUntilChanged()
            .compose(VisibilityComposer(progressBar))
            .compose(ActivityComposer(textView))
            .subscribe()
            .addTo(composite)
    }

    @CheckReturnValue
    fun bindLoadingButton(
        binding: HintProgressBinding,
        indicator: ButtonLoadingIndicator
    ): Disposable {
        binding.run {
            return bindLoadingIndicator(button, progressBar, indicator)
        }
    }

    @CheckReturnValue
    fun bindLoadingButtonWithProgress(
        binding: ButtonPanelBinding,
        indicator: ButtonLoadingIndicator
    ): Disposable {
        binding.run {
            return bindLoadingIndicator(button, progressBar, indicator)
        }
    }

    @CheckReturnValue
    fun bindLoadingButtonCompact(
        binding: LoadingButtonBinding,
        indicator: ButtonLoadingIndicator
    ): Disposable {
        binding.run {
            return bindLoadingIndicator(button, progressBar, indicator)
        }
    }

    /**
     * Unlike the other helpers, this one reaches the progress bar one level down, through the
     * nested activityIndicator binding.
     */
    @CheckReturnValue
    fun bindLoadingButtonWithIndicator(
        binding: ActivityButtonsBinding,
        indicator: ButtonLoadingIndicator
    ): Disposable {
        binding.run {
            return bindLoadingIndicator(button, activityIndicator.progressBar, indicator)
        }
    }

    // The bottom line is shown only while the content can scroll.
    fun bindDelimiterVisibility(scrollableView: View, bottomLineView: View): Disposable {
        // globalLayouts emits after every layout pass, so the check runs again whenever size or
        // content changes. Direction 1 means down and -1 means up, so content shorter than the
        // view gives false for both.
        return scrollableView.globalLayouts()
            .map { scrollableView.canScrollVertically(1) || scrollableView.canScrollVertically(-1) }
            .compose(VisibilityComposer(bottomLineView))
            .subscribe()
    }

    /**
     * Changes flow both ways: the configurator pairs the widget with the subject, and the returned
     * Disposable ends that link.
     */
    @CheckReturnValue
    fun bindChecked(button: CompoundButton, subject: BehaviorSubject<Boolean>): Disposable {
        return button.configure(CheckedBindingConfigurator(subject))
    }

    @CheckReturnValue
    fun bindRating(ratingBar: RatingBar, subject: BehaviorSubject<Float>): Disposable {
        return ratingBar.configure(RatingBindingConfigurator(subject))
    }

    @CheckReturnValue
    fun bindText(textView: TextView, subject: BehaviorSubject<String>): Disposable {
        return textView.configure(TextBindingConfigurator(subject))
    }

    /**
     * If no helper is given, a DobLayoutHelper built on the same layout is used, and an empty
     * Optional stands for no date.
     */
    @CheckReturnValue
    fun bindDate(
        layout: TextInputLayout,
        subject: BehaviorSubject<Optional<LocalDate>>,
        helper: BaseDateLayoutHelper = DobLayoutHelper(layout)
    ): Disposable {
        return layout.configure(DateBindingConfigurator(subject, helper))
    }
}
