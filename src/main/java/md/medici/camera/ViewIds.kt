package md.medici.camera

/**
 * Ids of the views the camera screen looks up or compares against.
 */
internal object ViewIds {
    val modeLayout = R.id.modeLayout
    val photoMode = R.id.captionTitle
    val videoMode = R.id.captionSubtitle
    val imageConfirmLayout = R.id.imageConfirmLayout
    val videoConfirmLayout = R.id.videoConfirmLayout

    // The flash selector lists OFF, AUTO and ON in its first, second and third row.
    val flashOffButton = R.id.firstButton
    val flashOffLabel = R.id.firstLabel
    val flashAutoButton = R.id.secondButton
    val flashAutoLabel = R.id.secondLabel
    val flashOnButton = R.id.thirdButton
    val flashOnLabel = R.id.thirdLabel
}
