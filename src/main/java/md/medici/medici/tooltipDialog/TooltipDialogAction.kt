package md.medici.medici.tooltipDialog

import md.medici.medici.utils.Labeled

/**
 * TooltipDialog never emits one; its subject only completes.
 */
class TooltipDialogAction : Labeled
