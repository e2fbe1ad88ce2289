package md.medici.camera

/**
 * Icons of the flash toggle: one per photo flash mode, and the torch toggle shown in video mode.
 */
internal object DrawableIds {
    val flashAuto = R.drawable.ic_flash_auto
    val flashOn = R.drawable.ic_flash_on
    val flashOff = R.drawable.ic_flash_off
    val flashVideo = R.drawable.ic_flash_video
}
