/*
 * Holds one chat event's display data: the side it belongs to, title, text, and optional avatar
 * and role.
 */
package md.medici.medici.chat

import java.io.Serializable

data class ChatEventItemMessageViewModel(
		val isMine: Boolean,
		val title: String,
		val message: String,
		val avatarUrl: String? = null,
		val role: String? = null
) : Serializable
