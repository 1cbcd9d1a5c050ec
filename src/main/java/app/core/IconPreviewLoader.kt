package app.core

/** Loads the preview of an icon pack variant. */
fun interface IconPreviewLoader {
    suspend fun load(descriptor: IconPackDescriptor, variant: String, provider: IconProvider)
}
