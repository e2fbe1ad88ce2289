package md.medici.camera

/**
 * Dimensions the camera screen reads.
 */
internal object DimenIds {
    val modeSelectorMargin = R.dimen.mode_selector_margin
}
