/*
 * Empty Dagger module for the document preview package; it binds nothing.
 */
package md.medici.medici.main.documentPreview

import dagger.Module

@Module
abstract class DocumentPreviewModule {
}
