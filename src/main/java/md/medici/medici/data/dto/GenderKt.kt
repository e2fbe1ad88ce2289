/*
 * Maps each Gender to a string resource id, so a new enum value must be added to this exhaustive
 * when.
 */
@file:JvmName("GenderKt")

package md.medici.medici.data.dto

import com.medici.R

val Gender.textRes: Int
    get() = when (this){
        Gender.FEMALE -> R.string.female
        Gender.MALE -> R.string.male
        Gender.OTHER -> R.string.other
    }
