/*
 * Marker class whose @Index annotation names one Glide module class for Glide's annotation
 * processing.
 */
package com.bumptech.glide.annotation.compiler;

@Index(modules = {"com.mivano.module_baibeibase.glide.OkHttpLibraryGlideModule"})
public class GlideIndexer_GlideModule_com_mivano_module_baibeibase_glide_OkHttpLibraryGlideModule {
}
