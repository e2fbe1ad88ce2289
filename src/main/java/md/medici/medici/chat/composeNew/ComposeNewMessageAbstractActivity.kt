/*
 * Base screen for choosing a contact to start a new chat. It sends the user to the start flow when
 * the session is invalid, and it opens a chat directly when launched from a Direct Share shortcut.
 * Otherwise it binds view-model streams to the title, description, empty state, button panel and
 * progress overlay, then sets up the list and the chips input, whose overrides must call super.
 * Text typed in the chips input becomes the view model's search query, and a new query makes the
 * next adapter update jump to the top. Every subscription goes into the shared disposables.
 */
package md.medici.medici.chat.composeNew

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.medici.R
import com.pchmn.materialchips.ChipsInput
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciActivity
import md.medici.medici.boarding.start.StartDecisionActivity
import md.medici.medici.chat.ChatActivity
import md.medici.medici.binding.ComposeNewMessageBinding
import md.medici.medici.main.contacts.ContactLayout
import md.medici.medici.utils.setTextSize as setTextSizeRes
import md.medici.medici.utils.extensions.bindTo
import md.medici.medici.utils.extensions.hideKeyboardOnScroll
import md.medici.medici.utils.extensions.searchQuery
import md.medici.medici.utils.extensions.showKeyboard
import md.medici.medici.utils.recyclerView.AdapterDataObserverCallback
import md.medici.medici.utils.recyclerView.MediciPagedAdapter
import md.medici.medici.utils.rx.RxBindings
import md.medici.medici.utils.rx.TextComposer
import md.medici.medici.utils.rx.TitleComposer
import md.medici.medici.utils.rx.VisibilityComposer

abstract class ComposeNewMessageAbstractActivity : MediciActivity<ComposeNewMessageBinding, ComposeNewMessageViewModel>(ComposeNewMessageViewModel::class.java, ComposeNewMessageBinding::inflate) {

    /**
     * Set when the search query changes, and reset on every scroll to whether the list sits at its
     * very top. The adapter observer reads it to decide whether to scroll to position 0 after data
     * changes.
     */
    protected var shouldScrollToTop = false

    @CallSuper
    override fun initView() {
        // With no valid session, the task is cleared and the entry flow starts. The early return
        // ensures no bindings are created for an activity that is finishing.
        if (!viewModel.isSessionValid()) {
            val intent = Intent(this, StartDecisionActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
            finish()
            return
        }

        // Opened from a Direct Share shortcut: go straight to that chat
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val chatId = intent.getStringExtra(Intent.EXTRA_SHORTCUT_ID)
            // A null or empty shortcut id falls through to the normal contact picker.
            if (chatId != null && chatId.isNotEmpty()) {
                FirebaseAnalytics.getInstance(this).logEvent("DirectShare", null)
                // The return skips all bindings. startChatActivity finishes this activity once the
                // chat's result arrives successfully.
                startChatActivity(chatId)
                return
            }
        }

        viewModel.progressBarIndicator
            .compose(VisibilityComposer(binding.progressBarContainer.root, View.INVISIBLE))
            .subscribe()
            .addTo(disposables)

        configureToolbar(binding.toolbar)

        viewModel.title
            .compose(TitleComposer(binding.titleTextView))
            .subscribe()
            .addTo(disposables)

        viewModel.descriptionVisible
            .compose(VisibilityComposer(binding.descriptionTextView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The title shrinks to sp_16 while a description is shown and uses sp_20 when it
                // is hidden.
                binding.titleTextView.setTextSizeRes(if (it) R.dimen.sp_16 else R.dimen.sp_20)
            }
            .addTo(disposables)

        viewModel.description
            .compose(TextComposer(binding.descriptionTextView))
            .subscribe()
            .addTo(disposables)

        // A count of 0 maps to false, and the inverted composer uses it for the empty view. The
        // output of that composer then drives contentContainer in the next statement.
        val emptyViewObservable = viewModel.observeContactsCount()
            .map { it > 0 }
            .compose(VisibilityComposer(binding.emptyView, invert = true))

        emptyViewObservable
            .compose(VisibilityComposer(binding.contentContainer))
            .subscribe()
            .addTo(disposables)

        viewModel.startButtonVisible
            .compose(VisibilityComposer(binding.buttonPanel.root))
            .subscribe()
            .addTo(disposables)

        RxBindings.bindLoadingButtonWithProgress(binding.buttonPanel, viewModel.buttonLoadingIndicator)
            .addTo(disposables)

        RxBindings.bindDelimiterVisibility(binding.recyclerView, binding.buttonPanel.delimiter)
            .addTo(disposables)

        setupRecyclerView()
        setupChipsInput()
    }

    /**
     * Errors go to errorHandler and the stream completes instead of failing. The subscription
     * lives until the activity's disposables are cleared.
     */
    protected fun reloadContacts() {
        viewModel.loadContacts(errorHandler)
            .subscribe()
            .addTo(disposables)
    }

    @CallSuper
    protected open fun setupChipsInput() {

        // Input is enabled only with at least one contact and no tracked activity. For example, a
        // count of 3 while loading gives disabled; when loading ends it becomes enabled and the
        // keyboard opens. distinctUntilChanged keeps count changes from reopening the keyboard
        // while already enabled.
        Observables.combineLatest(
            viewModel.observeContactsCount(),
            viewModel.activityIndicator
        )
            .map { (count, isLoading) -> count > 0 && !isLoading }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { enabled ->
                binding.chipsInput.setViewEnabled(enabled)
                if (enabled) {
                    showKeyboard(binding.chipsInput)
                }
            }
            .addTo(disposables)

        binding.chipsInput.setDetailedViewPositionType(ChipsInput.DetailedViewPositionType.OVERFLOW)
        binding.chipsInput.setChipHasAvatarIcon(false)

        binding.chipsInput.searchQuery()
            .bindTo(viewModel.searchQuery)
            .addTo(disposables)
    }

    @CallSuper
    protected open fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.itemAnimator = null

        viewModel.searchQuery
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                shouldScrollToTop = true
            }
            .addTo(disposables)

        // After any adapter data change, the list returns to the first item if a new query was
        // entered or the user was already at the top. This way filtered results are not shown from
        // a stale scroll offset.
        AdapterDataObserverCallback.observeChanges(this, adapter) {
            if (shouldScrollToTop) {
                binding.recyclerView.scrollToPosition(0)
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // canScrollVertically(-1) is false only when there is no room to scroll up,
                // meaning the list is at the top.
                shouldScrollToTop = !recyclerView.canScrollVertically(-1)

                // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when nothing
                // is visible. takeIf turns that into null.
                viewModel.onVisiblePositionChanged((recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                        ?.takeIf { it >= 0 })
            }
        })

        hideKeyboardOnScroll(binding.recyclerView)
    }

    protected fun startChatActivity(chatId: String) {
        // The shared content is taken from this activity's launch intent, so the chat receives
        // whatever was being shared into the app.
        val sharedDocuments = viewModel.getSharedContent(intent)
        activityResult.start(ChatActivity.newIntent(this, chatId, sharedDocuments))
            .doOnSuccess { finish() }
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Supplied by subclasses. It must be ready before initView calls setupRecyclerView and
     * registers the data observer on it.
     */
    protected abstract val adapter: MediciPagedAdapter<ContactLayout>
}
