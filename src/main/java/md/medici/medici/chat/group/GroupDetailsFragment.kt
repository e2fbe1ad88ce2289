/*
 * Shows the settings screen for one group chat: its member list, its name, a mute switch and the
 * delete, remove-all and leave actions. `initView` first asks the view model to load and observe
 * the chat. It then binds many view-model subjects to views through composers, which set
 * visibility, text, checked, clickable or enabled state. Button clicks become dialogs, navigation
 * or view-model calls. Tapping a member goes through `onChatParticipantClicked`, and confirmed
 * destructive actions go through `performAction`, which finishes the host activity. Subscriptions
 * created here are added to `disposables`.
 */
package md.medici.medici.chat.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.medici.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciFragment
import md.medici.medici.binding.GroupDetailsBinding
import md.medici.medici.chat.ChatAction
import md.medici.medici.chat.ChatAction.DELETE_ALL_MEMBERS
import md.medici.medici.chat.ChatAction.DELETE_CHAT
import md.medici.medici.chat.ChatAction.LEAVE_CHAT
import md.medici.medici.chat.composeNew.ComposeNewMessageActivity
import md.medici.medici.chat.contacts.GroupMemberItemLayout
import md.medici.medici.chat.contacts.GroupMembersAdapterModel
import md.medici.medici.chat.group.GroupMemberAction.MakeAdminAction
import md.medici.medici.chat.group.GroupMemberAction.RemoveParticipantAction
import md.medici.medici.chat.group.GroupMemberAction.ViewProfileAction
import md.medici.medici.data.dto.chat.ChatParticipant
import md.medici.medici.data.dto.chat.ChatRole
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.main.fragmentContainer.startFragmentContainerActivity
import md.medici.medici.picker.AlertDialogPicker
import md.medici.medici.utils.ProgressIndicator
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.Title
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.extensions.isDate
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.extensions.profileIntent
import md.medici.medici.utils.extensions.replace
import md.medici.medici.utils.extensions.toggle
import md.medici.medici.utils.recyclerView.MediciAdapter
import md.medici.medici.utils.rx.CheckedComposer
import md.medici.medici.utils.rx.ClickableComposer
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.TextComposer
import md.medici.medici.utils.rx.TextResComposer
import md.medici.medici.utils.rx.VisibilityComposer

/**
 * A fragment that also implements `TitleProvider`, so its title comes from `title`. That subject
 * receives a string resource each time `observeResources` emits.
 */
