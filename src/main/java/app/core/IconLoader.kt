package app.core

import android.content.Context
import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.theming.ThemeManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the option sheets for each kind of icon source, renders icon
 * previews and stores the chosen icon shape.
 */
class IconLoader(
    val sheetHost: OptionSheetHost,
    val themeProvider: ThemeProvider,
    val packageStore: PackageStore,
    val appStore: AppStore,
    val iconPacks: IconPacks,
    val iconSettings: IconSettings,
    iconFactoryProvider: IconFactoryProvider,
    val iconSizes: IconSizes,
    val iconSlots: IconSlots,
    val externalIcons: ExternalIcons,
) {

    /**
     * The factory is obtained once, at construction, and reused for every icon this loader
     * creates.
     */
    val iconHolder: IconFactory = (iconFactoryProvider as IconFactoryProviderImpl).iconFactory()

    companion object {}

    /**
     * Builds the preview drawable for [source]: every source kind has its
     * own artwork, tinted with the source's color.
     */
    suspend fun previewFor(
        context: Context,
        source: IconSource,
        shape: IconShape = IconShape.defaultShape(),
    ): Any? {
        val isChameleon = source is ChameleonSource
        val iconRes = when {
            isChameleon -> R.drawable.ic_ip_act_anycons_chameleon
            source is AxolotlSource -> R.drawable.ic_ip_act_anycons_axolotl
            source is KoiSource -> R.drawable.ic_ip_act_anycons_koi
            source is GargoyleSource -> R.drawable.ic_ip_act_anycons_gargoyle
            source is LemurSource -> R.drawable.ic_ip_act_anycons_lemur
            source is ButterflySource -> R.drawable.ic_ip_act_butterfly
            source is JellyfishSource -> R.drawable.ic_ip_act_jellyfish
            source is OwlSource -> R.drawable.ic_ip_act_anycons_owl
            else -> R.drawable.ic_ip_app_dralalio_launcher
        }
        // Only axolotl previews use the sticker color. Every other source, including the fallback
        // artwork, uses the same shared color.
        val colorRes = if (!isChameleon && source is AxolotlSource) {
            R.color.nld_sticker_color
        } else {
            R.color.niagara_river
        }
        return withContext(
            Dispatchers.Default,
            PreviewDrawableTask(this, source, shape, context, iconRes, colorRes, null)
        )
    }

    /** Creates a renderer for [source] using the current theme. */
    fun createRenderer(source: IconSource, shape: IconShape = IconShape.defaultShape()): IconRenderer =
        IconRenderer(
            source,
            ThemeProvider.iconTheme(themeProvider),
            (themeProvider as ThemeManager).currentTheme().iconColors,
            shape,
            0,
            null
        )

    /** Renders [renderer]'s icon at [size] and wraps it with the icon factory. */
    suspend fun iconRenderer(renderer: IconRenderer, size: Int, action: Action): Any? {
        // The cache key pairs the size with the source, so one source rendered at two sizes gives
        // two entries.
        val request = RenderRequest(null, IconCacheKey(size, renderer.source))
        val iconSizePx = (iconSizes as IconSizesImpl).iconSizePx()
        val drawable = renderer.render(size, action, iconSizePx, request)
        return iconHolder.createIcon(drawable)
    }

    /** Adds one option per icon shape to [sheet], marking the selected one. */
    fun addShapeOptions(sheet: OptionSheet, selection: IconSelection, previewSource: ValueSupplier, action: Action) {
        // All shape options share one group, so they act as a single choice.
        val group = OptionGroup(true, 1)
        val context = sheet.context
        sheet.setTitle(context.getText(R.string.icon_shape))
        for (shape in IconShape.entries) {
            sheet.addOption(
                shape,
                context.getText(shape.nameRes),
                icon = ShapePreviewIcon(this, previewSource, shape, null, 0),
                onClick = OptionClickHandler(shape, selection, action),
                selected = shape == selection.value as IconShape?,
                group = group,
            )
        }
    }

    /**
     * Lets the user pick a replacement for the icon source of [choice] and,
     * if the result supports shapes, stores the picked shape.
     */
    suspend fun resolveIconState(choice: IconSourceChoice): IconSourceChoice? {
        // The selection starts at the default shape, so a picker that never touches it still
        // yields a shape. Sources given a null selection below always leave it at this default.
        val selection = IconSelection(4, false)
        selection.value = IconShape.defaultShape()
        // A dismissed picker yields null and the whole method returns early. No shape is stored
        // and the badge stays visible.
        val result = when (val source = choice.source) {
            is ChameleonSource -> collectIcons(source, selection)
            is AxolotlSource -> loadIconFromSource(source, null, LoaderActions(this, 1))
            is KoiSource -> loadIconFromSource(source, null, LoaderActions(this, 2))
            is ButterflySource -> loadIconFromSource(source, selection, LoaderActions(this, 0))
            is LemurSource -> resolveAnyconIcon(source)
            is GargoyleSource -> loadIconFromSource(source, selection, LoaderActions(this, 3))
            is JellyfishSource -> loadJellyfishIcon(source)
            is SingleIconSource -> loadBitmapIcon(source)
            is PackIconSource -> loadIconFromSource(source, null, LoaderActions(this, 4))
            is ThemedPackIconSource -> loadIconFromSource(source, null, LoaderActions(this, 5))
            else -> {
                val shapeSelection = if (source.supportsShape) selection else null
                // Without a shape to pick, the picker may be skipped and the source kept as is
                if (!(iconSettings as IconSettingsImpl).current().shapesOnly || shapeSelection != null) {
                    loadIconFromSource(source, shapeSelection, DefaultActions(18))
                } else {
                    source
                }
            }
        } ?: return null

        val preferences = iconSlots.preferences as IconPreferencesImpl
        val pickedShape = selection.value as IconShape?
        val shape = if (result.supportsShape) pickedShape else null
        // The preference is written, and the event tracked, only when the shape actually changes.
        // Re-picking the current shape records nothing.
        if (shape != null && preferences.iconShape != shape) {
            Analytics.trackEvent("icon_shape_changed")
            preferences.iconShapeId = shape.id
        }
        // Any confirmed pick clears the badge, even when no shape was stored.
        if (preferences.showShapeBadge) {
            preferences.showShapeBadge = false
        }
        return IconSourceChoice(result)
    }

    /** Shows the variant picker for a lemur source; null when dismissed. */
    suspend fun resolveAnyconIcon(source: LemurSource): LemurSource? {
        // The sheet content writes the choice and the confirmation through these refs. The result
        // is read after showSheet returns.
        val selected = Ref.ObjectRef<IconSource>()
        selected.element = source
        // The flag starts false, so closing the sheet without confirming returns null instead of
        // the unchanged source.
        val confirmed = Ref.BooleanRef()
        val firstGroup = OptionGroup(true, 1)
        val secondGroup = OptionGroup(true, 1)
        // The packs are loaded on Dispatchers.Default before the sheet is built, because the sheet
        // content receives them as a constructor argument.
        val packs = withContext(Dispatchers.Default, IconLoaderTask(this, null, 3))
        (sheetHost as OptionSheetHostImpl).showSheet(
            VariantPickerContent(this, packs, selected, source, firstGroup, secondGroup, confirmed, 1)
        )
        return if (confirmed.element) selected.element as LemurSource? else null
    }

    /** Shows the picker for a single-icon source; null when dismissed. */
    suspend fun loadBitmapIcon(source: SingleIconSource): SingleIconSource? {
        val selected = Ref.ObjectRef<IconSource>()
        selected.element = source
        val confirmed = Ref.BooleanRef()
        (sheetHost as OptionSheetHostImpl).showSheet(
            SingleIconPickerContent(this, selected, source, confirmed, 0)
        )
        return if (confirmed.element) selected.element as SingleIconSource? else null
    }

    /**
     * Shows the generic source picker.
     *
     * @param selection shape selection shown in the picker, or null when the
     *                  source offers no shapes.
     */
    suspend fun loadIconFromSource(source: IconSource, selection: IconSelection?, action: Action): IconSource? {
        // Unlike the other pickers, the selection lives in ItemState. Its selected value is the
        // result when confirmed.
        val state = ItemState(source, selection)
        val confirmed = Ref.BooleanRef()
        val packs = withContext(Dispatchers.Default, IconLoaderTask(this, null, 3))
        (sheetHost as OptionSheetHostImpl).showSheet(
            SourcePickerContent(this, state, action, selection, packs, confirmed, 0)
        )
        return if (confirmed.element) state.selected as IconSource? else null
    }

    /** Shows the picker for a chameleon source; null when dismissed. */
    suspend fun collectIcons(source: ChameleonSource, selection: IconSelection): ChameleonSource? {
        val selected = Ref.ObjectRef<IconSource>()
        selected.element = source
        val confirmed = Ref.BooleanRef()
        val firstGroup = OptionGroup(true, 1)
        val secondGroup = OptionGroup(true, 1)
        val packs = withContext(Dispatchers.Default, IconLoaderTask(this, null, 3))
        (sheetHost as OptionSheetHostImpl).showSheet(
            ChameleonPickerContent(this, selection, packs, selected, source, firstGroup, secondGroup, confirmed)
        )
        return if (confirmed.element) selected.element as ChameleonSource? else null
    }

    /** Shows the variant picker for a jellyfish source; null when dismissed. */
    suspend fun loadJellyfishIcon(source: JellyfishSource): JellyfishSource? {
        val selected = Ref.ObjectRef<IconSource>()
        selected.element = source
        val confirmed = Ref.BooleanRef()
        val firstGroup = OptionGroup(true, 1)
        val secondGroup = OptionGroup(true, 1)
        val packs = withContext(Dispatchers.Default, IconLoaderTask(this, null, 3))
        (sheetHost as OptionSheetHostImpl).showSheet(
            VariantPickerContent(this, packs, selected, source, secondGroup, firstGroup, confirmed, 0)
        )
        return if (confirmed.element) selected.element as JellyfishSource? else null
    }

    /** Adds an option for an Anycons [variant] to the picker sheet of [scope]. */
    fun addVariantItem(
        scope: SourcePickerScope,
        variant: AnyconsConfig.AnyconsVariant,
        group: OptionGroup,
        action: Action,
    ) {
        val sheet = scope.sheet
        val nameRes = variant.nameRes
        sheet.addOption(
            variant,
            sheet.context.getText(nameRes),
            icon = VariantPreviewIcon(this, action, variant, scope, null, 0),
            onClick = OptionClickHandler(scope, action, variant, 0),
            selected = action.invoke(variant) == scope.state.selected as IconSource?,
            group = group,
        )
    }
}
