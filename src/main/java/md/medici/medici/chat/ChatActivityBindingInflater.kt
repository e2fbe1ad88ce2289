/*
 * Exposes ActivityChatBinding.inflate as a function object that builds the chat screen binding
 * from a LayoutInflater.
 */
package md.medici.medici.chat

import android.view.LayoutInflater
import md.medici.medici.binding.ActivityChatBinding

internal object ChatActivityBindingInflater : Function1<LayoutInflater, ActivityChatBinding> {
    override fun invoke(p1: LayoutInflater): ActivityChatBinding = ActivityChatBinding.inflate(p1)
}
