/*
 * Builds the intent that starts ThreeDSecureActivity, storing the URL and RedirectParams under
 * their class simple names, the keys the activity reads back.
 */
@file:JvmName("ThreeDSecureActivityKt")

package md.medici.medici.main.settings.payment.threeDSecure

import android.content.Context
import android.content.Intent
import java.io.Serializable
import md.medici.medici.data.dto.payment.RedirectParams

fun Context.create3DSecureActivityIntent(url: String, params: RedirectParams): Intent =
    Intent(this, ThreeDSecureActivity::class.java).also {
        it.putExtra(String::class.simpleName, url as Serializable)
        it.putExtra(RedirectParams::class.simpleName, params)
    }
