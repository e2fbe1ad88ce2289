package md.medici.medici.main.settings.files

/**
 * How FilesActivity opens: CHOOSER lets the caller pick a file and get it back as the result.
 */
enum class FilesViewMode {
    CHOOSER
}
