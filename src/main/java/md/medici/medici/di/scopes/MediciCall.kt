package md.medici.medici.di.scopes

import javax.inject.Qualifier

/**
 * Qualifies the bindings of the default interceptors shared by the clients.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class MediciCall
