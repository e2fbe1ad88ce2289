/*
 * Shows one announcement notification, taken from the fragment arguments, and wires its screen to
 * AnnouncementDetailsViewModel. initView first marks the notification read and hands the
 * announcement to the view model. It then subscribes each view to a view-model subject and turns
 * taps into navigation: author taps open the doctor profile, the reply button starts a chat, and
 * attachment taps open a document preview. Every subscription is added to `disposables`, which the
 * fragment and view model share with the binding helpers.
 */
package md.medici.medici.main.notifications.announcements

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.medici.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciFragment
import md.medici.medici.data.dto.notification.NotificationItem
import md.medici.medici.data.dto.notification.announcement.Announcement
import md.medici.medici.binding.AnnouncementDetailsBinding
import md.medici.medici.main.contactProfile.doctor.DoctorProfileActivity
import md.medici.medici.main.documentPreview.DocumentPreviewActivity
import md.medici.medici.utils.ActivityIndicatorProvider
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.rx.AvatarComposer
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.RxBindings
import md.medici.medici.utils.rx.TextComposer
import md.medici.medici.utils.rx.VisibilityComposer
import md.medici.medici.utils.setAnnouncementMessage

class AnnouncementDetailsFragment :
    MediciFragment<AnnouncementDetailsBinding, AnnouncementDetailsViewModel>(
        AnnouncementDetailsViewModel::class.java,
        AnnouncementDetailsBinding::inflate
    ),
    TitleProvider,
    ActivityIndicatorProvider,
    ReceiverMarker {

    /**
     * Read from the arguments once, on first access. It is null when there are no arguments or the
     * stored value is not a NotificationItem, and then initView binds nothing.
     */
    val notificationItem: NotificationItem? by lazy {
        arguments?.getSerializable(ARG_NOTIFICATION_ITEM) as? NotificationItem
    }

    /**
     * Non-null only when notificationItem is non-null and its data is an Announcement, so any
     * branch guarded by `announcement != null` can also rely on notificationItem.
     */
    val announcement: Announcement? by lazy {
        notificationItem?.data as? Announcement
    }

    /**
     * Exposes the view model's indicator, which also tracks the startChat request.
     */
    override val activityIndicator: RxActivityIndicator
        get() = viewModel.activityIndicator

    override val title: Title.ResourceText =
        Title.ResourceText(R.string.announcement)

    /**
     * markRead runs once per view setup. Its subscription lives in the view model, so it is not
     * tied to this fragment's `disposables`.
     */
    override fun initView() {
        notificationItem?.let {
            viewModel.markRead(it)
        }
        announcement?.let {
            viewModel.bindAnnouncement(it)
                .addTo(disposables)
        }

        // Any tap on the author header opens the doctor's profile
        binding.avatar.clicksOnce()
            .mergeWith(binding.announcementImage.clicksOnce())
            .mergeWith(binding.nameTextView.clicksOnce())
            .mergeWith(binding.disclosureButton.clicksOnce())
            .mergeWith(binding.specialtyTextView.clicksOnce())
            .filter { announcement != null }
            .map {
                // Both `!!` are guarded: the filter above drops taps while announcement is null,
                // and `context` is only non-null while the fragment is attached.
                DoctorProfileActivity.newIntent(context!!, announcement!!.creatorUid)
            }
            .subscribe {
                startActivity(it)
            }
            .addTo(disposables)

        binding.buttonPanel.button.clicksOnce()
            .filter { announcement != null }
            .flatMap {
                // startChat passes failures to errorHandler and then completes without a value, so
                // a failed request never reaches openChat.
                viewModel.startChat(announcement!!.creatorUid, errorHandler)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The `!!` holds because a non-null announcement implies a non-null
                // notificationItem. The item is forwarded so the chat launcher receives the
                // originating notification.
                viewModel.openChat(it.chatId, notificationItem!!)
            }
            .addTo(disposables)

        viewModel.clickAttachment
            .subscribe {
                startActivity(DocumentPreviewActivity.newInstance(activity!!, it))
            }
            .addTo(disposables)

        // Feeds the indicator's values into buttonLoadingIndicator, which
        // bindLoadingButtonWithProgress below uses to drive the button's progress state.
        viewModel.activityIndicator
            .subscribe(
                viewModel.buttonLoadingIndicator
            )
            .addTo(disposables)

        viewModel
            .avatarUrl
            .compose(AvatarComposer(binding.avatar))
            .subscribe()
            .addTo(disposables)

        viewModel
            .name
            .compose(TextComposer(binding.nameTextView))
            .subscribe()
            .addTo(disposables)

        viewModel
            .specialty
            .compose(TextComposer(binding.specialtyTextView))
            .subscribe()
            .addTo(disposables)

        viewModel
            .date
            .compose(TextComposer(binding.dateTextView))
            .subscribe()
            .addTo(disposables)

        viewModel
            .announcementSubject
            .subscribe {
                // The subject emits only after bindAnnouncement, so nothing is rendered without an
                // announcement. Attachment taps go into clickAttachment and come back through the
                // subscription above.
                binding.messageContent.setAnnouncementMessage(it, viewModel.clickAttachment)
            }
            .addTo(disposables)

        viewModel
            .buttonVisible
            .compose(VisibilityComposer(binding.buttonPanel.root))
            .subscribe()
            .addTo(disposables)

        RxBindings.bindLoadingButtonWithProgress(
            binding.buttonPanel,
            viewModel.buttonLoadingIndicator
        ).addTo(disposables)

        RxBindings.bindDelimiterVisibility(
            binding.scrollView,
            binding.buttonPanel.delimiter
        ).addTo(disposables)
    }

    companion object {

        private const val ARG_NOTIFICATION_ITEM = "ARG_NOTIFICATION_ITEM"

        /**
         * The argument key must match the one read by notificationItem. Otherwise the lazy
         * property yields null and the screen stays empty.
         */
        fun newInstance(notificationItem: NotificationItem): Fragment {
            val fragment = AnnouncementDetailsFragment()
            val args = Bundle()

            args.putSerializable(ARG_NOTIFICATION_ITEM, notificationItem)

            fragment.arguments = args
            return fragment
        }
    }
}
