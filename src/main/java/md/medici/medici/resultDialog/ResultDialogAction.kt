/*
 * Marker type for actions a ResultDialog can emit; each carries a label.
 */
package md.medici.medici.resultDialog

import md.medici.medici.utils.Labeled

interface ResultDialogAction : Labeled
