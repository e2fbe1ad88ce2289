/*
 * Lists what a chat screen host supplies to message rows: context, resending, opening documents,
 * previews and forms, call lookup, file tracking and per-language translation.
 */
package md.medici.medici.chat

import android.content.Context
import io.reactivex.Observable
import md.medici.files.FileMeta
import md.medici.medici.call.Call
import md.medici.medici.data.dto.CallRoom
import md.medici.medici.data.dto.Language
import md.medici.medici.data.dto.chat.ChatMessage
import md.medici.medici.main.documentPreview.PreviewOptions

interface ChatScreenCallbacks {
	fun getContext(): Context

	fun resendMessage(it: ChatMessage)

	/**
	 * Unlike ChatFilesTracker.findFile, this emits a FileMeta directly rather than an Optional
	 * that may be empty.
	 */
	fun loadDocumentFile(it: ChatMessage): Observable<FileMeta>

	fun openChatDocument(it: ChatMessage, options: PreviewOptions?)

	fun openLearnMore(it: String?)

	/**
	 * Returns null when no call matches callId.
	 */
	fun findActiveCall(callId: String): Call?

	fun launchWaitingRoomWebview(meetingId: String, callRoom: CallRoom)

	fun getFilesTracker(): ChatFilesTracker

	fun openAnnouncement(it: ChatMessage)

	fun openConsultSummary(it: ChatMessage)

	fun getTranslation(it: ChatMessage, language: Language): MessageTranslation

	fun toggleTranslation(it: ChatMessage, language: Language)

	fun openPrescriptionPreview(it: ChatMessage)

	fun openMissingInfo()

	fun openUpdatePayment()

	fun openEPrescribe()

	fun openEReferralPreview(it: ChatMessage)
}
