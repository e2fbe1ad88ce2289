/*
 * Mirrors the chosen message destination onto the public and colleagues-only toggle buttons of the
 * collaborator binding, as an Rx consumer.
 */
package md.medici.medici.chat

import io.reactivex.functions.Consumer
import md.medici.medici.binding.CollabPrBinding
import md.medici.medici.data.dto.chat.ChatMessageDestinationType

class CollaboratorsConsumer(private val view: CollabPrBinding) : Consumer<ChatMessageDestinationType> {
    override fun accept(t: ChatMessageDestinationType) {
        // The selected button is checked and made unclickable, so tapping it again can't untoggle
        // it.
        view.publicButton.isChecked = t == ChatMessageDestinationType.ALL
        view.publicButton.isClickable = t != ChatMessageDestinationType.ALL
        view.colleaguesOnlyButton.isChecked = t == ChatMessageDestinationType.COLLEAGUES
        view.colleaguesOnlyButton.isClickable = t != ChatMessageDestinationType.COLLEAGUES
    }
}
