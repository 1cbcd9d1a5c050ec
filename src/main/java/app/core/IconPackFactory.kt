package app.core

/** The icon pack being customised: its current config. */
class IconPackFactory(@JvmField var scope: IconPackConfig)
