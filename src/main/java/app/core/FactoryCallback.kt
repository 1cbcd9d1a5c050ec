package app.core

/** Gives the config of the icon pack being customised (kind 0). */
class FactoryCallback(private val factory: IconPackFactory, private val kind: Int) : () -> IconPackConfig {
    override fun invoke(): IconPackConfig = factory.scope
}
