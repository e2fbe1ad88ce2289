/*
 * Callback contract that receives whichever AttachmentOption was selected.
 */
package md.medici.medici.utils.recyclerView.models

interface AttachmentOptionListener {
    fun onAttachmentOptionSelected(option: AttachmentOption)
}
