package app.core

/** Gives one IconFactory per call. */
class IconFactoryProviderImpl : IconFactoryProvider {
    fun iconFactory() = IconFactory()
}
