/*
 * Reports whether the maker is Huawei, ignoring case; it is read once and cached.
 */
package md.medici.medici.utils

import android.os.Build

private val IS_HUAWEI: Boolean = Build.MANUFACTURER.equals("Huawei", ignoreCase = true)

fun isHuawei(): Boolean {
    return IS_HUAWEI
}
