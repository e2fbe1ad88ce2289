package md.medici.medici.tooltipDialog

import md.medici.medici.utils.Labeled

/**
 * TooltipDialog never emits one; its subject only completes. Abstract, so it needs no label of
 * its own.
 */
abstract class TooltipDialogAction : Labeled
