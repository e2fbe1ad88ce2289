/*
 * Shared precompiled patterns; each one matches a single ASCII digit or a single ASCII uppercase
 * letter.
 */
package md.medici.medici.utils

import java.util.regex.Pattern

val digitPattern: Pattern = Pattern.compile("[0-9]")
val uppercasePattern: Pattern = Pattern.compile("[A-Z]")
