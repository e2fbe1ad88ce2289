package md.medici.medici.main.documentPreview

import java.io.Serializable

/**
 * Serializable marker interface for preview settings; it declares no members.
 */
interface PreviewOptions : Serializable
