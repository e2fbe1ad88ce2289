/*
 * Empty Dagger module for the contact profile package; it declares no bindings.
 */
package md.medici.medici.main.contactProfile

import dagger.Module

@Module
abstract class ContactProfileModule
