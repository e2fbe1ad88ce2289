/*
 * Builds a screen where the user types an issue description, attaches gallery images and sends a
 * report through the view model. Send clicks feed sendTrigger, each trigger runs sendReport, and
 * the shared true/false outcome splits into a success dialog and a failure dialog. The attachment
 * grid and its label follow viewModel.files. The toolbar item's enabled state follows the loading
 * indicator, and its visibility follows the file count. Menu subscriptions live in menuDisposable
 * and are rebuilt each time the menu is created, while all other subscriptions go into
 * disposables.
 */
package md.medici.medici.main.helpAndSupport.reportAnIssue

import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.GridLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import com.medici.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import md.medici.files.FileMeta
import md.medici.medici.MediciActivity
import md.medici.medici.binding.ActivityReportAnIssueBinding
import md.medici.medici.picker.MediaPickerComposer
import md.medici.medici.picker.MediaSourcePermissionComposer
import md.medici.medici.picker.PickerOption
import md.medici.medici.resultDialog.ResultDialog
import md.medici.medici.utils.FilesChooser
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.recyclerView.ComposeAttachmentAdapterModel
import md.medici.medici.utils.recyclerView.ComposeAttachmentItemLayout
import md.medici.medici.utils.recyclerView.MediciAdapter
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.MenuEnabledComposer
import md.medici.medici.utils.rx.MenuVisibilityComposer
import md.medici.medici.utils.rx.RxBindings
import md.medici.medici.utils.rx.VisibilityComposer

class ReportAnIssueActivity : MediciActivity<ActivityReportAnIssueBinding, ReportAnIssueViewModel>(
    ReportAnIssueViewModel::class.java,
    ActivityReportAnIssueBinding::inflate
) {

    /**
     * Caps attachments through menu visibility only: with 2 files, 2 < 3 keeps the item shown;
     * with 3 files it is hidden.
     */
    private val maxAttachmentsCount = 3

    // Holds the menu subscriptions, which are recreated each time the menu is inflated
    private val menuDisposable = CompositeDisposable()

    private val filesChooser: FilesChooser by lazy { FilesChooser(this) }
    internal val attachmentsAdapter = MediciAdapter<ComposeAttachmentItemLayout>(ComposeAttachmentItemLayout.Companion::inflate)

    /**
     * Emits one gallery option, passes it through the permission step and then the picker, and
     * yields the FileMeta values that the picker produces.
     */
    private fun chooseImage(): Observable<FileMeta> {
        return Observable.just(PickerOption.ChooseFromGallery())
            .compose(MediaSourcePermissionComposer(this))
            .compose(
                MediaPickerComposer(this)
            )
    }

    private fun setupAttachments() {
        // Attachments are laid out four per row.
        val layoutManager = GridLayoutManager(this, 4)
        binding.attachmentsRecyclerView.apply {
            this.layoutManager = layoutManager
            adapter = attachmentsAdapter
        }
        // Each files emission replaces the adapter model; the remove callback is ignored while
        // loading, so the list cannot change during a send.
        viewModel.files.subscribe {
            attachmentsAdapter.update(
                ComposeAttachmentAdapterModel(
                    this,
                    it
                ) { file ->
                    if (!viewModel.buttonLoadingIndicator.loading) {
                        viewModel.removeFile(file)
                    }
                }
            )
        }.addTo(disposables)

        // The attachments label is shown only when at least one file is present.
        viewModel.files
            .map { it.isNotEmpty() }
            .compose(VisibilityComposer(binding.attachmentsTextView))
            .subscribe().addTo(disposables)
    }

    private fun subscribeSend() {
        binding.buttonPanel.button.clicks().subscribe(viewModel.sendTrigger::onNext).addTo(disposables)

        val reportStatus = viewModel.sendTrigger
            .flatMap {
                viewModel.sendReport()
                    .map { true }
                    .onErrorReturnItem(false)
            }
            .share()

        // On success the current email is shown in the dialog; Done closes the screen and
        // ReportAnotherIssue clears the entered data.
        reportStatus
            .filter { it }
            .flatMap { viewModel.currentEmail }
            .flatMap { email ->
                ResultDialog(this, ReportAnIssueDialogResult.ReportSentResult(this, email))
            }
            .catchErrorJustComplete(errorHandler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it) {
                    is ResultDialogAction.DoneAction -> finish()
                    is ResultDialogAction.ReportAnotherIssueAction ->
                        viewModel.clearData()
                    else -> Unit
                }
            }
            .addTo(disposables)

        // On failure, Retry calls retryReportSending and Close finishes the screen.
        reportStatus
            .filter { !it }
            .flatMap {
                ResultDialog(this, ReportAnIssueDialogResult.ReportNotSentResult(this))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it) {
                    is ResultDialogAction.RetryAction -> viewModel.retryReportSending()
                    is ResultDialogAction.CloseAction -> finish()
                    else -> Unit
                }
            }
            .addTo(disposables)

        RxBindings.bindText(binding.descriptionTextEdit, viewModel.description)
            .addTo(disposables)

        RxBindings.bindLoadingButtonWithProgress(binding.buttonPanel, viewModel.buttonLoadingIndicator)
            .addTo(disposables)

        RxBindings.bindDelimiterVisibility(binding.scrollView, binding.buttonPanel.delimiter)
            .addTo(disposables)

        // The send button is valid only when the description has non-whitespace text, so "  "
        // gives false.
        viewModel.description
            .map { !it.isBlank() }
            .subscribe { viewModel.buttonLoadingIndicator.valid = it }
            .addTo(disposables)
    }

    override fun initView() {
        configureToolbar(binding.toolbar)

        subscribeSend()
        setupAttachments()

        viewModel.buttonLoadingIndicator
            .observeLoading()
            .compose(
                EnabledComposer(
                    binding.descriptionTextEdit, true
                )
            )
            .subscribe()
            .addTo(disposables)

        // Activity from the view model drives the button's loading state, which in turn disables
        // the menu item and the text field.
        viewModel.activityIndicator.subscribe(viewModel.buttonLoadingIndicator).addTo(disposables)

        // Nesting menuDisposable inside disposables means disposing disposables also disposes the
        // menu subscriptions.
        menuDisposable.addTo(disposables)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_report, menu)

        // Drops the subscriptions bound to the previous Menu before binding the new one, so they
        // do not accumulate or update stale items.
        menuDisposable.clear()

        viewModel.buttonLoadingIndicator
            .observeLoading()
            .compose(MenuEnabledComposer(menu, R.id.action_report, true))
            .subscribe()
            .addTo(menuDisposable)

        viewModel.files
            .map { it.size < maxAttachmentsCount }
            .compose(MenuVisibilityComposer(menu, R.id.action_report))
            .subscribe()
            .addTo(menuDisposable)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_report -> {
                // Each selection starts a new picker chain, and every FileMeta it emits is added
                // to the view model's files.
                chooseImage().subscribe {
                    viewModel.addFile(it)
                }.addTo(disposables)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
