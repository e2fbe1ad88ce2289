/*
 * Shows a preview of one file passed in the launching Intent as a document preview, an attachment
 * or a file meta, and hands the actual display to a fragment or to another activity. initView
 * picks the first source present, asks the view model to turn it into a DisplayOn off the main
 * thread, then either swaps a fragment into the container or starts an activity and finishes. The
 * view model's two header subjects drive the title and description views, and its fileMeta holds
 * the file that the export menu item shares. Fragments hide or show the app bar through the
 * fullscreen methods, which share the toolbarShown flag.
 */
package md.medici.medici.main.documentPreview

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.medici.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import md.medici.files.FileMeta
import md.medici.medici.MediciActivity
import md.medici.medici.binding.ActivityDocumentPreviewBinding
import md.medici.medici.data.dto.Attachment
import md.medici.medici.data.dto.Document
import md.medici.medici.data.useCases.documents.DisplayOn
import md.medici.medici.utils.ActivityIndicatorProvider
import md.medici.medici.utils.ProgressViewProvider
import md.medici.medici.utils.Share
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.switchFragment
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.TextAndVisibilityComposer
import md.medici.medici.utils.rx.TextComposer

class DocumentPreviewActivity :
    MediciActivity<ActivityDocumentPreviewBinding, DocumentPreviewViewModel>(
        DocumentPreviewViewModel::class.java,
        ActivityDocumentPreviewBinding::inflate
    ),
    ActivityIndicatorProvider,
    ProgressViewProvider {

    /**
     * Read from the Intent on first access only; null when the extra is missing or null, which
     * lets initView fall through to the next source. The key is the class's simple name, the same
     * key newInstance writes.
     */
    private val preview: DocumentPreview? by lazy {
        if (intent.hasExtra(DocumentPreview::class.java.simpleName) &&
            intent.getSerializableExtra(DocumentPreview::class.java.simpleName) != null
        )
            intent.getSerializableExtra(DocumentPreview::class.java.simpleName) as DocumentPreview
        else null
    }

    private val attachment: Attachment? by lazy {
        if (intent.hasExtra(Attachment::class.java.simpleName) &&
            intent.getSerializableExtra(Attachment::class.java.simpleName) != null
        )
            intent.getSerializableExtra(Attachment::class.java.simpleName) as Attachment
        else null
    }

    /**
     * Unlike the other extras this one is a Parcelable stored under ARG_META rather than a
     * Serializable keyed by class name.
     */
    private val fileMeta: FileMeta? by lazy {
        intent.getParcelableExtra(ARG_META)
    }

    /**
     * Later read through as? VideoPreviewOptions, so options of any other type reach
     * displayDocument as null.
     */
    private val previewOptions by lazy {
        if (intent.hasExtra(PreviewOptions::class.java.simpleName) &&
            intent.getSerializableExtra(PreviewOptions::class.java.simpleName) != null
        )
            intent.getSerializableExtra(PreviewOptions::class.java.simpleName) as PreviewOptions
        else null
    }

    /**
     * Starts true because the app bar is visible at launch; hideToolbar and showToolbar check it
     * so repeated calls do not restart the animation.
     */
    private var toolbarShown: Boolean = true
    /**
     * flatMapSingle turns each result emitted by the download into exactly one DisplayOn.
     */
    private fun getFragmentForAttachment(attachment: Attachment) = viewModel
        .downloadAttachment(attachment)
        .flatMapSingle { viewModel.displayDocument(it, previewOptions as? VideoPreviewOptions) }

    private fun getFragmentForDocument(preview: DocumentPreview): Observable<DisplayOn> {
        // A null name or url leaves that header subject untouched rather than clearing it.
        preview.name?.let { viewModel.headerFirstLine.onNext(it) }
        preview.url?.let { viewModel.headerSecondLine.onNext(it) }

        // Optional: newInstance only adds the Document extra when one was given, so
        // loadPreviewFile may receive null.
        val document = if (intent.hasExtra(Document::class.java.simpleName) &&
            intent.getSerializableExtra(Document::class.java.simpleName) != null
        )
            intent.getSerializableExtra(Document::class.java.simpleName) as Document
        else null

        return viewModel.loadPreviewFile(preview, document)
            .flatMapSingle { viewModel.displayDocument(it, previewOptions as? VideoPreviewOptions) }
    }


    /**
     * Only this path assigns viewModel.fileMeta here, which share() later reads for the file uri;
     * a null name shows an empty title.
     */
    private fun getFragmentForFileMeta(fileMeta: FileMeta): Observable<out DisplayOn> {
        viewModel.headerFirstLine.onNext(fileMeta.getName(this) ?: "")
        viewModel.fileMeta = fileMeta
        // The Single is turned into an Observable so all three sources fit the same chain in
        // initView.
        return viewModel.displayDocument(fileMeta, previewOptions as? VideoPreviewOptions).toObservable()
    }

    override val activityIndicator: RxActivityIndicator
        get() = viewModel.activityIndicator

    override val progressView: View
        get() = binding.progressBarContainer

    override fun initView() {
        configureToolbar(binding.toolbar)

        // Sources are tried in the order preview, attachment, fileMeta. With none present the
        // screen finishes and an empty Observable keeps the chain below valid without emitting
        // anything.
        val observable = preview?.let { getFragmentForDocument(it) }
            ?: attachment?.let { getFragmentForAttachment(it) }
            ?: fileMeta?.let { getFragmentForFileMeta(it) }
            ?: run {
                finish()
                Observable.empty()
            }

        // Loading runs on the io scheduler while results arrive on the main thread, where fragment
        // transactions and startActivity are made; an error goes to errorHandler and the stream
        // completes instead of failing.
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .catchErrorJustComplete(errorHandler)
            .subscribe {

                when(it) {
                    is DisplayOn.FragmentDisplay -> {
                        supportFragmentManager.switchFragment(it.fragment, R.id.fragment_container)
                    }
                    is DisplayOn.ActivityDisplay -> {
                        // The target activity takes over the display, so this screen closes and
                        // back returns to the caller.
                        startActivity(it.intent)
                        finish()
                    }
                }
            }.addTo(disposables)

        // Both header subscriptions are added to disposables like the load above.
        viewModel.headerFirstLine
            .compose(TextComposer(binding.titleTextView))
            .subscribe()
            .addTo(disposables)

        viewModel.headerSecondLine
            .compose(TextAndVisibilityComposer(binding.descriptionTextView))
            .subscribe()
            .addTo(disposables)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_document_preview, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_export -> {
                share()
                true
            }
            else -> false
        }
    }

    /**
     * The filter drops a denied permission, so sharing happens only after a grant and only when a
     * file uri is known; the current title names the PDF, or an empty string if there is none.
     */
    private fun share() {
        requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .filter { it }
            .subscribe {
                if (viewModel.fileMeta?.uri != null) {
                    Share(this).pdf(viewModel.fileMeta!!.uri!!, viewModel.headerFirstLine.value ?: "")
                }
            }
            .addTo(disposables)
    }

    fun setTransparentToolbar() {
        // Dropping the BELOW rule lets the container extend under the app bar; the cast requires
        // the container's parent to be a RelativeLayout.
        val layoutParams = binding.fragmentContainer.layoutParams as RelativeLayout.LayoutParams
        layoutParams.removeRule(RelativeLayout.BELOW)
        binding.fragmentContainer.layoutParams = layoutParams
    }

    /**
     * true hides the app bar and false shows it, unlike toggleFullscreen, which flips the current
     * state.
     */
    fun showFullscreen(show: Boolean) {
        if (show) {
            hideToolbar()
        } else {
            showToolbar()
        }
    }

    fun toggleFullscreen() {
        if (toolbarShown) {
            hideToolbar()
        } else {
            showToolbar()
        }
    }

    private fun hideToolbar() {
        if (!toolbarShown)
            return

        toolbarShown = false

        binding.appBarLayout.clearAnimation()
        // Moving up by the bar's own height takes it fully off screen, for example a 56 px bar
        // goes to -56.
        binding.appBarLayout
            .animate()
            .translationY(-binding.appBarLayout.height.toFloat())
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    private fun showToolbar() {
        if (toolbarShown)
            return

        toolbarShown = true

        binding.appBarLayout.clearAnimation()
        // Translation 0 returns the bar to its laid-out position, undoing hideToolbar.
        binding.appBarLayout
            .animate()
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    companion object {

        private const val ARG_META = "ARG_META"

        /**
         * Each overload builds an Intent carrying one source, which initView reads with the same
         * keys; previewOptions is stored only when not null.
         */
        fun newInstance(
            context: Context,
            documentPreview: DocumentPreview,
            document: Document? = null,
            previewOptions: PreviewOptions? = null
        ): Intent {
            val intent = Intent(context, DocumentPreviewActivity::class.java)
            intent.putExtra(DocumentPreview::class.java.simpleName, documentPreview)

            document?.let {
                intent.putExtra(Document::class.java.simpleName, it)
            }

            previewOptions?.let {
                intent.putExtra(PreviewOptions::class.java.simpleName, it)
            }
            return intent
        }

        /**
         * Without a DocumentPreview extra, initView falls through to this attachment.
         */
        fun newInstance(context: Context, attachment: Attachment, previewOptions: PreviewOptions? = null): Intent {
            val intent = Intent(context, DocumentPreviewActivity::class.java)
            intent.putExtra(Attachment::class.java.simpleName, attachment)
            previewOptions?.let {
                intent.putExtra(PreviewOptions::class.java.simpleName, it)
            }
            return intent
        }

        fun newInstance(context: Context, fileMeta: FileMeta, previewOptions: PreviewOptions? = null): Intent {
            val intent = Intent(context, DocumentPreviewActivity::class.java)
            // Written under ARG_META, the key the fileMeta property reads.
            intent.putExtra(ARG_META, fileMeta)
            previewOptions?.let {
                intent.putExtra(PreviewOptions::class.java.simpleName, it)
            }
            return intent
        }
    }
}
