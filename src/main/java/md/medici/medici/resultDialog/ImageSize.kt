package md.medici.medici.resultDialog

/**
 * Height of the result dialog's image: BIG and SMALL pick the matching dimension and guideline
 * position.
 */
enum class ImageSize {
    BIG,
    SMALL
}
