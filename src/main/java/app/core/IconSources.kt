package app.core

// The kinds of icon source the icon loader offers; variant is the Anycons style or pack shown.
class ChameleonSource(source: IconSet, override val variant: Any? = null) : IconSource(source, true)
class AxolotlSource(source: IconSet, override val variant: Any? = null) : IconSource(source, false)
class KoiSource(source: IconSet, override val variant: Any? = null) : IconSource(source, false)
class GargoyleSource(source: IconSet, override val variant: Any? = null) : IconSource(source, true)
class LemurSource(source: IconSet, override val variant: Any? = null) : IconSource(source, true)
class ButterflySource(source: IconSet, override val variant: Any? = null) : IconSource(source, true)
class JellyfishSource(source: IconSet, override val variant: Any? = null) : IconSource(source, true)
class OwlSource(source: IconSet, override val variant: Any? = null) : IconSource(source, true)
class SingleIconSource(source: IconSet, override val variant: Any? = null) : IconSource(source, false)
class PackIconSource(source: IconSet, override val variant: Any? = null) : IconSource(source, false)
class ThemedPackIconSource(source: IconSet, override val variant: Any? = null) : IconSource(source, false)
