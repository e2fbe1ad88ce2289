/*
 * Maps each gender code to a display string resource, with the file's Java-facing class fixed as
 * GenderCodeKt.
 */
@file:JvmName("GenderCodeKt")

package md.medici.medici.data.dto.pet

import com.medici.R

val GenderCode.textRes: Int
    get() {
        return when (this) {
            GenderCode.FEMALE -> R.string.female
            GenderCode.SPAYED_FEMALE -> R.string.spayed_female
            GenderCode.MALE -> R.string.male
            GenderCode.NEUTERED_MALE -> R.string.neutered_male
            // UNKNOWN displays the generic "other" label.
            GenderCode.UNKNOWN -> R.string.other
        }
    }
