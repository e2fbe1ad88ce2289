/*
 * Drives a horizontal attachments strip: it wires a reversed RecyclerView to an adapter, feeds it
 * file lists from an Observable and hides the whole bar when the list is empty. A caller requests
 * a one-shot scroll with scrollHint before the next data change, and the adapter observer set up
 * in init consumes that request once the adapter reports the change. subscribeFiles returns a
 * single Disposable that holds both subscriptions, so disposing it stops list updates and
 * visibility changes together.
 */
package md.medici.medici.utils

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import md.medici.files.FileMeta
import md.medici.medici.binding.AttachmentsBinding
import md.medici.medici.utils.extensions.rootContext
import md.medici.medici.utils.recyclerView.AdapterDataObserverCallback
import md.medici.medici.utils.recyclerView.ComposeAttachmentAdapterModel
import md.medici.medici.utils.recyclerView.ComposeAttachmentItemLayout
import md.medici.medici.utils.recyclerView.MediciAdapter
import md.medici.medici.utils.rx.VisibilityComposer

class AttachmentsBarViewModel(
    private val binding: AttachmentsBinding,
    lifecycleOwner: LifecycleOwner,
    titleVisible: Boolean,
    private val onRemove: (FileMeta) -> Unit
) {
    private val attachmentsAdapter: MediciAdapter<ComposeAttachmentItemLayout> =
        MediciAdapter(ComposeAttachmentItemLayout.Companion::inflate)
    /**
     * Set by scrollHint and cleared by the first adapter change that follows, so each hint scrolls
     * only once.
     */
    private var shouldScrollToLastPosition = false

    init {
        binding.attachmentsTitle.visibility = if (titleVisible) View.VISIBLE else View.GONE
        binding.attachmentsList.apply {
            // With reverse layout, position 0 sits at the end edge and later positions extend
            // toward the start.
            layoutManager = LinearLayoutManager(binding.rootContext, RecyclerView.HORIZONTAL, true).apply {
                stackFromEnd = true
                reverseLayout = true
            }
            adapter = attachmentsAdapter
        }
        // After adapter changes, scroll to the last item once if a scroll was requested.
        AdapterDataObserverCallback.observeChanges(lifecycleOwner, attachmentsAdapter) {
            if (shouldScrollToLastPosition) {
                shouldScrollToLastPosition = false
                binding.attachmentsList.scrollToPosition(attachmentsAdapter.itemCount - 1)
            }
        }
    }

    fun scrollHint() {
        shouldScrollToLastPosition = true
    }

    fun subscribeFiles(attachments: Observable<List<FileMeta>>): Disposable = CompositeDisposable().apply {
        attachments
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { attachmentsAdapter.update(ComposeAttachmentAdapterModel(binding.rootContext, it, onRemove)) }
            .addTo(this)
        attachments.map(List<*>::isNotEmpty)
            .compose(VisibilityComposer(binding.root))
            .subscribe()
            .addTo(this)
    }
}
