/*
 * Lets an implementer hand out its ChatMessageDisplayProps through a single read-only property.
 */
package md.medici.medici.utils

interface ChatMessageDisplayPropsProvider {
    val props: ChatMessageDisplayProps
}
