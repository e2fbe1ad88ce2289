package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.LoginResponse
import md.medici.medici.data.dto.RefreshTokenRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Access token service.
 */
interface TokenService {

    /**
     * Refresh the access token.
     */
    @POST("oauth/token")
    fun refreshToken(@Body request: RefreshTokenRequest): Observable<LoginResponse>
}
