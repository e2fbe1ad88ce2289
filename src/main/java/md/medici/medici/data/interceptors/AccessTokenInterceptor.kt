package md.medici.medici.data.interceptors

import md.medici.medici.data.storage.AuthStorage

/**
 * Sends the stored access token as a bearer Authorization header; a request goes without one
 * while no access token is stored.
 */
class AccessTokenInterceptor(private val authStorage: AuthStorage) : RequestDecorator() {

    override val token: String?
        get() = authStorage.accessToken
}
