/*
 * Builds the material-style customization sheet for the Anycons icon pack by filling in the
 * OptionsDialog passed to invoke. The constructor captures the preferences, icon selection,
 * listener, defaults and handlers once. Every section the dialog gets then shares them: the
 * preview loader and each per-option loader read the same preferences, listener and selection. One
 * IconAdapter is created per invocation and given to both the preview carousel and every selection
 * handler, so they all work on the same instance. Sections are added in a fixed order: preview,
 * shades, thicknesses, the preferences' own options, a tip, then a closing control.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class AnyconsMaterialPage implements Action {
    public final AnyconsPreferences preferences;
    public final IconSelection iconPackSettings;
    public final Collection choices;
    public final IconPackFactory listener;
    public final LauncherIcon defaults;
    public final OptionHandler clickHandler;
    public final OptionHandler thicknessHandler;
    public final Ref.BooleanRef onContinue;

    public AnyconsMaterialPage(AnyconsPreferences prefs, IconSelection iconPackSettings, Collection collection, IconPackFactory listener, LauncherIcon launcherIcon, OptionHandler clickHandler, OptionHandler thicknessHandler, Ref.BooleanRef onContinue) {
        this.preferences = prefs;
        this.iconPackSettings = iconPackSettings;
        this.choices = collection;
        this.listener = listener;
        this.defaults = launcherIcon;
        this.clickHandler = clickHandler;
        this.thicknessHandler = thicknessHandler;
        this.onContinue = onContinue;
    }

    @Override
    public final Object invoke(Object obj) {
        OptionsDialog dialog = (OptionsDialog) obj;
        OptionsDialog.setKey(2, dialog, "anycons_material_customization");
        // The sheet is set not to auto-dismiss and to stay open, so choosing options does not
        // close it.
        dialog.autoDismiss = false;
        Context context = dialog.context;
        dialog.setTitle(context.getText(R.string.anycons_customize_title), null);
        dialog.fullWidth = true;
        dialog.keepOpen = true;
        AnyconsPreferences prefs = this.preferences;
        // This adapter is passed to the carousel here and to each OptionSelectHandler below, so
        // every one of them shares this single instance.
        IconAdapter iconAdapter = new IconAdapter(new PreviewLoadCoroutine(prefs, this.choices, this.listener, this.iconPackSettings, null, 3));
        dialog.addLayout(R.layout.dialog_tile_icon_preview_carousel, new LayoutBinder(18, iconAdapter, prefs.themeProvider));
        OptionsDialog.addHeader(dialog, context.getText(R.string.anycons_material_shade));
        Iterator it = AnyconsConfig.Material.Shade.getEntries().iterator();
        while (it.hasNext()) {
            AnyconsConfig.Material.Shade shade = (AnyconsConfig.Material.Shade) it.next();
            // Each shade constant becomes one option. It starts selected only when it is the same
            // constant as defaults.shade, so at most one shade is preselected.
            OptionsDialog.addOption(dialog, shade, context.getText(shade.getNameRes()), null, new IconPackLoadCoroutine(this.preferences, this.listener, shade, this.iconPackSettings, null, 1), new OptionSelectHandler(shade, this.listener, dialog, iconAdapter, 2), null, shade == this.defaults.shade, false, this.clickHandler, null, 676);
        }
        OptionsDialog.addHeader(dialog, context.getText(R.string.anycons_material_line_thickness));
        Iterator it2 = AnyconsConfig.Material.Thickness.getEntries().iterator();
        while (it2.hasNext()) {
            AnyconsConfig.Material.Thickness thickness = (AnyconsConfig.Material.Thickness) it2.next();
            // Thickness options follow the shade loop but use the separate thicknessHandler,
            // loader and handler variants 2 and 3, and compare against defaults.thickness.
            OptionsDialog.addOption(dialog, thickness, context.getText(thickness.getNameRes()), null, new IconPackLoadCoroutine(this.preferences, this.listener, thickness, this.iconPackSettings, null, 2), new OptionSelectHandler(thickness, this.listener, dialog, iconAdapter, 3), null, thickness == this.defaults.thickness, false, this.thicknessHandler, null, 676);
        }
        AnyconsPreferences prefs2 = this.preferences;
        // The preferences append their shared options, with results routed back through the
        // listener and the shared adapter.
        prefs2.addOptions(dialog, this.iconPackSettings, new FactoryCallback(this.listener, 0), new AdapterCallback(iconAdapter, 0));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(context.getText(R.string.anycons_material_adaptive_color_tip));
        OptionsDialog.addText(dialog, spannableStringBuilder, false, 14);
        // During setup the sheet ends with a continue button tied to onContinue; otherwise it ends
        // with a footer built from the preferences' icon slots.
        if (((SetupStateHolder) prefs2.previewFactory).getState().inSetup) {
            OptionsDialog.addButton(dialog, context.getText(R.string.button_continue), null, null, new ContinueCoroutine(this.onContinue, null, 2), 6);
        } else {
            OptionsDialog.addFooter(dialog, prefs2.iconSlots, 4);
        }
        return Unit.INSTANCE;
    }
}
