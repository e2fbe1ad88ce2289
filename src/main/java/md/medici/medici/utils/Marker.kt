/*
 * Empty interface; implementing it adds no members and only tags the type.
 */
package md.medici.medici.utils

interface Marker
