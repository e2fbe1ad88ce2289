/*
 * Shows the chat translation settings, with a row that opens language selection and a row that
 * toggles automatic translation. initView starts the view model's profile listeners and a server
 * check of the setting. It then binds the clicks and the two subjects to the views. Every
 * subscription goes into disposables, so each one ends when the fragment disposes them.
 */
package md.medici.medici.main.settings.chatTranslation

import android.view.LayoutInflater
import com.jakewharton.rxbinding3.view.clicks
import com.medici.R
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciFragment
import md.medici.medici.binding.FragmentChatTranslateBinding
import md.medici.medici.main.settings.language.SetLanguageFragment
import md.medici.medici.utils.ActivityIndicatorProvider
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.extensions.replace
import md.medici.medici.utils.rx.CheckedComposer
import md.medici.medici.utils.rx.TextComposer

class ChatTranslationFragment: MediciFragment<FragmentChatTranslateBinding, ChatTranslationViewModel>(ChatTranslationViewModel::class.java, { inflater: LayoutInflater -> FragmentChatTranslateBinding.inflate(inflater)}),
    TitleProvider, ReceiverMarker, ActivityIndicatorProvider
{
    override val activityIndicator get() = viewModel.activityIndicator

    override val title = Title.ResourceText(R.string.chat_translation)

    override fun initView() {
        viewModel.createSubscriptions()
            .addTo(disposables)
        viewModel.checkAutoTranslate(errorHandler).addTo(disposables)


        // The analytics event reads the switch before the toggle runs, so it records the new state
        // being requested. flatMap lets taps overlap, and each tap runs its own update.
        binding.autoTranslateContainer.clicks()
            .doOnNext { viewModel.trackAutoTranslate(!binding.translateSwitch.isChecked) }
            .flatMap { viewModel.toggleAutoTranslate(errorHandler) }
            .subscribe()
            .addTo(disposables)

        binding.languageContainer.clicks()
            .subscribe {
                val fragment = SetLanguageFragment.create()
                // Replaces the content of fragment_container, swapping this screen for the
                // language picker.
                parentFragmentManager.replace(fragment, R.id.fragment_container)
            }
            .addTo(disposables)

        viewModel.language
            .compose(TextComposer(binding.languageValue))
            .subscribe()
            .addTo(disposables)

        viewModel.autoTranslated
            .compose(CheckedComposer(binding.translateSwitch))
            .subscribe()
            .addTo(disposables)
    }
}
