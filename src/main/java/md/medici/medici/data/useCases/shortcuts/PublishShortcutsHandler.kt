/*
 * Publishes dynamic conversation shortcuts for at most four collab or direct chats. execute
 * filters and caps the chat list and has shareShortcut turn each chat into a ShortcutInfoCompat
 * with a circular avatar or the placeholder icon. It then collects the results and replaces every
 * existing dynamic shortcut with them. It emits the result of addDynamicShortcuts, false if the
 * chain fails, and nothing when no user id is stored.
 */
package md.medici.medici.data.useCases.shortcuts

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.Person
import androidx.core.app.TaskStackBuilder
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.medici.R
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.chat.ChatActivity
import md.medici.medici.chat.ChatTitleConverter
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.chat.AvatarsHandler
import md.medici.medici.data.useCases.chat.LoadAvatars
import md.medici.medici.utils.CircleTransformation
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.toObservable

class PublishShortcutsHandler @Inject constructor(
    private val context: Context,
    private val appDataStorage: AppDataStorage,
    private val avatarsHandler: AvatarsHandler
) : UseCaseHandler<Observable<Boolean>, PublishShortcuts> {

    /**
     * Created on first use and then reused for every chat whose avatar fails to load.
     */
    private val defaultIcon: IconCompat by lazy {
        IconCompat.createWithResource(context, R.drawable.ic_avatar_placeholder)
    }

    private fun shareShortcut(
        chat: Chat,
        currentUserId: String
    ): Observable<ShortcutInfoCompat> {
        // Without another primary user the chat yields an empty Observable, so it adds no
        // shortcut.
        val user = chat.getOtherPrimaryUser(currentUserId)
        return if (user != null) {
            val chatTitle = ChatTitleConverter(currentUserId)
                .convert(chat)
                .getText(context)!!
            // The avatar is looked up by the other user's id. Any error from loading the avatars
            // or the image is replaced by defaultIcon, so one bad avatar never drops a shortcut.
            avatarsHandler.execute(LoadAvatars(chat))
                .flatMap<IconCompat> { avatars ->
                    Picasso.get()
                        .load(avatars[user.userId])
                        .transform(CircleTransformation())
                        .toObservable()
                        .map { IconCompat.createWithBitmap(it) }
                }
                .observeOn(Schedulers.io())
                .onErrorReturnItem(defaultIcon)
                .map { icon ->
                    val person = Person.Builder()
                        .setName(user.prettyName)
                        .setKey(user.userId)
                        .setIcon(icon)
                        .build()

                    // EXTRA_SHORTCUT_ID is only added from Android Q upward.
                    val intent = ChatActivity.newIntent(context, chat.chatId).apply {
                        action = Intent.ACTION_VIEW
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            putExtra(Intent.EXTRA_SHORTCUT_ID, chat.chatId)
                        }
                    }

                    // Adds the parent stack declared for ChatActivity ahead of the chat intent, so
                    // the shortcut opens inside the app's hierarchy.
                    val intents = TaskStackBuilder.create(context)
                        .addNextIntentWithParentStack(intent)
                        .intents

                    // The chat id doubles as the shortcut id, and the category marks the shortcut
                    // as a file share target.
                    ShortcutInfoCompat.Builder(context, chat.chatId)
                        .setShortLabel(chatTitle)
                        .setLongLabel(chatTitle)
                        .setPerson(person)
                        .setIcon(icon)
                        .setCategories(setOf("md.medici.direct-share.category.FILE_SHARE_TARGET"))
                        .setIntents(intents)
                        .build()
                }
        } else {
            Observable.empty()
        }
    }

    override fun execute(useCase: PublishShortcuts): Observable<Boolean> {

        // With no stored user id this returns before defaultIfEmpty, so nothing is emitted, not
        // even false.
        val currentUserId = appDataStorage.userId ?: return Observable.empty()
        // A platform limit of 15 becomes 4, and a limit of 3 stays 3.
        val maxShortcuts = ShortcutManagerCompat.getMaxShortcutCountPerActivity(context).coerceAtMost(4)

        // The filter runs before take, so with limit 4 the first four collab or direct chats are
        // chosen. A chosen chat that shareShortcut skips still uses one of those slots. flatMap
        // collects the shortcuts in the order their icons finish loading.
        val shortcutsObservable = Observable.fromIterable(useCase.list
            .filter { it.isCollab || it.isDirect }
            .take(maxShortcuts))
            .flatMap { chat ->
                shareShortcut(chat, currentUserId)
            }
            .collectInto(mutableListOf<ShortcutInfoCompat>(), { list, info ->
                list.add(info)
            })
            .toObservable()
            .map<Boolean> {
                // Removing first drops stale shortcuts, and an empty collected list leaves no
                // dynamic shortcuts at all.
                ShortcutManagerCompat.removeAllDynamicShortcuts(context)
                ShortcutManagerCompat.addDynamicShortcuts(context, it)
            }

        // An error becomes plain completion, which defaultIfEmpty turns into false.
        return shortcutsObservable.catchErrorJustComplete()
            .defaultIfEmpty(false)
            .subscribeOn(Schedulers.io())
    }
}
