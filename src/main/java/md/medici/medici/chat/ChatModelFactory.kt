/*
 * Supplies the attachment choices offered in a chat.
 */
package md.medici.medici.chat

import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatMessageDestinationType
import md.medici.medici.utils.recyclerView.models.AttachmentOption

class ChatModelFactory(
  chat: Chat,
  isGroup: Boolean,
  title: String?,
  isPatient: Boolean,
  isSelf: Boolean,
  messageDestinationType: ChatMessageDestinationType,
  code: CountryCode
) {
  /**
   * Each call builds a new array holding the file, gallery and camera options, in that order, so
   * callers never share one array.
   */
  fun createModels(): Array<AttachmentOption> {
    return arrayOf(AttachmentOption.FileOption(), AttachmentOption.GalleryOption(), AttachmentOption.CameraOption())
  }
}
