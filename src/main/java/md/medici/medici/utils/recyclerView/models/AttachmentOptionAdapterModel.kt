/*
 * Builds the adapter's items by wrapping each attachment option, in array order, in a layout whose
 * click reports that same option to the listener.
 */
package md.medici.medici.utils.recyclerView.models

import md.medici.medici.utils.recyclerView.AdapterModel

class AttachmentOptionAdapterModel(
    options: Array<AttachmentOption>,
    listener: AttachmentOptionListener
) : AdapterModel<AttachmentOptionLayout> {
    override val items = options.map { option ->
        AttachmentOptionLayout(option) {
            listener.onAttachmentOptionSelected(option)
        }
    }.toTypedArray()
}
