package md.medici.medici.di.scopes

import javax.inject.Qualifier

/**
 * Qualifies the bindings of the auth client (login and registration; stores the answered tokens).
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthCall
