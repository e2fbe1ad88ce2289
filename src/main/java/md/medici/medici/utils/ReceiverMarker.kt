/*
 * Empty marker interface; a type implements it only as a tag, with no members to provide.
 */
package md.medici.medici.utils

interface ReceiverMarker
