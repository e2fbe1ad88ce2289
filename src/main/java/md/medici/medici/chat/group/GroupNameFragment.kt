/*
 * Screen for renaming a chat. It reads the chat id and the optional current name from its
 * arguments, binds the text field to the view model's name subject, and enables the save button
 * only while the entered name validates. Each button click starts a rename, and the view model's
 * activity indicator drives the button's progress state. When the rename emits, the keyboard is
 * hidden and the fragment pops itself off the back stack.
 */
package md.medici.medici.chat.group

import android.os.Bundle
import com.jakewharton.rxbinding3.view.clicks
import com.medici.R
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import md.medici.medici.MediciFragment
import md.medici.medici.binding.GroupNameBinding
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.extensions.hideKeyboard
import md.medici.medici.utils.rx.RxBindings

class GroupNameFragment :
    MediciFragment<GroupNameBinding, GroupNameViewModel>(
        GroupNameViewModel::class.java, GroupNameBinding::inflate
    ), TitleProvider, ReceiverMarker {
    override val title = Title.ResourceText(R.string.add_group_name)

    /**
     * Throws if the fragment was built without the chat id argument, so instances must come from
     * create().
     */
    private val chatId by lazy { arguments!!.getString(ARG_CHAT_ID)!! }
    private val chatName by lazy { arguments!!.getString(ARG_CHAT_NAME) }

    override fun initView() {
        viewModel.activityIndicator.subscribe(viewModel.buttonLoadingIndicator).addTo(disposables)

        // Passing the current name, or an empty string when there is none, makes the first
        // validation result false, so the button starts disabled.
        viewModel
            .validate(chatName ?: "")
            .subscribe {
                viewModel.buttonLoadingIndicator.valid = it
            }
            .addTo(disposables)

        binding
            .buttonPanel
            .button
            .clicks()
            .flatMap {
                viewModel.renameChat(chatId, errorHandler)
            }
            .subscribeBy {
                hideKeyboard()
                // Popping the back stack here means a rename stream that completes without
                // emitting leaves the screen open.
                parentFragmentManager.popBackStack()
            }
            .addTo(disposables)

        with(RxBindings) {
            bindText(binding.groupNameText, viewModel.name)
                .addTo(disposables)

            bindLoadingButtonWithProgress(binding.buttonPanel, viewModel.buttonLoadingIndicator)
                .addTo(disposables)
        }
    }

    companion object {
        private const val ARG_CHAT_ID = "ARG_CHAT_ID"
        private const val ARG_CHAT_NAME = "ARG_CHAT_NAME"
        /**
         * The chat name is stored only when it is non-null, so the lazy chatName then reads null.
         */
        fun create(chatId: String, chatName: String?): GroupNameFragment =
            GroupNameFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString(ARG_CHAT_ID, chatId)
                        chatName?.let {
                            putString(ARG_CHAT_NAME, it)
                        }
                    }
                }
    }
}
