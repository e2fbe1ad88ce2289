/*
 * Closed set of login inputs: login or uid with a plain password, login with an already hashed
 * password, a bare token, a token with an id, or a uid with a token.
 */
package md.medici.medici.data.useCases.login

sealed class LoginType {
    class PasswordLogin(val login: String, val password: String) : LoginType()
    class UidPasswordLogin(val uid: String, val password: String) : LoginType()
    class TokenLogin(val token: String) : LoginType()
    class TokenIdLogin(val token: String, val id: String) : LoginType()
    class UidTokenLogin(val uid: String, val token: String) : LoginType()
    class HashedPasswordLogin(val login: String, val passwordHash: String) : LoginType()
}
