package md.medici.medici.chat

import md.medici.medici.data.dto.Language
import md.medici.medici.data.dto.chat.ChatMessage
import md.medici.medici.data.dto.chat.ChatMessageContentType
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.storage.AppDataStorage
import javax.inject.Inject

/**
 * Class responsible for keeping which language is displayed for each translatable message
 */
class ChatTranslations @Inject constructor(
    private val appDataStorage: AppDataStorage,
    private val profileModel: ProfileModel
) {
    /**
     * Per-message language choice, keyed by msgId. Messages without an id are never recorded.
     */
    private val messageLanguageMap = HashMap<String, Language>()

    /**
     * Pins the message to its own language. With no language set, the entry is removed, which
     * auto-translation may overwrite on the next lookup.
     */
    fun displayOriginal(message: ChatMessage) {
        message
            .message
            .msgId
            ?.let { msgId ->
                message
                    .message
                    .content
                    .language
                    ?.let { lang -> messageLanguageMap[msgId] = lang }
                    ?: messageLanguageMap.remove(msgId)
            }
    }

    fun displayTranslated(message: ChatMessage, userLanguage: Language) {
        message
            .message
            .msgId
            ?.let { msgId -> messageLanguageMap[msgId] = userLanguage }
    }

    fun getMessageTranslation(
        message: ChatMessage,
        userLanguage: Language
    ): MessageTranslation {
        val content = message.message.content
        // Messages without text yield an empty, untranslated result.
        val text = content.text ?: return MessageTranslation("", false)

        if (!isTranslationNeeded(message, userLanguage)) return MessageTranslation(text)

        // Without an id the choice cannot be remembered, so the original is shown.
        val msgId = message.message.msgId ?: return MessageTranslation(text, false)

        // With auto-translation on, a message without a chosen language is shown in the user's language
        val language = messageLanguageMap[msgId]
            ?: if (profileModel.autoTranslateOptional == true) {
                // This lookup writes the default into the map, so a later toggle to the original
                // sticks.
                messageLanguageMap[msgId] = userLanguage
                userLanguage
            } else {
                null
            }

        return if (isTranslationDisplayed(message, userLanguage) && language != null) {
            val translatedText = getTranslatedText(message, language)
            if (translatedText != null) {
                MessageTranslation(translatedText, true)
            } else {
                // The third argument is true only if the language is supported and no translation
                // error is recorded.
                MessageTranslation(
                    text,
                    false,
                    language.isSupported && content.translationError == null
                )
            }
        } else {
            MessageTranslation(text, false)
        }
    }

    /**
     * Returns null if translation is not needed (see [isTranslationNeeded]).
     * Also, returns null if [message] doesn't have any translation
     * for [language].
     * Otherwise, translated text is returned.
     */
    fun getTranslatedText(message: ChatMessage, language: Language) =
        if (isTranslationNeeded(message, language)) {
            // The first translation that matches the language wins.
            message
                .message
                .content
                .translations
                ?.find { translation -> translation.language == language }
                ?.text
        } else {
            null
        }

    /**
     * @return if display of the [userLanguage] translation is chosen for [message].
     * Returns false if [message] doesn't need to be translated.
     */
    fun isTranslationDisplayed(message: ChatMessage, userLanguage: Language) =
        isTranslationNeeded(message, userLanguage) &&
                messageLanguageMap[message.message.msgId] == userLanguage

    /**
     * Returns true, if provided [message] needs to be translated. In other words, current user is
     * not a sender, message is text and message language differs from [userLanguage].
     */
    fun isTranslationNeeded(message: ChatMessage, userLanguage: Language) =
        message.message.content.let { content ->
            (content.userUid ?: message.userId) != appDataStorage.userId
                    && content.type == ChatMessageContentType.TEXT
                    && content.language != null
                    && content.language != userLanguage
        }

    /**
     * With auto-translation on, cleared messages go back to the user's language on the next
     * lookup.
     */
    fun resetTranslations() {
        messageLanguageMap.clear()
    }
}
