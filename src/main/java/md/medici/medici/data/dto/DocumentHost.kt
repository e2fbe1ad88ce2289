package md.medici.medici.data.dto

/**
 * Where a document is downloaded from.
 */
enum class DocumentHost {
    /** The main API server. */
    CORE,

    /** The chat server of the chat the document belongs to. */
    CHAT,

    /** A signed storage link, fetched as is. */
    AMAZON,

    /** A public URL, fetched as is. */
    PUBLIC
}
