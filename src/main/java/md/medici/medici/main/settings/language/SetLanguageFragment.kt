/*
 * Shows the language settings screen: a list of supported languages where tapping a row makes it
 * the pending choice, and a button that saves that choice and leaves. The view model's
 * selectedLanguage subject drives the list. A row click logs the language and pushes it into that
 * subject, and each emission rebuilds every row. All subscriptions go into the fragment's
 * disposables.
 */
package md.medici.medici.main.settings.language

import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import com.medici.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciFragment
import md.medici.medici.data.dto.Language
import md.medici.medici.binding.SetLanguageBinding
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.recyclerView.MediciAdapter
import md.medici.medici.utils.rx.RxBindings

class SetLanguageFragment : MediciFragment<SetLanguageBinding, SetLanguageViewModel>(
    classType = SetLanguageViewModel::class.java,
    binder = SetLanguageBinding::inflate
), TitleProvider, ReceiverMarker {

    override val title: Title.ResourceText = Title.ResourceText(R.string.language)

    private val adapter = MediciAdapter<LanguageItemLayout>(LanguageItemLayout.Companion::inflate)

    private fun selectLanguage(language: Language) {
        viewModel.logLanguage(language)
        viewModel.selectedLanguage.onNext(language)
    }

    override fun initView() {
        binding.recyclerView.adapter = adapter
        // The `!!` throws if the fragment has no context when the view is set up.
        binding.recyclerView.layoutManager = LinearLayoutManager(context!!)
        viewModel.activityIndicator.subscribe(viewModel.buttonLoadingIndicator).addTo(disposables)
        viewModel.loadSelectedLanguage().addTo(disposables)
        viewModel.listenValidation().addTo(disposables)

        // Rebuilding the whole model on each emission keeps the checkboxes in step with the latest
        // choice.
        viewModel.selectedLanguage
            .map { LanguageItemAdapterModel(viewModel.supportedLanguages, it, ::selectLanguage) }
            .subscribe(adapter::update)
            .addTo(disposables)

        // Each click starts an update. When the update emits, the screen pops itself off the back
        // stack on the main thread, unless the fragment is no longer added.
        binding.buttonPanel.button.clicks()
            .flatMap { viewModel.updateLanguage(errorHandler) }
            .observeOn(AndroidSchedulers.mainThread())
            .filter { isAdded }
            .subscribe { parentFragmentManager.popBackStack() }
            .addTo(disposables)

        with(RxBindings) {
            bindLoadingButtonWithProgress(binding.buttonPanel, viewModel.buttonLoadingIndicator)
                .addTo(disposables)
            bindDelimiterVisibility(binding.recyclerView, binding.buttonPanel.delimiter).addTo(disposables)
        }
    }

    companion object {

        fun create() : SetLanguageFragment = SetLanguageFragment()
    }
}
