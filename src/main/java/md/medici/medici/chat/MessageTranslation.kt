/*
 * Translation display state: text, a nullable translated flag and an in-progress flag.
 */
package md.medici.medici.chat

data class MessageTranslation(val text: String, val isTranslated: Boolean? = null, val inProgress: Boolean = false)
