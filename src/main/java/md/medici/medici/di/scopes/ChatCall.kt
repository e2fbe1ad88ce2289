package md.medici.medici.di.scopes

import javax.inject.Qualifier

/**
 * Qualifies the bindings of the chat server client (chat token).
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ChatCall
