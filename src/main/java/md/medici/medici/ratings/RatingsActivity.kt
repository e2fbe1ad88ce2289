/*
 * Shows a screen for rating one consultation, whose id arrives as an intent extra; without that
 * extra the screen closes at once. initView first asks RatingsViewModel to load the consultation.
 * Loading fills the practitioner ids that observeAvatars turns into overlapping avatar images.
 * initView then binds the rating bar and the submit button's loading state to view-model state.
 * Submitting sends the review through the view model and closes the screen, while skipping closes
 * it without sending. Every subscription goes into disposables, and each resume marks matching
 * in-app rating messages as read.
 */
package md.medici.medici.ratings

import android.view.LayoutInflater
import android.view.ViewGroup
import com.medici.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciActivity
import md.medici.medici.binding.ActivityRatingsBinding
import md.medici.medici.binding.RatingAvatarBinding
import md.medici.medici.data.linking.LinkedContentType
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.rx.RxBindings

class RatingsActivity : MediciActivity<ActivityRatingsBinding, RatingsViewModel>(
        RatingsViewModel::class.java,
        ActivityRatingsBinding::inflate
) {

    override val supportedDeepLinkTypes: Array<LinkedContentType> = emptyArray()

    /**
     * Read once from the launching intent; it is null when the extra is missing, which also makes
     * onResume skip markAsRead.
     */
    private val consultationId: String? by lazy {
        intent.getStringExtra(ARG_CONSULTATION_ID)
    }

    override fun initView() {
        if (consultationId == null) {
            finish()
            return
        }

        // The !! holds because the null case returned above; a loading error closes the screen.
        viewModel.loadConsultation(consultationId!!)
                .doOnError {
                    finish()
                }
                .catchErrorJustComplete(null)
                .subscribe()
                .addTo(disposables)

        viewModel.observeAvatars()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { avatars ->
                    val offset = resources.getDimensionPixelSize(R.dimen.avatar_offset)
                    val inflater = LayoutInflater.from(this)
                    // Each avatar's left margin is its index times avatar_offset, so with a 12px
                    // offset the margins are 0, 12 and 24px and the images overlap. The cast
                    // relies on the container giving attached children margin layout params.
                    avatars.forEachIndexed { index, version ->
                        val avatarBinding = RatingAvatarBinding.inflate(
                                inflater,
                                binding.practitionerAvatarsContainer,
                                true
                        )
                        avatarBinding.imageView.loadAvatar(version)
                        (avatarBinding.root.layoutParams as ViewGroup.MarginLayoutParams)
                                .setMargins(index * offset, 0, 0, 0)
                    }
                }
                .addTo(disposables)

        val context = this
        binding.submitButton.clicksOnce()
                .flatMap {
                    // Submit gets this activity's error handler, and each Message it emits
                    // finishes the screen.
                    viewModel.submit(context.errorHandler)
                }
                .subscribe {
                    finish()
                }
                .addTo(disposables)

        binding.skipButton.clicksOnce()
                .subscribe {
                    finish()
                }
                .addTo(disposables)

        RxBindings.bindRating(binding.ratingBar, viewModel.rating)
                .addTo(disposables)

        RxBindings.bindLoadingIndicator(binding.submitButton, binding.progressBar, viewModel.submitButtonIndicator)
                .addTo(disposables)
    }

    /**
     * Answers the base-class hook with a single false value.
     */
    override fun listenToRatingRequests(): Observable<Boolean> {
        return Observable.just(false)
    }

    override fun onResume() {
        super.onResume()

        consultationId?.let {
            viewModel.markAsRead(it)
        }
    }

    companion object {
        const val ARG_CONSULTATION_ID = "ARG_CONSULTATION_ID"
    }
}
