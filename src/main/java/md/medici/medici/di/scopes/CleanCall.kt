package md.medici.medici.di.scopes

import javax.inject.Qualifier

/**
 * Qualifies the bindings of the clean client (absolute URLs, no tokens).
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class CleanCall
