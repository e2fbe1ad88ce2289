/*
 * Content for a ResultDialog: the image and its size, the texts, and up to two labeled actions.
 */
package md.medici.medici.resultDialog

interface ResultDialogViewModel<T : ResultDialogAction> {
    val image: Int
    val imageSize: ImageSize
    val title: String
    val message: CharSequence
    val footer: CharSequence?
    val mainAction: T
    val mainActionEnabled: Boolean
    val secondaryAction: T?
}