class GroupDetailsFragment :
    MediciFragment<GroupDetailsBinding, GroupDetailsViewModel>(GroupDetailsViewModel::class.java, GroupDetailsBinding::inflate),
    TitleProvider,
    ReceiverMarker {

    override val title = Title.ResourceSubject()

    /**
     * Read on first use from the arguments written by `newInstance`. Both `!!` throw if the
     * fragment was created some other way or the key is missing.
     */
    private val chatId: String by lazy { arguments!!.getString(CHAT_ID)!! }
    /**
     * Lazy because it needs `context`, which exists only once the fragment is attached. `addTo`
     * registers it with `disposables`, so it is disposed together with the fragment's
     * subscriptions.
     */
    private val progressIndicator by lazy {
        ProgressIndicator(context!!).apply { addTo(disposables) }
    }
    /**
     * Created with the fragment and fed one `GroupMembersAdapterModel` per emission of the
     * combined stream in `initView`.
     */
    private val adapter = MediciAdapter<GroupMemberItemLayout>(GroupMemberItemLayout.Companion::inflate)

    /**
     * Tapping your own entry opens your own profile screen. Tapping someone else opens their
     * profile directly unless you are an admin. Admins get a picker of actions instead. If
     * `profileIntent` returns null, nothing is started.
     */
    private fun onChatParticipantClicked(participant: ChatParticipant) {
        when (participant.userId) {
            viewModel.currentUserId -> {
                FragmentContainerActivityStartItem.PROFILE.startFragmentContainerActivity(context!!)
            }
            else -> {
                if (!viewModel.isCurrentUserAdmin) {
                    participant
                        .profileIntent(context!!)
                        ?.let { startActivity(it) }
                } else {
                    val viewProfileRes = getString(R.string.view_firstname_profile, participant.firstName)
                    val makeAdminRes = getString(R.string.make_firstname_admin, participant.firstName)
                    val removeRes = getString(R.string.remove_firstname_from_group, participant.firstName)

                    // Picks the options for an admin. A patient gets only "view profile". While
                    // `isLoadingSubject` is true, "make admin" is left out. Example: an admin taps
                    // a non-patient colleague while loading and sees two options, view and remove;
                    // once loading ends, the same tap shows all three.
                    val items = when {
                        // you can't do any action with other patient
                        participant.role == ChatRole.PATIENT -> {
                            arrayOf(ViewProfileAction(viewProfileRes))
                        }
                        viewModel.isLoadingSubject.value == true -> {
                            arrayOf(ViewProfileAction(viewProfileRes), RemoveParticipantAction(removeRes))
                        }
                        else -> {
                            arrayOf(ViewProfileAction(viewProfileRes), MakeAdminAction(makeAdminRes), RemoveParticipantAction(removeRes))
                        }
                    }

                    // Each choice from the picker is handled in the `subscribe` block below. The
                    // subscription is added to `disposables` so it ends with the fragment.
                    AlertDialogPicker(context!!)
                        .showWithResources(titleRes = 0, messageRes = 0, values = *items)
                        .subscribe { action ->
                            when (action) {
                                is ViewProfileAction -> {
                                    participant
                                        .profileIntent(context!!)
                                        ?.let { startActivity(it) }
                                }
                                is MakeAdminAction -> {
                                    // Only after `changeChatAdmin` emits on the main thread does
                                    // the host activity finish, so the screen closes after the
                                    // admin change and not before.
                                    viewModel
                                        .changeChatAdmin(participant.userId, errorHandler)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe {
                                            activity?.finish()
                                        }
                                        .addTo(disposables)
                                }
                                is RemoveParticipantAction -> {
                                    // Fire-and-forget: no result is handled here, and failures go
                                    // to `errorHandler`.
                                    viewModel.removeParticipant(chatId, participant, errorHandler)
                                        .subscribe()
                                        .addTo(disposables)
                                }
                            }
                        }
                        .addTo(disposables)
                }
            }
        }
    }

    /**
     * Each branch returns a view-model stream, and `map` is applied to whichever branch was
     * chosen. Leaving as an admin calls `changeAdminAndLeave` instead of `leaveChat`, so admin
     * rights are handed over before leaving.
     */
    private fun performAction(action: ChatAction) {
        when (action) {
            LEAVE_CHAT -> {
                when {
                    viewModel.isCurrentUserAdmin -> viewModel.changeAdminAndLeave(errorHandler)
                    else -> viewModel.leaveChat(chatId, errorHandler)
                }
            }
            DELETE_CHAT -> {
                viewModel.deleteChat(chatId, errorHandler)
            }
            DELETE_ALL_MEMBERS -> {
                viewModel.deleteAllMembers(chatId, errorHandler)
            }
        }
            .map { Intent().putExtra(ChatAction::class.java.simpleName, action) }
            .subscribe {
                activity?.run {
                    setResult(Activity.RESULT_OK, it)
                    finish()
                }
            }
            .addTo(disposables)
    }

    /**
     * Starts the chat load and the live observation first, then wires the views. Nearly every
     * binding below depends on view-model subjects that these two calls fill.
     */
    override fun initView() {

        viewModel
            .loadChat(chatId, errorHandler)
            .subscribe()
            .addTo(disposables)

        // `observeChat` returns a Disposable directly, so there is no `subscribe` call here.
        viewModel
            .observeChat(chatId, errorHandler)
            .addTo(disposables)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // This is the first use of `progressIndicator`, so the lazy block runs here with a live
        // context.
        viewModel.activityIndicator.subscribe(progressIndicator)

        // Emits only after all five sources have emitted at least once. After that, a change in
        // any source rebuilds the whole adapter model. `currentUserId!!` throws if there is no
        // current user. `observeOn` moves `adapter.update` to the main thread.
        Observable
            .combineLatest(
                viewModel.contactsObservable,
                viewModel.chatSubject,
                viewModel.avatarsSubject,
                viewModel.canShowMembersSubject,
                viewModel.isOnlineObservable,
                { contacts, chat, avatars, shouldShowMembers, isOnline ->
                    GroupMembersAdapterModel(
                        context!!,
                        contacts,
                        chat,
                        avatars,
                        shouldShowMembers,
                        viewModel.currentUserId!!,
                        isOnline.orNull(),
                        this::onChatParticipantClicked
                    )
                }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { adapter.update(it) }
            .addTo(disposables)

        // Flipping `canShowMembersSubject` expands or collapses the member list through the
        // combined stream above, and swaps this button's label through the stream at
        // `showAllMembersButton`'s text binding.
        binding.showAllMembersButton.clicksOnce()
            .subscribe { viewModel.canShowMembersSubject.toggle() }
            .addTo(disposables)

        // Both the add-name button and the name text open the rename screen. `take(1)` reads the
        // current chat once per click rather than staying subscribed.
        binding.addGroupNameButton
            .clicksOnce()
            .mergeWith(binding.groupTextContainer.clicksOnce())
            .flatMap { viewModel.chatSubject.take(1) }
            .map {
                // An empty name, or one that `isDate` accepts, is passed on as an empty string, so
                // the rename screen starts blank.
                val chatName = if (it.name.isEmpty() || it.name.isDate()) "" else it.name
                return@map chatName
            }
            .subscribe { chatName ->
                parentFragmentManager.replace(GroupNameFragment.create(chatId, chatName), R.id.fragment_container)
            }
            .addTo(disposables)

        // Deleting only runs from the dialog's positive button; cancel does nothing.
        // `ContextThemeWrapper` applies `R.style.AppTheme` to the dialog.
        binding.deleteGroupButton
            .clicksOnce()
            .map { DELETE_CHAT }
            .subscribe { action ->
                MaterialAlertDialogBuilder(ContextThemeWrapper(context!!, R.style.AppTheme))
                    .setTitle(R.string.delete_your_group)
                    .setMessage(R.string.delete_your_group_message)
                    .setPositiveButton(R.string.delete) { _, _ -> performAction(action) }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
            .addTo(disposables)

        // Same confirm-then-act pattern, here routing `DELETE_ALL_MEMBERS` into `performAction`.
        binding.deleteAllMembersButton
            .clicksOnce()
            .map { DELETE_ALL_MEMBERS }
            .subscribe { action ->
                MaterialAlertDialogBuilder(ContextThemeWrapper(context!!, R.style.AppTheme))
                    .setTitle(R.string.delete_all_colleagues2)
                    .setMessage(R.string.delete_all_colleagues_message)
                    .setPositiveButton(R.string.remove) { _, _ -> performAction(action) }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
            .addTo(disposables)

        // Same pattern for leaving. `performAction` decides whether admin rights are handed over
        // first.
        binding.leaveGroupButton
            .clicksOnce()
            .map { LEAVE_CHAT }
            .subscribe { action ->
                MaterialAlertDialogBuilder(ContextThemeWrapper(context!!, R.style.AppTheme))
                    .setTitle(R.string.leave_this_group)
                    .setMessage(R.string.leave_this_group_message)
                    .setPositiveButton(R.string.leave) { _, _ -> performAction(action) }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
            .addTo(disposables)

        // Each click reads the current chat once to choose the flow.
        binding.addNewMembersButton.clicksOnce()
            .flatMap { viewModel.chatSubject.take(1) }
            .flatMap { chat ->
                when {
                    // A collegial chat offers a choice. "Add members" opens the compose screen
                    // with this `chatId`; "create group" opens it without an id.
                    chat.isCollegial -> {
                        AlertDialogPicker(context!!)
                            .showWithResources(
                                titleRes = R.string.add_new_members2,
                                messageRes = R.string.add_new_member_message,
                                values = *arrayOf(IconMenuOption.AddMembersOption(), IconMenuOption.CreateGroupOption())
                            )
                            .map {
                                when (it) {
                                    is IconMenuOption.AddMembersOption -> {
                                        return@map ComposeNewMessageActivity.createIntent(context!!, chatId)
                                    }
                                    is IconMenuOption.CreateGroupOption -> {
                                        return@map ComposeNewMessageActivity.createIntent(context!!)
                                    }
                                }
                            }
                    }
                    else -> {
                        // A chat that is not collegial skips the picker and goes straight to
                        // adding members to this chat.
                        Observable.just(ComposeNewMessageActivity.createIntent(context!!, chatId))
                    }
                }
            }
            .subscribe { startActivity(it) }
            .addTo(disposables)

        viewModel.showMuteOptionSubject
            .compose(VisibilityComposer(binding.muteSwitchContainer))
            .subscribe()
            .addTo(disposables)

        binding.muteSwitchContainer.clicksOnce()
            .flatMap {
                // When the chat is already muted, a tap unmutes at once with no dialog. Otherwise
                // the user picks one of three mute durations. Whatever `muteGroup` emits is pushed
                // into `isMutedSubject`, which also drives the switch's checked state.
                if (viewModel.isMutedSubject.value == true) {
                    Observable.just<MuteOption>(MuteOption.UnmuteOption())
                } else {
                    AlertDialogPicker(context!!)
                        .showWithResources(
                            titleRes = R.string.mute_your_group,
                            messageRes = R.string.mute_group_message,
                            values = *arrayOf(MuteOption.MuteOneHourOption(), MuteOption.MuteOneDayOption(), MuteOption.MuteForeverOption())
                        )
                }
            }
            .flatMap { viewModel.muteGroup(chatId, it, errorHandler) }
            .subscribe { viewModel.isMutedSubject.onNext(it) }
            .addTo(disposables)

        viewModel.isCollegialSubject
            .compose(VisibilityComposer(binding.groupName))
            .subscribe()
            .addTo(disposables)

        // `showRenameSubject` controls both whether the name text is clickable here and whether
        // the edit button is visible further down.
        viewModel.showRenameSubject
            .compose(ClickableComposer(binding.groupTextContainer))
            .subscribe()
            .addTo(disposables)

        viewModel.canAddParticipantsSubject
            .compose(VisibilityComposer(binding.addGroupNameButton))
            .subscribe()
            .addTo(disposables)

        // The name container is hidden whenever the chat name is empty.
        viewModel.chatNameSubject
            .map { it.isNotEmpty() }
            .compose(VisibilityComposer(binding.groupTextContainer))
            .subscribe()
            .addTo(disposables)

        viewModel.chatNameSubject
            .compose(TextComposer(binding.groupTextView))
            .subscribe()
            .addTo(disposables)

        viewModel.showRenameSubject
            .compose(VisibilityComposer(binding.editButton))
            .subscribe()
            .addTo(disposables)

        viewModel.isMutedSubject
            .compose(CheckedComposer(binding.muteSwitch))
            .subscribe()
            .addTo(disposables)

        viewModel.canAddMembersSubject
            .compose(VisibilityComposer(binding.addNewMembersButton))
            .compose(VisibilityComposer(binding.delimiter))
            .subscribe()
            .addTo(disposables)

        viewModel.showManageMembersSubject
            .compose(VisibilityComposer(binding.showAllMembersButton))
            .subscribe()
            .addTo(disposables)

        // Picks the show-all button label. Example: while the list is expanded (`true`), it shows
        // `R.string.show_less`; when collapsed (`false`), it shows the resource-provided
        // `showAllRes`.
        Observables.combineLatest(viewModel.canShowMembersSubject, viewModel.observeResources())
            .map {
                val shouldShowMembers = it.first
                return@map if (shouldShowMembers) R.string.show_less else it.second.showAllRes
            }
            .compose(TextResComposer(binding.showAllMembersButton))
            .subscribe()
            .addTo(disposables)

        viewModel.canDeleteChatSubject
            .compose(VisibilityComposer(binding.deleteGroupButton))
            .subscribe()
            .addTo(disposables)

        viewModel.showCollabSubject
            .compose(VisibilityComposer(binding.delimiter2))
            .compose(VisibilityComposer(binding.deleteAllMembersButton))
            .subscribe()
            .addTo(disposables)

        viewModel.showAdminControlsSubject
            .compose(VisibilityComposer(binding.hintText))
            .subscribe()
            .addTo(disposables)

        viewModel.showLeaveGroupSubject
            .compose(EnabledComposer(binding.leaveGroupButton))
            .subscribe()
            .addTo(disposables)

        // `invert = true` hides the leave button and its hint while loading and shows them again
        // when loading ends.
        viewModel.isLoadingSubject
            .compose(VisibilityComposer(binding.leaveGroupButton, invert = true))
            .compose(VisibilityComposer(binding.leaveHintText, invert = true))
            .subscribe()
            .addTo(disposables)

        // The leave hint is also tied to `showAdminOnlySubject`, so two streams set its
        // visibility.
        viewModel.showAdminOnlySubject
            .compose(VisibilityComposer(binding.leaveHintText))
            .subscribe()
            .addTo(disposables)

        // Sets the labels that depend on chat type and pushes the title resource to
        // `title.subject`.
        viewModel.observeResources()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                title.subject.onNext(it.titleRes)
                binding.sectionTextView.setText(it.membersRes)
                binding.addNewMembersButton.setText(it.addNewMembersRes)
                // Skipped when the list is expanded, so it does not overwrite the "show less"
                // label set by the combined stream. The check `!= true` also treats a null value
                // as collapsed.
                if (viewModel.canShowMembersSubject.value != true) binding.showAllMembersButton.setText(it.showAllRes)
                binding.leaveGroupButton.setText(it.leaveRes)
            }
            .addTo(disposables)
    }

    companion object {
        /**
         * Key shared by `newInstance` and the lazy `chatId`.
         */
        private const val CHAT_ID = "CHAT_ID"

        /**
         * Creates the fragment with `chatId` stored in its arguments. This is how `CHAT_ID` is set
         * for the lazy `chatId` read above.
         */
        fun newInstance(chatId: String): GroupDetailsFragment {
            val fragment = GroupDetailsFragment()
            fragment.arguments = Bundle().apply { putString(CHAT_ID, chatId) }
            return fragment
        }
    }
}
