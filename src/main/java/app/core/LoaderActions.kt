package app.core

/**
 * Makes the source of one kind for a variant, with the variant's icons: 0 butterfly, 1 axolotl,
 * 2 koi, 3 gargoyle, 4 icon pack, 5 themed icon pack, 6 jellyfish, 7 lemur, 8 chameleon.
 */
class LoaderActions(private val loader: IconLoader, private val kind: Int) : Action {
    override fun invoke(variant: Any?): Any {
        val icons = loader.externalIcons.iconsFor(variant)
        return when (kind) {
            0 -> ButterflySource(icons, variant)
            1 -> AxolotlSource(icons, variant)
            2 -> KoiSource(icons, variant)
            3 -> GargoyleSource(icons, variant)
            4 -> PackIconSource(icons, variant)
            5 -> ThemedPackIconSource(icons, variant)
            6 -> JellyfishSource(icons, variant)
            7 -> LemurSource(icons, variant)
            else -> ChameleonSource(icons, variant)
        }
    }
}
