package md.medici.medici.di.scopes

import javax.inject.Qualifier

/**
 * Qualifies the bindings of the api client (ApiConfig api host, token refresh on 401).
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiCall
