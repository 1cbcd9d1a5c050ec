/*
 * Fills an ActionScreen with the icon pack picker page when called as a one-argument function. The
 * constructor captures the launcher context, the pack collection, the current selection and
 * callbacks. On invoke it opens the page and adds an edit-icons action, the default option, the
 * Anycons entry with its packs, and a help action. It then adds installed packs under a header,
 * refreshes, and appends the edit action if it was not placed earlier, plus the assistant toggle
 * and an optional icon size slider. Last, it stores a PickerUpdate and marks the screen populated.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class IconPackPickerAction implements Function1 {
    public final PickerContext launcher;
    /**
     * Chooses where the edit-icons action goes. A positive count puts it near the top with a
     * plural subtitle; zero or less puts it after the refresh with no subtitle.
     */
    public final int iconPackCount;
    /**
     * When null, the default option is shown as the selected one.
     */
    public final IconPackInfo selectedPack;
    /**
     * This is a raw collection filtered by runtime type; only AnyconsPackInfo and
     * InstalledIconPack entries are shown, and anything else is ignored.
     */
    public final Collection packs;
    /**
     * Controls whether the icon size slider is appended at the end.
     */
    public final boolean showIconSize;
    public final DragOutcome listener;
    public final IconProvider editSelection;
    public final IconPackFactory factory;

    public IconPackPickerAction(final PickerContext launcher, final int iconPackCount, final IconPackInfo selectedPack, final Collection packs, final boolean showIconSize, final DragOutcome listener, final IconProvider editSelection, final IconPackFactory factory) {
        super();
        this.launcher = launcher;
        this.iconPackCount = iconPackCount;
        this.selectedPack = selectedPack;
        this.packs = packs;
        this.showIconSize = showIconSize;
        this.listener = listener;
        this.editSelection = editSelection;
        this.factory = factory;
    }

    /**
     * The argument must be an ActionScreen; the page is filled in place and Unit is
     * returned.
     */
    @Override
    public final Object invoke(final Object obj) {
        final ActionScreen actionScreen = (ActionScreen) obj;
        final ArrayList<Object> items = actionScreen.items;
        ActionScreen.openPage(2, actionScreen, "icon_pack_picker");
        final Context context = actionScreen.context;
        actionScreen.setHeader(context.getText(R.string.app_icons), null);
        final PickerContext launcher = this.launcher;
        // Read once here and used as the initial state of the assistant toggle.
        final boolean automaticIcons = ((SettingsState) launcher.preferenceSource).automaticIcons;
        final int iconPackCount = this.iconPackCount;
        final IconProvider editSelection = this.editSelection;
        if (iconPackCount > 0) {
            // The count both picks the plural form and fills the placeholder, so 3 selects the
            // form for three and inserts 3.
            final String quantityString = context.getResources().getQuantityString(R.plurals.replace_missing_icons, iconPackCount, iconPackCount);
            final IconResolver iconResolver = launcher.iconResolver;
            ActionScreen.addAction(actionScreen, PickerItemKey.instance, context.getText(R.string.edit_icons_individually), quantityString, iconResolver.resolve(R.drawable.ic_ip_act_edit), new IconActionListener(this.listener, launcher, editSelection, 0), 464);
        }
        // The option is marked selected exactly when selectedPack is null.
        ActionScreen.addOption(actionScreen, new DefaultOption(null), context.getText(R.string.option_default), null, new DefaultOptionAction(launcher, null, 6), null, null, this.selectedPack == null, false, null, null, 948);
        // items.size() is read before the add, so the Anycons item receives the index it is about
        // to occupy; an empty list gives 0.
        items.add(new AnyconsItem(context.getText(R.string.anycons), context.getText(R.string.anycons_description_short), items.size()));
        final Iterable iterable = (Iterable) this.packs;
        final ArrayList<Object> values = new ArrayList<Object>();
        Object next;
        // This pass keeps only Anycons packs, in the collection's iteration order.
        for (final Object next2 : iterable) {
            if (next2 instanceof AnyconsPackInfo) {
                values.add(next2);
            }
        }
        final Iterator<Object> iterator = values.iterator();
        while (iterator.hasNext()) {
            next = iterator.next();
            final IconPackFactory factory = this.factory;
            PickerContext.addIconPack(actionScreen, factory, launcher, (IconPackInfo) next);
        }
        final CharSequence text = context.getText(R.string.anycons_explanation_dialog_title);
        final CharSequence text2 = context.getText(R.string.button_learn_more);
        final IconResolver iconResolver2 = launcher.iconResolver;
        ActionScreen.addAction(actionScreen, HelpItemKey.instance, text, text2, iconResolver2.resolve(R.drawable.ic_ip_act_help), new HelpAction(17, this.listener, launcher), 464);
        final Iterable iterable2 = (Iterable) this.packs;
        final ArrayList<Object> values2 = new ArrayList<Object>();
        // The second pass keeps only installed packs, again in collection order.
        for (final Object next3 : iterable2) {
            if (next3 instanceof InstalledIconPack) {
                values2.add(next3);
            }
        }
        // The header is added only when at least one installed pack exists, so an empty section
        // never appears.
        if (!values2.isEmpty()) {
            ActionScreen.addHeader(actionScreen, context.getText(R.string.installed_icon_packs));
            final Iterator<Object> iterator3 = values2.iterator();
            while (iterator3.hasNext()) {
                next = iterator3.next();
                final IconPackFactory factory2 = this.factory;
                PickerContext.addIconPack(actionScreen, factory2, launcher, (IconPackInfo) next);
            }
        }
        actionScreen.refresh();
        final DragOutcome listener = this.listener;
        // This mirrors the earlier check, so exactly one edit-icons action is added for any count;
        // the last argument to IconActionListener is 1 here and 0 in the earlier placement.
        if (iconPackCount <= 0) {
            ActionScreen.addAction(actionScreen, PickerItemKey.instance, context.getText(R.string.edit_icons_individually), null, launcher.iconResolver.resolve(R.drawable.ic_ip_act_edit), new IconActionListener(listener, launcher, editSelection, 1), 468);
        }
        ActionScreen.addToggle(actionScreen, AssistantKey.instance, context.getText(R.string.icon_assistant), null, launcher.iconResolver.resolve(R.drawable.ic_ip_act_pen_tool), new AssistantAction(2, launcher, editSelection), automaticIcons, 292);
        if (this.showIconSize) {
            // An unset preference defaults to 100.
            final int int1 = launcher.sharedPrefs.getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 100);
            final CharSequence text3 = context.getText(R.string.pref_icon_size);
            final IconResolver iconResolver3 = launcher.iconResolver;
            // Icon size percentage is clamped to the range 70..150
            items.add(new SliderItem(text3, iconResolver3.resolve(R.drawable.ic_ip_act_scale), Math.min(150, Math.max(int1, 70)), new ScaleAction(23, launcher), items.size()));
        }
        // The update handler is stored before populated is set, so it is in place once the page
        // counts as filled.
        actionScreen.pendingUpdate = new PickerUpdate(listener, launcher, editSelection, this.factory);
        actionScreen.populated = true;
        // Unit is returned because the page is built through side effects on actionScreen.
        return kotlin.Unit.INSTANCE;
    }
}
