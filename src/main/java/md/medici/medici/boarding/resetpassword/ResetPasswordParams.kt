/*
 * A serializable token and uid, passed through fragment arguments to the reset call.
 */
package md.medici.medici.boarding.resetpassword

import java.io.Serializable

data class ResetPasswordParams(val token: String, val uid: String) : Serializable
