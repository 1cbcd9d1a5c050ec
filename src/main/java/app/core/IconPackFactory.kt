package app.core

/** The icon pack being customised: its current config. */
class IconPackFactory(@JvmField var scope: IconPackConfig) {
    /** The pack as a picker entry, the base the customisation options start from. */
    val baseIcon: LauncherIcon get() = LauncherIcon(scope)
}
