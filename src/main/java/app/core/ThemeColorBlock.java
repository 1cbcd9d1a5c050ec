/*
 * One Action carrying five unrelated lambda bodies selected by kind, each casting target,
 * secondary and extra to the types it captured and using the integer index. Kind 0 fills a
 * preference with palette swatches, kind 1 records state reads for a derived calculation, kind 2
 * records placements for scoped records, kind 3 builds the theme colour picker, and any other kind
 * builds a widget item request. The argument to invoke is cast to the builder, registry or target
 * that kind expects, so whoever creates an instance must pair the kind with the matching argument
 * type.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import androidx.core.graphics.ColorUtils;

import dralalio.launcher.R;
import dralalio.launcher.backup.widgets.WidgetHolder;
import dralalio.launcher.theming.CustomMaterialYouColorFamily;
import dralalio.launcher.theming.WallpaperColorPalette;
import dralalio.launcher.theming.color_palette.ColorPalette;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class ThemeColorBlock implements Action {
    public final int kind;
    /**
     * What these hold depends on kind; each case casts them.
     */
    public final Object target, secondary, extra;
    /**
     * Per-kind integer: a swatch colour in kind 0, an offset from the snapshot id in kind 1, a
     * lookup argument in kind 2, the stored colour in kind 3, and the slot in the widget case.
     */
    public final int index;

    /**
     * Both constructors fill the same fields; only the parameter order differs.
     */
    public ThemeColorBlock(int shortSide, int kind, Object duplicator, Object y, Object resources) {
        this.kind = kind;
        this.target = duplicator;
        this.secondary = y;
        this.extra = resources;
        index = shortSide;
    }

    public ThemeColorBlock(Object componentName, Object iconProvider, int defaultIcon, Serializable drawable, int kind) {
        this.kind = kind;
        this.target = componentName;
        this.secondary = iconProvider;
        this.index = defaultIcon;
        this.extra = drawable;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                ColorPalette storedPalette = (ColorPalette) target;
                ColorPalette shownPalette = (ColorPalette) secondary;
                CustomMaterialYouColorFamily family = (CustomMaterialYouColorFamily) extra;
                PrefBuilder prefBuilder = (PrefBuilder) obj;
                prefBuilder.setTitle("Color Palette", null);
                prefBuilder.enabled = false;
                // A null stored palette only adds a notice; the swatches still come from
                // shownPalette, which must be non-null.
                if (storedPalette == null) {
                    PrefBuilder.addText(prefBuilder,
                            "No color palette stored - showing the default palette instead.", false, 14);
                }
                // One counter is shared by all four swatch calls.
                IntCounter rowCounter = new IntCounter();
                ColorSwatches.addSwatch(prefBuilder, rowCounter, shownPalette.primary, "Primary", null);
                ColorSwatches.addSwatch(prefBuilder, rowCounter, shownPalette.onPrimary, "On Primary", null);
                ColorSwatches.addSwatch(prefBuilder, rowCounter, shownPalette.primaryLargeSurface, "Primary Large Surface", null);
                // The last swatch uses the index field as its colour and labels it with the family
                // name and hue.
                ColorSwatches.addSwatch(prefBuilder, rowCounter, index,
                        Texts.concat("Color Family: ", family.name()),
                        "hue: " + family.getHue());
                return Unit.INSTANCE;
            }
            case 1: {
                DerivedComputation derivedState = (DerivedComputation) target;
                CalculationLevel snapshot = (CalculationLevel) secondary;
                ObservationMap oldState = (ObservationMap) extra;
                // Reads of anything except the derived state are recorded when they are
                // TrackedState; a read of the derived state itself goes to fail.
                if (obj != derivedState) {
                    if (obj instanceof TrackedState) {
                        // The stored value is the smaller of snapshot id minus index and any value
                        // already stored for obj. Example: id 10, index 3 and stored 5 keep 5;
                        // with nothing stored, indexOf is negative, MAX_VALUE loses, and 7 is
                        // stored.
                        int min = snapshot.id - index;
                        int index = oldState.indexOf(obj);
                        oldState.put(Math.min(min, index >= 0 ? oldState.values[index] : Integer.MAX_VALUE), obj);
                    }
                    return Unit.INSTANCE;
                }
                CoroutineGuard.fail("A derived state calculation cannot read itself");
                return null;
            }
            case 2: {
                ScopedRecord[] scopes = (ScopedRecord[]) target;
                Scope scope = (Scope) secondary;
                int[] positions = (int[]) extra;
                UnsupportedTarget placementTarget = (UnsupportedTarget) obj;
                // positions is read in step with scopes, so it needs at least as many entries as
                // scopes.
                int position = 0;
                for (ScopedRecord item : scopes) {
                    item.reset();
                    int slot = scope.resolver.lookup(item.index, index);
                    UnsupportedTarget.record(placementTarget, item, positions[position], slot);
                    position++;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                WallpaperColorPalette colorPalette = (WallpaperColorPalette) target;
                ContextHolder contextHolder = (ContextHolder) secondary;
                IconResource iconRes = (IconResource) extra;
                PrefBuilder prefBuilder = (PrefBuilder) obj;
                PrefBuilder.setKey(2, prefBuilder, "theme_color");
                Context context = prefBuilder.context;
                prefBuilder.setTitle(context.getText(R.string.pref_theme_color), null);
                prefBuilder.dirty = true;
                // The automatic default is always the first option, and each wallpaper or accent
                // candidate is added only when it differs from it.
                int defaultColor = Palettes.defaultColor(context, colorPalette);
                List mainColors = new ArrayList();
                int primary = colorPalette.primary;
                Integer secondary = colorPalette.secondary;
                Integer tertiary = colorPalette.tertiary;
                Context context2 = contextHolder.context;
                mainColors.add(new ColorOption(defaultColor, context2.getString(R.string.pref_theme_color_auto)));
                if (primary != defaultColor) {
                    mainColors.add(new ColorOption(primary, "Wallpaper color 1"));
                }
                // secondary and tertiary are nullable Integers, and comparing them with an int
                // unboxes them, so the null check must come first.
                if (secondary != null && secondary != defaultColor) {
                    mainColors.add(new ColorOption(secondary, "Wallpaper color 2"));
                }
                if (tertiary != null && tertiary != defaultColor) {
                    mainColors.add(new ColorOption(tertiary, "Wallpaper color 3"));
                }
                // Accent colours are read only when the materialYou flag is set, and they are
                // added in the order accent1, accent3, accent2.
                if (FlagConstants.materialYou) {
                    int accent1 = context2.getResources().getColor(android.R.color.system_accent1_500, null);
                    int accent2 = context2.getResources().getColor(android.R.color.system_accent2_500, null);
                    int accent3 = context2.getResources().getColor(android.R.color.system_accent3_500, null);
                    if (accent1 != defaultColor) {
                        mainColors.add(new ColorOption(accent1, "Material You color 1"));
                    }
                    if (accent3 != defaultColor) {
                        mainColors.add(new ColorOption(accent3, "Material You color 2"));
                    }
                    if (accent2 != defaultColor) {
                        // Skip the second accent when its hue is too close to the first one
                        double distance = HueConverter.hueOf(accent1).hue - HueConverter.hueOf(accent2).hue;
                        // The hue difference is wrapped around the circle and scaled to 0–1, so
                        // 0.063 is about 11 degrees. Example: hues 350 and 5 give 345, wrapped to
                        // 15, ratio 0.083, so accent2 is kept.
                        double abs = Math.min(360.0D - Math.abs(distance), Math.abs(distance)) / 180.0D;
                        if (!(abs <= 0.063)) {
                            mainColors.add(new ColorOption(accent2, "Material You color 3"));
                        }
                    }
                }
                // The chroma list is a gray followed by eight named hues in a fixed order.
                List chromaColors = new ArrayList();
                int chroma0 = new ColorCalculator(0.83D, 0.0D, 0.0D).toArgb();
                chromaColors.add(new ColorOption(chroma0, "Gray"));
                HueEntry[] hueEntries = {new HueEntry(29.0D, "Red"), new HueEntry(63.0D, "Orange"), new HueEntry(102.0D, "Yellow"), new HueEntry(131.0D, "Green"), new HueEntry(181.0D, "Turquoise"), new HueEntry(240.0D, "Blue"), new HueEntry(273.0D, "Indigo"), new HueEntry(321.0D, "Purple")};
                float[] tempHsl = new float[3];
                // For each named hue, a colour at that hue is forced to saturation 0.75 and
                // lightness 0.64 in HSL, then rebuilt with copy, passing the entry's hue again;
                // tempHsl is reused because colorToHSL overwrites all three entries.
                for (HueEntry hueEntry : hueEntries) {
                    double hueDegrees = hueEntry.hue;
                    String name = hueEntry.label;
                    ColorCalculator calc = new ColorCalculator(0.6D, 0.1D, hueDegrees);
                    double hue = hueDegrees;
                    ColorUtils.colorToHSL(calc.toArgb(), tempHsl);
                    tempHsl[1] = 0.75f;
                    tempHsl[2] = 0.64f;
                    int toRgb = ColorCalculator.copy(HueConverter.hueOf(ColorUtils.HSLToColor(tempHsl)),
                            0.0D, 0.0D, hue, 3).toArgb();
                    chromaColors.add(new ColorOption(toRgb, name));
                }
                IntCounter selectedColorState = new IntCounter();
                // An index of 0 means no stored colour, so the default is selected; any other
                // value is taken as the stored colour itself.
                selectedColorState.value = index == 0 ? defaultColor : index;
                boolean exactMatch = false;
                // The selection is searched for first in the main list and then in the chroma
                // list; if neither contains it exactly, it is appended to the main list so the
                // current colour can still be shown and picked.
                if (!mainColors.isEmpty()) {
                    Iterator iterator = mainColors.iterator();
                    while (true) {
                        if (!iterator.hasNext()) { break; }
                        if (((ColorOption) iterator.next()).color == selectedColorState.value) {
                            exactMatch = true;
                            break;
                        }
                    }
                }
                if (!exactMatch && !chromaColors.isEmpty()) {
                    Iterator iterator = chromaColors.iterator();
                    while (true) {
                        if (!iterator.hasNext()) { break; }
                        if (((ColorOption) iterator.next()).color == selectedColorState.value) {
                            exactMatch = true;
                            break;
                        }
                    }
                }
                if (!exactMatch) {
                    mainColors.add(new ColorOption(selectedColorState.value, "Previous wallpaper color"));
                }
                Map scrollPositions = new LinkedHashMap();
                List snapPoints = new ArrayList();
                prefBuilder.setLayout(R.layout.content_view_theme_color_grid, new ColorGridCallback(mainColors, chromaColors, scrollPositions, snapPoints, defaultColor, selectedColorState, iconRes));
                return Unit.INSTANCE;
            }
            default: {
                WidgetHost widgetHost = (WidgetHost) target;
                WidgetHolder widgetHolder = (WidgetHolder) secondary;
                AppWidgetProviderInfo info = (AppWidgetProviderInfo) extra;
                TaskRegistry taskRegistry = (TaskRegistry) obj;
                // The request comes from the host that the registry's context maps to widgetHost.
                // Only span, size and extra are copied from the configuration built from the
                // holder's spec, while the slot is set to index directly.
                ItemRequest item = ((WidgetHost) taskRegistry.context.get(widgetHost)).createItem();
                WidgetSpec spec = widgetHolder.spec;
                ItemRequest buildWidgetConfig = new WidgetItemFactory(spec.provider, spec.component, spec.user, spec.options).build(info, index, 0);
                item.slot = index;
                item.span = buildWidgetConfig.span;
                item.size = buildWidgetConfig.size;
                item.extra = buildWidgetConfig.extra;
                // This case returns whatever the registry's createItem gives rather than Unit.
                return taskRegistry.createItem(item);
            }
        }
    }
}
